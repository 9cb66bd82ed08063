/*
 * Turns one downloaded page of app or category news into rows of the fragment's listItemNews and
 * then redraws its RecyclerView adapter. On page 0 it may add a highlight title row, one highlight
 * block built from pin_news and a list title row before the plain news rows, while later pages
 * only append news rows. The caller's beforeSubmitListItemNews hook can swap the list before the
 * adapter is notified, and newsPage advances only for an accepted page.
 */
package com.sollemex.view.news

import android.view.View
import com.sollemex.view.news.SvListAppNewsLayout.*
import com.sollemex.view.news.SvListAppNewsLayout.Instance as instance
import kotlin.jvm.internal.Ref

/**
 * isAppNews is read through its element when onSuccess runs, so the holder's value at that moment,
 * not at construction, picks the app or category highlight types.
 */
class DownloadListAppNewsCallback(
        val isReset: Boolean, val fragment: ListNewsFragment, val isAppNews: Ref.BooleanRef
): LoadDataCallback<ListAppNewsData> {

    override fun onFailure(url:String, msg: String) {
        instance.toast(msg, fragment.mContext)
        fragment.hideAllLoadingIndicator()
        // The no-data alert appears only while newsPage is 0; a failed later page leaves the rows
        // already shown untouched.
        if (fragment.newsPage == 0) {
            fragment.alertNoData(true)
        }
    }

    override fun onSuccess(url:String, data: ListAppNewsData) {
        instance.loge("onSuccess url=$url")

        if (isReset) {
            fragment.listItemNews = ArrayList<BaseItemData>()
        }
        var listNews: ArrayList<ItemNewsData>
        // Taken after any reset, so it is 0 on a reset and otherwise the old row count, which is
        // where this page's rows begin.
        val positionInsert = fragment.listItemNews.size
        var isNoMoreNewsData: Boolean = false
        var isPlaceTitleListNews = 0
        if (fragment.newsPage == 0) {
            if (data.data.pin_news != null) {
                if (!fragment.pin_news_title.trim().isEmpty()) {
                    fragment.listItemNews.add(BaseItemData(viewType = ViewType.TitleListHighlightNews.value))
                }
                listNews = ArrayList<ItemNewsData>();
                for (item in data.data.pin_news) {
                    // The date falls back from article_date to artide_date to an empty string.
                    listNews.add(
                            ItemNewsData(newsImageUrl = item.image, newsTitle = item.title, newsDate = item.article_date ?: (item.artide_date ?: ""),
                                    newsTotalView = item.total_view.toString(), newsUrl = item.webview, newsSource="UnKnow sourCe",
                                    newsImagePinVisibility = if (item.is_pin_news) View.VISIBLE else View.GONE
                            )
                    )
                }
                if (listNews.isEmpty()) {
                    instance.loge("skipped to add listHighlightNews(size=0)\nto ItemListHighlightNewsData\nto listItemNews")
                } else {
                    if (isAppNews.element) {
                        fragment.listItemNews.add(ItemListHighlightAppNewsData(listNews))
                        instance.loge("added listHighlightNews(size=" + listNews.size + ")\nto ItemListHighlightAppNewsData\nto listItemNews")
                    } else {
                        // The category block is handed to the fragment through
                        // setDataForListHighlightCategoryNews before it is added as a row.
                        val highlightCategoryNews = ItemListHighlightCategoryNewsData(listNews)
                        fragment.setDataForListHighlightCategoryNews(highlightCategoryNews)
                        fragment.listItemNews.add(highlightCategoryNews)
                        instance.loge("added listHighlightNews(size=" + listNews.size + ")\nto ItemListHighlightCategoryNewsData\nto listItemNews")
                    }
                }
            }
            if (!fragment.list_news_title.trim().isEmpty()) {
                fragment.listItemNews.add(BaseItemData(viewType = ViewType.TitleListNews.value))
                isPlaceTitleListNews = 1
            }
        }
        // An empty list_news ends paging only past page 0; on page 0 the header rows are still
        // kept and newsPage advances.
        if (data.data.list_news.isEmpty()) {
            if (fragment.newsPage > 0) {
                isNoMoreNewsData = true
            }
        }
        run {
            var i = 0
            for (item in data.data.list_news) {
                val dataItem: BaseItemData = ItemNewsData(
                        newsImageUrl = item.image, newsTitle = item.title, newsDate = item.article_date ?: (item.artide_date ?: ""),
                        newsTotalView = item.total_view.toString(), newsUrl = item.webview,
                        newsImagePinVisibility = if (item.is_pin_news) View.VISIBLE else View.GONE
                );
                // first item of the first page gets a top margin when no list title was placed
                if (i == 0 && fragment.newsPage == 0 && isPlaceTitleListNews == 0) {
                    dataItem.marginTop = instance.dpToPx(10, fragment.resources);
                }
                fragment.listItemNews.add(dataItem)
                i++
            }
        }
        // Skipped when there is no more data, since nothing was added; the hook may return a
        // replacement list, and null keeps the current one.
        if (!isNoMoreNewsData) {
            if (fragment.callback != null) {
                if (isAppNews.element) {
                    var tmpList = fragment.callback!!.beforeSubmitListItemNews(ViewType.ListAppNews, fragment.listItemNews, positionInsert);
                    if (tmpList != null) {
                        fragment.listItemNews = tmpList;
                    }
                } else {
                    var tmpList = fragment.callback!!.beforeSubmitListItemNews(ViewType.ListCategoryNews, fragment.listItemNews, positionInsert);
                    if (tmpList != null) {
                        fragment.listItemNews = tmpList;
                    }
                }
            }
        }
        fragment.hideAllLoadingIndicator()
        if (isNoMoreNewsData) {
            instance.loge("noMoreNewsData return@downloadData")
            instance.toast("ไม่มีข่าวเพิ่มเติม", fragment.mContext)
            return
        }
        // Reached only for an accepted page, so empty later pages never move newsPage past the
        // last page that had news.
        fragment.newsPage++
        if (isReset) {
            instance.loge("downloadListAppNews notifyDataSetChanged")
            // A reset rebuilt the list from row 0, so the whole adapter is redrawn.
            fragment.rvAdapterNews.notifyDataSetChanged()
        } else {
            // For example, 20 rows before and 10 added gives notifyItemRangeInserted(20, 10); the
            // count uses the list size after the hook, so a replacement list changes it.
            instance.loge("downloadListAppNews notifyItemInserted positionInsert=" + positionInsert)
            // Every row added from positionInsert onward is reported as one inserted range.
            fragment.rvAdapterNews.notifyItemRangeInserted(positionInsert, fragment.listItemNews.size - positionInsert)
        }
    }

}
