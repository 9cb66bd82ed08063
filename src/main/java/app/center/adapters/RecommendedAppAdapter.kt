/*
 * Lists recommended apps with an icon, a name and a get button, leaving out the entry whose store
 * package equals SvConst.appPackage. The init block removes that entry from the list passed in,
 * before anything is bound. onCreateViewHolder checks the child views and builds
 * RecommendedAppBinding, and onBindViewHolder fills each row. A button tap passes the entry's
 * iconappLinkstoregoogle to SvConst.openAnotherApp along with the activity.
 */
package app.center.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import databinding.RecommendedAppBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

class RecommendedAppAdapter(
    private val recommended: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.recommended.recommendedApp>,
    private val mContext: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Removes only the first match, and the break also keeps the loop from reading past the
     * shrunken list. For example, with size 3 and a match at i = 1, the list drops to 2 items and
     * the loop ends before i = 2.
     */
    init {
        val size = recommended.size
        for (i in 0 until size) {
            val appPackageName = recommended[i].iconappLinkstoregoogle
            if (appPackageName == SvConst.appPackage) {
                recommended.removeAt(i)
                notifyDataSetChanged()
                break
            }
        }
    }

    class AppViewHolder(val binding: RecommendedAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page_recommended, parent, false)
        // Every child view of the layout must be present; otherwise the missing id is reported
        var id = R.id.btn_get_app
        /**
         * The views are checked in the order btn_get_app, imgApp, tv_name_app. id ends on the
         * first one that is missing, and the error reports that id.
         */
        val btnGetApp = ViewBindings.findChildViewById<TextView>(view, id)
        if (btnGetApp != null) {
            id = R.id.imgApp
            val imgApp = ViewBindings.findChildViewById<ImageView>(view, id)
            if (imgApp != null) {
                id = R.id.tv_name_app
                val tvNameApp = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvNameApp != null) {
                    // The root of item_page_recommended must be a ConstraintLayout for this cast
                    // to work.
                    val binding = RecommendedAppBinding(view as ConstraintLayout, btnGetApp, imgApp, tvNameApp)
                    return AppViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AppViewHolder is ever created, so this check passes for every row.
        if (holder is AppViewHolder) {
            // Glide is tied to the activity here rather than to the row's view.
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(mContext)
                .load(recommended[position].iconappImgicon)
            (requestBuilder).into(holder.binding.imgApp)

            holder.binding.tvNameApp.text = recommended[position].iconappTitle
            holder.binding.btnGetApp.setOnClickListener {
                handleAppClick(position, it)
            }
        }
    }

    override fun getItemCount(): Int = recommended.size

    private fun handleAppClick(position: Int, it: View) {
        // The same field the init block compares against SvConst.appPackage is used as the package
        // to open.
        val packageName = recommended[position].iconappLinkstoregoogle
        SvConst.openAnotherApp(mContext, packageName)
    }

}
