/*
 * Feeds the banner slider: each bind loads a banner picture with Glide into the row's imgCover
 * view and makes the whole row pass the banner's store link to SvConst.openAnotherApp.
 */
package app.center.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

/** The centre page's banner slider: each banner shows its first picture and opens its app's store page. */
class BannerAdapter(
    val banners: ArrayList<SvCenterModels.CenterData.PageData.BannerData>,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    /**
     * imgCover is looked up once per holder and reused across binds.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imgCover)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_apps_banner, parent, false))

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = banners[position]
        // The load is tied to the activity, so it follows the activity's lifecycle rather than the
        // row's.
        Glide.with(activity).load(BannerIntroHelper.getIntroduceData(banner, 0)).into(holder.image)
        // The listener is replaced on each bind, so a recycled row opens the banner now bound to
        // it.
        holder.itemView.setOnClickListener { SvConst.openAnotherApp(activity, banner.bannerappLinkstoregoogle) }
    }

    override fun getItemCount() = banners.size
}
