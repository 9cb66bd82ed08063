/*
 * Shows a vertical list of icon groups, where each row holds a group title and a nested horizontal
 * list of that group's apps. onCreateViewHolder inflates the row layout and checks its children by
 * hand before building the binding. onBindViewHolder fills one row from the group at that position
 * and hands the group's rows to a new AppsAdapter. The adapter reads list directly, so changes to
 * its size or order show up on the next bind or count.
 */
package app.center.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ItemAppsInnerBinding
import com.sollemex.centersdk.R
import com.sollemex.view.center.models.SvCenterModels

class AppGroupAdapter(
    context: Context,
    val list: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.IconData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class GroupViewHolder(val groupBinding: ItemAppsInnerBinding) :
        RecyclerView.ViewHolder(groupBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps_inner, parent, false)
        // id of the child being looked up, reported if it is missing
        var viewId = R.id.llHeader
        /**
         * The header only has to exist; it is not passed to the binding. Children are checked in a
         * fixed order, and viewId is updated before each lookup. So if rvApp is missing, control
         * falls through with viewId equal to R.id.rvApp, and the exception message names that id.
         */
        if (ViewBindings.findChildViewById<LinearLayout>(view, viewId) != null) {
            viewId = R.id.rvApp
            val rvApp = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
            if (rvApp != null) {
                viewId = R.id.tvAppMore
                val tvAppMore = ViewBindings.findChildViewById<TextView>(view, viewId)
                if (tvAppMore != null) {
                    viewId = R.id.tvAppType
                    val tvAppType = ViewBindings.findChildViewById<TextView>(view, viewId)
                    if (tvAppType != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        return GroupViewHolder(
                            ItemAppsInnerBinding(view as ConstraintLayout, rvApp, tvAppMore, tvAppType)
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is GroupViewHolder) {

            holder.groupBinding.tvAppType.text = list[position].iconappgroupname
            // The more link is hidden for every group.
            holder.groupBinding.tvAppMore.visibility = View.GONE
            // A new inner adapter and layout manager are set on every bind, replacing whatever a
            // recycled row showed for its previous group.
            holder.groupBinding.rvApp.adapter = AppsAdapter(holder.groupBinding.rvApp.context, list[position].iconappdatarow)

            holder.groupBinding.rvApp.layoutManager = LinearLayoutManager(holder.groupBinding.rvApp.context, LinearLayoutManager.HORIZONTAL,false)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
