/*
 * Appends one downloaded page of category news to the fragment's listItemNews and lets the
 * caller's beforeSubmitListItemNews hook replace the list. It then advances newsPage and notifies
 * the RecyclerView adapter. Unlike the app-news path, it adds no title or highlight rows and has
 * no end-of-data check.
 */
package com.sollemex.view.news

import android.view.View
import com.sollemex.view.news.SvListAppNewsLayout.*
import com.sollemex.view.news.SvListAppNewsLayout.Instance as instance

class DownloadListCategoryNewsCallback(val isReset: Boolean, val fragment: ListNewsFragment
): LoadDataCallback<ListCategoryNewsData> {

    override fun onFailure(url:String, msg: String) {
        instance.loge("onFailure url=$url\nmsg=$msg")
        instance.toast(msg, fragment.mContext)
        fragment.hideAllLoadingIndicator()
        // The no-data alert shows only while newsPage is 0.
        if (fragment.newsPage == 0) {
            fragment.alertNoData(true)
        }
    }

    override fun onSuccess(url:String, data: ListCategoryNewsData) {
        instance.loge("onSuccess url=$url")

        if (isReset) {
            fragment.listItemNews = ArrayList<BaseItemData>()
        }
        // When data is null the method returns early; after a reset the emptied list is still
        // redrawn, and newsPage stays the same.
        if (data.data == null) { // the response may carry no news list
            fragment.hideAllLoadingIndicator()
            if (isReset) {
                fragment.rvAdapterNews.notifyDataSetChanged()
            }
            return
        }
        // Taken after any reset, so it is 0 on a reset and otherwise the old row count where this
        // page's rows begin.
        val positionInsert = fragment.listItemNews.size
        run {
            for (item in data.data) {
                fragment.listItemNews.add(
                        ItemNewsData(
                                newsImageUrl = item.image, newsTitle = item.title, newsDate = item.article_date ?: (item.artide_date ?: ""),
                                newsTotalView = item.total_view.toString(), newsUrl = item.webview,
                                newsImagePinVisibility = if (item.is_pin_news) View.VISIBLE else View.GONE))
            }
        }
        if (fragment.callback != null) {
            // The hook gets ViewType.ItemNews here; a null return keeps the list as built.
            var tmpList = fragment.callback!!.beforeSubmitListItemNews(ViewType.ItemNews, fragment.listItemNews, positionInsert);
            if (tmpList != null) {
                fragment.listItemNews = tmpList;
            }
        }
        fragment.hideAllLoadingIndicator()
        // Advances even when data.data is an empty list, so an empty page still moves to the next
        // page number and notifies a zero-length insert.
        fragment.newsPage++
        if (isReset) {
            instance.loge("downloadListCategoryNews notifyDataSetChanged")
            fragment.rvAdapterNews.notifyDataSetChanged()
        } else {
            instance.loge("downloadListCategoryNews notifyItemInserted positionInsert=" + positionInsert)
            fragment.rvAdapterNews.notifyItemRangeInserted(positionInsert, fragment.listItemNews.size - positionInsert)
        }
    }

}
