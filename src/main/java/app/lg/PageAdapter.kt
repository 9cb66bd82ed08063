/*
 * Feeds a RecyclerView whose first row holds a ViewPager2 of banner images and whose other rows
 * each show one game's icon and title. Glide loads the pictures from the items' URLs. Adapter
 * position 0 is always the slider, so game rows sit one place after their index in games. The
 * inner BannerPages adapter reads the same banners list as the outer one. Neither adapter copies
 * the lists, so both show whatever the owner has put in them by the time a row binds.
 */
package app.lg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.view.center.models.SvCenterModels.CenterData.PageData.LGData

/**
 * The games page: a banner slider on top, then one row per game. Both lists are the fragment's,
 * filled in place by its loads.
 */
class PageAdapter(
    private val games: ArrayList<LGData.ListLG>,
    private val banners: ArrayList<LGData.BannerLG>,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class GameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.imgApp)
        val name: TextView = view.findViewById(R.id.tvName)
    }

    class SliderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val slider: ViewPager2 = view.findViewById(R.id.imageSlider)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imgCover)
    }

    /** The slider's pages; the banner list starts and ends with copies, so it opens on page 1. */
    inner class BannerPages : RecyclerView.Adapter<BannerViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_apps_banner, parent, false))

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            Glide.with(activity).load(banners[position].lgBanner).into(holder.image)
        }

        override fun getItemCount() = banners.size
    }

    /**
     * Only position 0 is the slider; for example, position 3 is a game row showing games[2].
     */
    override fun getItemViewType(position: Int) = if (position == 0) TYPE_SLIDER else TYPE_GAME

    /**
     * The extra row is the slider, which is counted even when games is empty.
     */
    override fun getItemCount() = games.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SLIDER) SliderViewHolder(inflater.inflate(R.layout.item_lg_banner, parent, false))
        else GameViewHolder(inflater.inflate(R.layout.item_lg, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SliderViewHolder) {
            // A fresh BannerPages is set at every bind, so the pager rereads the current size of
            // banners.
            holder.slider.adapter = BannerPages()
            // With fewer than two banners the pager stays on page 0; the false argument skips the
            // scroll animation.
            if (banners.size >= 2) holder.slider.setCurrentItem(1, false)
        } else if (holder is GameViewHolder) {
            val game = games[position - 1]
            holder.name.text = game.lgTitle
            Glide.with(activity).load(game.lgIcon).into(holder.icon)
        }
    }

    companion object {
        const val TYPE_SLIDER = 0
        const val TYPE_GAME = 1
    }
}
