/*
 * Turns a downloaded ListCategoryData into category tabs and matching news pages on an
 * SvListAppNewsLayout. onSuccess adds one ItemCategoryData to listItemCategory and one
 * ListNewsFragment to listFragment for each entry, which keeps the two lists index-aligned. When
 * isReset is true, both lists are emptied first. It then notifies both adapters and moves the
 * pager to the default page. onFailure only shows the message as a toast.
 */
package com.sollemex.view.news

import com.sollemex.view.news.SvListAppNewsLayout.BaseItemData
import com.sollemex.view.news.SvListAppNewsLayout.FragmentData
import com.sollemex.view.news.SvListAppNewsLayout.Instance.loge
import com.sollemex.view.news.SvListAppNewsLayout.Instance.toast
import com.sollemex.view.news.SvListAppNewsLayout.ItemCategoryData
import com.sollemex.view.news.SvListAppNewsLayout.ListCategoryData
import com.sollemex.view.news.SvListAppNewsLayout.ListNewsFragment
import com.sollemex.view.news.SvListAppNewsLayout.LoadDataCallback

open class ListCategoryCallback(
    private val isReset: Boolean,
    private val layout: SvListAppNewsLayout
): LoadDataCallback<ListCategoryData> {

    override fun onSuccess(url: String, data: ListCategoryData) {
        // A reset assigns new lists instead of clearing the old ones, so both start offsets below
        // become 0.
        if (isReset) {
            layout.listItemCategory = ArrayList<BaseItemData>()
            layout.listFragment = ArrayList<FragmentData>()
        }
        // get total item start inserted
        val startItemInserted = layout.listItemCategory.size
        val startFragmentInserted = layout.listFragment.size
        // defaultSelectedIndex is an absolute index into listItemCategory, not an index into
        // data.data.
        var defaultSelectedIndex = 0
        var totalDefaultSelected = 0
        for ((index, item) in data.data.withIndex()) {
            val categoryName = item.cat_name
            // init category item
            val temp = ItemCategoryData(name = categoryName)
            if (item.cat_default) {
                defaultSelectedIndex = startItemInserted + index
                totalDefaultSelected++
            }
            temp.isSelected = item.cat_default
            layout.listItemCategory.add(temp)
            // add also ListNewsFragment for category
            val fragment = ListNewsFragment(
                categoryName = item.cat_name,
                categoryNumber = item.cat,
                appName = item.app,
                pin_news_title = item.pin_news_title,
                list_news_title = item.list_news_title,
                attrLayoutData = layout.attrLayoutData,
                callback = layout.callback
            )
            layout.listFragment.add(
                FragmentData(fragment)
            )
        }
        // keep only the last default category selected
        if (totalDefaultSelected >= 2) {
            for (item in layout.listItemCategory) {
                (item as ItemCategoryData).isSelected = false
            }
            (layout.listItemCategory[defaultSelectedIndex] as ItemCategoryData).isSelected = true
        }
        // The adapter is attached only when the RecyclerView has none yet, that is, on the first
        // successful load.
        if (layout.rvListCategory.adapter == null) {
            loge("put rvAdapterCategory to rvListCategory.adapter")
            layout.rvListCategory.adapter = layout.rvAdapterCategory
        }
        if (isReset) {
            loge("downloadListCategory notifyDataSetChanged")
            layout.rvAdapterCategory.notifyDataSetChanged()
            // vpAdapterCategory must already be set here, because the !! throws
            // NullPointerException otherwise.
            layout.vpAdapterCategory!!.notifyDataSetChanged()
        }
        else {
            loge("downloadListCategory notifyItemInserted")
            // Appended rows start at the old size, so a page of 3 entries after 5 existing tabs
            // inserts positions 5 to 7.
            layout.rvAdapterCategory.notifyItemRangeInserted(startItemInserted, data.data.size)
            layout.vpAdapterCategory!!.notifyItemRangeInserted(startFragmentInserted, data.data.size)
        }
        // A default at absolute index 0 leaves the pager where it is, since 0 is also the value
        // when no entry is marked default.
        if (defaultSelectedIndex > 0) {
            if (layout.listItemCategory.isNotEmpty()) {
                // set default selected news category
                layout.vpCategory.setCurrentItem(defaultSelectedIndex, false)
            }
        }
    }

    override fun onFailure(url: String, msg: String) {
        toast(msg, layout.context)
    }
}
