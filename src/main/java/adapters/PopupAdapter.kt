/*
 * Supplies the popup pages: each bind loads the banner's image with Glide and sets a tap that
 * passes the banner's store link to SvConst.openAnotherApp, then reports it through
 * ResultCallback.onResult. The adapter itself never calls onDismiss.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.models.SvCheckVersionModels

/** The pages of the popup banner: each shows its picture and opens its store page when tapped. */
class PopupAdapter(
    private val banners: ArrayList<SvCheckVersionModels.DataRow.PopupBanner>,
    private val activity: FragmentActivity,
    private val callback: ResultCallback,
) : RecyclerView.Adapter<PopupAdapter.PageHolder>() {

    interface ResultCallback {
        fun onResult(result: String)
        fun onDismiss()
    }

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * Returns the adapter's own list, not a copy.
     */
    fun getPopupBanners() = banners

    /**
     * The root of item_popup_banner must itself be an ImageView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_popup_banner, parent, false) as ImageView)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val banner = banners[position]
        Glide.with(holder.image).load(banner.img_popup).into(holder.image)
        holder.image.setOnClickListener {
            SvConst.openAnotherApp(activity, banner.popupLinkstoregoogle)
            // A null link is reported as an empty string.
            callback.onResult(banner.popupLinkstoregoogle ?: "")
        }
    }

    override fun getItemCount() = banners.size
}
