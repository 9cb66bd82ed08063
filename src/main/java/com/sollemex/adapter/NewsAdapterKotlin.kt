/*
 * Lists news items and turns entries whose title is "AD" into native ad slots. Article rows show
 * the date, title, view count and an image loaded through Glide, and pinned items get a blue title
 * and a highlight background. Tapping a row writes the title and an article URL built from
 * strArtide_id into Consts fields, then opens NewsWebviewActivity. After that, CallClick sets the
 * row's shown view count to the tapped value plus one and refreshes the list. Ad rows load a
 * native ad through BannerShow only when SvConst.isUnlock is false.
 */
package com.sollemex.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sollemex.commonclass.BannerShow
import com.sollemex.commonclass.Consts
import com.sollemex.data.SvConst
import com.sollemex.info.NewsInfo
import com.sollemex.thaipray.NewsWebviewActivity
import com.sollemex.thaipray.R
import com.sollemex.thaipray.databinding.AdsNativeBinding
import com.sollemex.thaipray.databinding.ItemListNewsNewBinding

class NewsAdapterKotlin (
    private val mContext: Context,
    private val listData: ArrayList<NewsInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemViewType returns one of these two values, and onCreateViewHolder branches on them.
     */
    private var VIEW_TYPE_ROW_VIEW = 0
    private val VIEW_TYPE_ROW_ADS = 1
    private var bannerShow: BannerShow? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the article row gets the ad layout.
        if (viewType == VIEW_TYPE_ROW_VIEW) {
            val binding =
                ItemListNewsNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        } else {
            val binding = AdsNativeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdViewHolder(binding)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            if (listData[position].booPin) {
                holder.itemBinding.txtTitle.setTextColor(mContext.getColor(R.color.blue))
                holder.itemBinding.linearLayout1.setBackgroundResource(R.drawable.click_item_news_hightlight)
            } else {
                holder.itemBinding.txtTitle.setTextColor(mContext.getColor(R.color.Brown))
                holder.itemBinding.linearLayout1.setBackgroundResource(R.drawable.click_item_news)
            }
            // The listener captures the bind-time position and reads listData at that index when
            // the tap happens.
            holder.itemBinding.root.setOnClickListener { v ->
                Consts.strTitle = listData[position].strTitle
                Consts.urlWebView = "https://www.news-portal.example/mobileweb/webview_worship/webview.php?OS=Android&p=artide_webview&id=" + listData[position].strArtide_id
                val intent = Intent(mContext, NewsWebviewActivity::class.java)
                mContext.startActivity(intent)
                // Position and view count are passed as strings because CallClick parses both from
                // its String parameters.
                CallClick().execute(position.toString(), listData[position].stroTotal_view)
            }
            // An exception while filling text or starting the image load is printed and skipped,
            // which can leave the row partly filled.
            try {
                holder.itemBinding.txtDate.text = listData[position].strCreationdate
                holder.itemBinding.txtTitle.text = listData[position].strTitle
                holder.itemBinding.txtTotalView.text = listData[position].strTotal_view
                Glide.with(mContext)
                    .load(listData[position].strImage)
                    .placeholder(R.drawable.no_picture)
                    .error(R.drawable.no_picture)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.itemBinding.imageView)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else if (holder is AdViewHolder) {
            // When isUnlock is true, nothing is loaded into the ad slot. The cast needs mContext
            // to be an Activity, or it throws ClassCastException.
            if (!SvConst.isUnlock) {
                // Each bind of an ad row creates a new BannerShow and replaces the previous one in
                // the field.
                bannerShow = BannerShow(
                    mContext as Activity,
                    Consts.getUUID(mContext),
                    mContext.getString(R.string.admob_ad_unit_native)
                )
                bannerShow!!.showNativeList("11", 1, holder.adBinding.root)
            }
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (listData[position].strTitle == "AD") VIEW_TYPE_ROW_ADS else VIEW_TYPE_ROW_VIEW
    }

    inner class ViewHolder(val itemBinding: ItemListNewsNewBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    inner class AdViewHolder(val adBinding: AdsNativeBinding) :
        RecyclerView.ViewHolder(adBinding.root)

    /**
     * Parses its arguments in doInBackground and updates the list in onPostExecute, which runs on
     * the main thread as the adapter requires.
     */
    inner class CallClick : AsyncTask<String, Void, String>() {
        var index = 0
        var totalClick = 0

        override fun doInBackground(vararg params: String): String? {
            try {
                // With the arguments "3" and "41", row 3's count becomes "42". If the first parse
                // fails, both fields stay 0. If only the second fails, the count stays 0 and the
                // row gets "1".
                index = params[0].toInt()
                totalClick = params[1].toInt()
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(aVoid: String?) {
            super.onPostExecute(aVoid)
            try {
                listData[index].setStrTotal_view((totalClick + 1).toString())
                // Rebinds every row so the new count is displayed.
                notifyDataSetChanged()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
