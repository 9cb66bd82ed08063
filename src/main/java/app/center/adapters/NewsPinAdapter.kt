/*
 * Shows pinned news entries as card rows, each with a title and an image loaded by Glide, and
 * sends a tap on the more button through an interstitial-ad step before the web page opens.
 * onCreateViewHolder checks each required child view and builds NewsPinBinding by hand, and
 * onBindViewHolder fills it from pinList. A tap on a NEWS or EVENT entry stores a close listener
 * in SvGetViews.mOnCloseInterstitialAd, calls SvGetViews.setInterstitialAd and clears the shared
 * SvConst.clickAble flag. When that listener's onClose runs, it starts SvWebViewActivity with the
 * entry's link and title.
 */
package app.center.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import databinding.NewsPinBinding

import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.SvWebViewActivity
import com.sollemex.view.center.models.SvCenterModels

class NewsPinAdapter(
    private val pinList: ArrayList<SvCenterModels.CenterData.PageData.NewsData.Pin>,
    private val context: FragmentActivity
) : RecyclerView.Adapter<NewsPinAdapter.PinViewHolder>() {

    // ViewHolder class that uses binding
    class PinViewHolder(val pinBinding: NewsPinBinding) : RecyclerView.ViewHolder(pinBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_pin, parent, false)
        // Every child view of the layout must be present; otherwise the missing id is reported
        var id = R.id.Button
        /**
         * The views are checked in this order: Button, imgPin, img_pin_news, moreButton, tvTitle.
         * img_pin_news must exist even though the binding does not keep it. id always holds the
         * last view tried, so the error names the first one that is missing.
         */
        if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
            id = R.id.imgPin
            val imgPin = ViewBindings.findChildViewById<ImageView>(view, id)
            if (imgPin != null) {
                id = R.id.img_pin_news
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.moreButton
                    val moreButton = ViewBindings.findChildViewById<TextView>(view, id)
                    if (moreButton != null) {
                        id = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvTitle != null) {
                            // The root of item_news_pin must be a CardView, or this cast throws.
                            val binding = NewsPinBinding(view as CardView, imgPin, moreButton, tvTitle)
                            return PinViewHolder(binding)
                        }
                    }
                }
            }
        }
        /**
         * Reached only after one lookup returns null. For example, if tvTitle is absent, id is
         * R.id.tvTitle here.
         */
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: PinViewHolder, position: Int) {
        holder.pinBinding.tvTitle.text = pinList[position].newsappTitle

        Glide.with(holder.pinBinding.imgPin)
            .load(pinList[position].newsappImgNews)
            .into(holder.pinBinding.imgPin)

        // Holders are recycled, so each bind replaces the listener. The position is captured at
        // bind time.
        holder.pinBinding.moreButton.setOnClickListener {
            handlePinClick(position, it)
        }
    }

    override fun getItemCount(): Int = pinList.size

    /**
     * Entries whose type is neither NEWS nor EVENT do nothing. While SvConst.clickAble is false,
     * every tap is ignored, so a second tap cannot set another listener over the first.
     */
    private fun handlePinClick(position: Int, it: View) {
        if (pinList[position].newsType == "NEWS") {
            if (!SvConst.clickAble) return
            SvGetViews.mOnCloseInterstitialAd = NewsLinkCloseListener(this, position)
            SvGetViews.setInterstitialAd(context)
            // The flag is cleared only after the listener and ad call are in place.
            SvConst.clickAble = false
        } else if (pinList[position].newsType == "EVENT") {
            if (!SvConst.clickAble) return
            SvGetViews.mOnCloseInterstitialAd = EventLinkCloseListener(this, position)
            SvGetViews.setInterstitialAd(context)
            SvConst.clickAble = false
        }
    }

    /**
     * Keeps the adapter and an index and reads pinList only when onClose runs, so whatever entry
     * sits at that index then is the one opened.
     */
    class NewsLinkCloseListener(
        private val adapter: NewsPinAdapter,
        private val position: Int
    ) : SvGetViews.OnCloseInterstitialAd {
        override fun onClose() {
            val i = Intent(adapter.context, SvWebViewActivity::class.java)
            i.putExtra("link", adapter.pinList[position].newsappUrlNews)
            i.putExtra("title", adapter.pinList[position].newsappTitle)
            adapter.context.startActivity(i)
        }
    }

    /**
     * Builds the same intent as NewsLinkCloseListener and also takes newsappUrlNews as the link.
     */
    class EventLinkCloseListener(
        private val adapter: NewsPinAdapter,
        private val position: Int
    ) : SvGetViews.OnCloseInterstitialAd {
        override fun onClose() {
            val i = Intent(adapter.context, SvWebViewActivity::class.java)
            i.putExtra("link", adapter.pinList[position].newsappUrlNews)
            i.putExtra("title", adapter.pinList[position].newsappTitle)
            adapter.context.startActivity(i)
        }
    }
}
