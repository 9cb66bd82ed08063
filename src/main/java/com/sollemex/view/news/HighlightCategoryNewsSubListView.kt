/*
 * Advances the category highlight RecyclerView to its next item and then calls the fragment's
 * countdownToSlideNextHighlightNewsItem, so every move is followed by that call. The current item
 * comes from the layout manager's completely visible positions. The target can be redirected by an
 * item's refPosition or wrapped to the fragment's firstPositionOfListHighlightCategoryNews.
 */
package com.sollemex.view.news

import androidx.recyclerview.widget.LinearLayoutManager
import com.sollemex.view.news.SvListAppNewsLayout.CallToSubListView
import com.sollemex.view.news.SvListAppNewsLayout.ItemListHighlightCategoryNewsData
import com.sollemex.view.news.SvListAppNewsLayout.ItemNewsData
import com.sollemex.view.news.SvListAppNewsLayout.LayoutListHighlightCategoryNews
import com.sollemex.view.news.SvListAppNewsLayout.ListNewsFragment
import com.sollemex.view.news.SvListAppNewsLayout.Instance as instance

class HighlightCategoryNewsSubListView: CallToSubListView {
    val rvNewsLinearLayoutManager: LinearLayoutManager
    val fragment: ListNewsFragment
    val listHighlightNews: ItemListHighlightCategoryNewsData
    val listNewsView: LayoutListHighlightCategoryNews

    constructor (rvNewsLinearLayoutManager: LinearLayoutManager,fragment: ListNewsFragment,listHighlightNews: ItemListHighlightCategoryNewsData,  listNewsView: LayoutListHighlightCategoryNews) {
        this.rvNewsLinearLayoutManager = rvNewsLinearLayoutManager
        this.fragment = fragment
        this.listHighlightNews = listHighlightNews
        this.listNewsView = listNewsView
    }

    override fun moveToNextItem() {
                                        val firstItemViewPosition = rvNewsLinearLayoutManager.findFirstCompletelyVisibleItemPosition()
                                        val lastItemViewPosition = rvNewsLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                                        // Prefers the first completely visible position, then the
                                        // last; both are -1 when no item is fully visible, and in
                                        // that case the fragment's first position is used.
                                        val current = if (firstItemViewPosition >= 0) firstItemViewPosition else (if (lastItemViewPosition >= 0) lastItemViewPosition else fragment.firstPositionOfListHighlightCategoryNews)
                                        var next = current + 1
                                        val size = listHighlightNews.listNews.size
                                        // For example, size 5 and current 4 give next 5, which
                                        // wraps to firstPositionOfListHighlightCategoryNews.
                                        // Current 1 gives next 2, and if item 2 has refPosition 0
                                        // the target becomes 0, while a negative refPosition keeps
                                        // 2.
                                        next = if (next >= size) fragment.firstPositionOfListHighlightCategoryNews else run {
                                            // Items of listNews must be ItemNewsData; any other
                                            // element makes this cast throw.
                                            val newsDataCurrent = listHighlightNews.listNews.get(next) as ItemNewsData
                                            var whereAtRefPosition: Int = newsDataCurrent.refPosition
                                            (if (whereAtRefPosition >= 0) whereAtRefPosition else next)
                                        }
                                        instance.loge(
                                                ("firstItemViewPosition=" + firstItemViewPosition + " lastItemViewPosition=" + lastItemViewPosition
                                                        + "\nfirstPositionOfListHighlightCategoryNews=" + fragment.firstPositionOfListHighlightCategoryNews
                                                        + "\ncurrent=" + current + " size=" + size
                                                        + "\nmoveToNextItem next=" + next))

                                        // scrollToPosition jumps straight to the item without a
                                        // smooth scroll.
                                        listNewsView.rvNews.scrollToPosition(next)
                                        fragment.countdownToSlideNextHighlightNewsItem("subNews- code rv.scrollToPosition")

    }
}
