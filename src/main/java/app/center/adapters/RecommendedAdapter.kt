/*
 * Shows recommended app groups, one row per group, each with a header and a horizontal grid of
 * that group's apps. onCreateViewHolder checks that the row's recyclerView and tvHeader exist
 * before building the binding. onBindViewHolder uses the group's size and SvConst.isInstallSDK to
 * decide whether the row is shown and how many grid rows it gets. The inner list is always a
 * RecommendedAppAdapter over the group's iconappdatarow.
 */
package app.center.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.PageRecommendedBinding
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

class RecommendedAdapter(
    val list: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.recommended>,
    val mContext: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class RecommendedViewHolder(val recommendedBinding: PageRecommendedBinding): RecyclerView.ViewHolder(recommendedBinding.root)

    /**
     * Holds the inner adapter built by the most recent bind, so it refers to whichever group was
     * bound last, not to any particular row.
     */
    lateinit var innerAdapter: RecommendedAppAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.page_recommended, parent, false)
        // id of the child being looked up, reported if it is missing
        var viewId = R.id.recyclerView
        // viewId tracks each lookup, so the exception names the first missing child.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
        if (recyclerView != null) {
            viewId = R.id.tvHeader
            val tvHeader = ViewBindings.findChildViewById<TextView>(view, viewId)
            if (tvHeader != null) {
                return RecommendedViewHolder(
                    PageRecommendedBinding(view as ConstraintLayout, recyclerView, tvHeader)
                )
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendedViewHolder) {

            innerAdapter = RecommendedAppAdapter( list[position].iconappdatarow, mContext)

            // A group with no apps is hidden whatever the SDK flag says.
            if (list[position].iconappdatarow.isNotEmpty()) {
                holder.recommendedBinding.tvHeader.text = list[position].iconappgroupname
                if (!SvConst.isInstallSDK) {
                    holder.recommendedBinding.root.visibility = View.VISIBLE
                    // The grid runs horizontally, so the span count is the number of rows. One app
                    // gets a single row; two or more fill two rows. For example, five apps are
                    // laid out as three columns holding two, two and one.
                    if (list[position].iconappdatarow.size == 1) {
                        holder.recommendedBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 1,GridLayoutManager.HORIZONTAL,false)
                    } else {
                        holder.recommendedBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 2,GridLayoutManager.HORIZONTAL,false)
                    }

                    holder.recommendedBinding.recyclerView.adapter = innerAdapter

                } else {
                    // A row hidden here is made visible again when it is later bound to a group
                    // that is shown.
                    holder.recommendedBinding.root.visibility = View.GONE
                }
            } else {
                holder.recommendedBinding.root.visibility = View.GONE
            }

            // This runs for every bound row, hidden or shown. It attaches a new
            // RecommendedAppAdapter over the same apps, so the view ends up holding this instance
            // rather than innerAdapter.
            holder.recommendedBinding.recyclerView.adapter =
                RecommendedAppAdapter(list[position].iconappdatarow, mContext)

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
