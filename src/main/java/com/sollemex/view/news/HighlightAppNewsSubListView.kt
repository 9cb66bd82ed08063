/*
 * Advances the highlight ViewPager2 one page and wraps to the first page after the last. For
 * example, with 3 fragments, current page 2 gives next 3, which wraps to 0.
 */
package com.sollemex.view.news

import com.sollemex.view.news.SvListAppNewsLayout.CallToSubListView
import com.sollemex.view.news.SvListAppNewsLayout.HighlightNewsFragment
import com.sollemex.view.news.SvListAppNewsLayout.LayoutListHighlightAppNews
import com.sollemex.view.news.SvListAppNewsLayout.Instance as instance

class HighlightAppNewsSubListView
        (val listNewsView: LayoutListHighlightAppNews, val listFragment: ArrayList<HighlightNewsFragment>): CallToSubListView {
    override fun moveToNextItem() {
        var next = listNewsView.vpNews.currentItem + 1;
        if (next >= listFragment.size) {
            next = 0;
        }
        instance.loge("moveToNextItem next=" + next)
        // Passing false switches pages without the smooth-scroll animation.
        listNewsView.vpNews.setCurrentItem(next, false);
    }
}
