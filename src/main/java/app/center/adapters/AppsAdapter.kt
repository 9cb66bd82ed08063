/*
 * Lists the apps of one group as icon tiles that open the app's store link when tapped. Each tile
 * is built from the item_apps layout once its image and title views are found. It is then bound to
 * the item at its position: the title is set, and Glide loads the icon, showing a launcher
 * placeholder until the image arrives.
 */
package app.center.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ItemAppsBinding
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

class AppsAdapter(val context: Context, val list: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.IconData.IconDatarow>) :
    RecyclerView.Adapter<AppsAdapter.AppViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps, parent, false)
        // id of the child being looked up, reported if it is missing
        var viewId = R.id.imgApp
        // viewId follows each lookup, so the exception names the first child that is missing,
        // checking imgApp before tvName.
        val imgApp = ViewBindings.findChildViewById<ImageView>(view, viewId)
        if (imgApp != null) {
            viewId = R.id.tvName
            val tvName = ViewBindings.findChildViewById<TextView>(view, viewId)
            if (tvName != null) {
                return AppViewHolder(ItemAppsBinding(view as ConstraintLayout, imgApp, tvName))
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.appsBinding.tvName.text = list[position].iconappTitle
        Glide.with(holder.appsBinding.imgApp)
            .load(list[position].iconappImgicon)
            .placeholder(R.mipmap.sv_ic_luancher_round)
            .into(holder.appsBinding.imgApp)

        // The listener uses the position captured when the tile was bound.
        holder.appsBinding.root.setOnClickListener {
            // SvConst.clickAble is shared state. It is cleared before the app is opened, so later
            // taps on any tile do nothing until other code sets it back to true.
            if (SvConst.clickAble) {
                SvConst.clickAble = false
                SvConst.openAnotherApp(
                    context, list[position].iconappLinkstoregoogle
                )
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class AppViewHolder(val appsBinding: ItemAppsBinding) : RecyclerView.ViewHolder(appsBinding.root)

}
