/*
 * Binds the category tabs of an SvListAppNewsLayout to a RecyclerView, reading items straight from
 * layout.listItemCategory, so the adapter holds no copy of its own. Each bound row takes its text
 * color, background and underline from the item's isSelected flag and the layout's attrLayoutData.
 * A tap moves layout.vpCategory to the same position, so the tab list and the pager must share
 * indexes.
 */
package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.view.news.SvListAppNewsLayout.Instance.getColorWithCheckResId
import com.sollemex.view.news.SvListAppNewsLayout.Instance.getDrawableWithCheckResId
import com.sollemex.view.news.SvListAppNewsLayout.Instance.loge
import com.sollemex.view.news.SvListAppNewsLayout.ItemCategoryData
import com.sollemex.view.news.SvListAppNewsLayout.LayoutItemCategory
import com.sollemex.view.news.SvListAppNewsLayout.VHLayoutItemCategory

class CategoryRvAdapter(
    private val context: Context,
    private val layout: SvListAppNewsLayout
    ) : RecyclerView.Adapter<VHLayoutItemCategory>() {
    /**
     * The count is read live from the layout, so whoever changes listItemCategory must notify this
     * adapter afterwards.
     */
    override fun getItemCount(): Int {
        loge("rvAdapterCategory getItemCount size=${layout.listItemCategory.size}")
        return layout.listItemCategory.size
    }

    override fun onBindViewHolder(holder: VHLayoutItemCategory, position: Int) {
        // Every element is cast to ItemCategoryData, so any other BaseItemData subtype in the list
        // would throw ClassCastException here.
        loge("rvAdapterCategory onBindViewHolder name=${(layout.listItemCategory[position]as ItemCategoryData).name}")
        holder.view.tvCategory.text = (layout.listItemCategory[position]as ItemCategoryData).name
        // set on selected view for tvCategory and parentLayout background
        if ((layout.listItemCategory[position]as ItemCategoryData).isSelected) {
            // Selected rows use the on-selected color and background attributes with black as the
            // default color argument, while unselected rows use the plain attributes with gray.
            holder.view.tvCategory.setTextColor(
                getColorWithCheckResId(
                    layout.attrLayoutData.itemCategoryTextColorOnSelected,
                    layout.resources,
                    Color.BLACK
                )
            )
            holder.view.parentLayout.setBackground(
                getDrawableWithCheckResId(
                    layout.attrLayoutData.itemCategoryBgOnSelected,
                    layout.resources
                )
            )
            // lineUnderText may be null, hence the safe call, and INVISIBLE rather than GONE keeps
            // the row the same height in both states.
            holder.view.lineUnderText?.visibility= View.VISIBLE
        }
        else {
            holder.view.tvCategory.setTextColor(
                getColorWithCheckResId(
                    layout.attrLayoutData.itemCategoryTextColor,
                    layout.resources,
                    Color.GRAY
                )
            )
            holder.view.parentLayout.setBackground(
                getDrawableWithCheckResId(
                    layout.attrLayoutData.itemCategoryBg,
                    layout.resources
                )
            )
            holder.view.lineUnderText?.visibility= View.INVISIBLE
        }

        // Passing false to setCurrentItem switches pages without the smooth-scroll animation.
        holder.view.setOnClickListener {
            loge("clicked category position=$position")
                // show the page of the clicked category
                layout.vpCategory.setCurrentItem(position, false)
        }
    }

    /**
     * Each row gets a new LayoutItemCategory built from the shared attrLayoutData, and viewType is
     * ignored because there is only one row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHLayoutItemCategory {
        return VHLayoutItemCategory(
            LayoutItemCategory(
                context = context,
                attrLayoutData = layout.attrLayoutData
            )
        )
    }
}
