/*
 * Feeds a single RecyclerView from listNews, where each entry's newsappId picks one of seven row
 * types, and every other list reaches the screen only through such a marker entry.
 * onCreateViewHolder inflates the layout for the type that getItemViewType returns, and
 * onBindViewHolder fills it: pins go into a horizontal strip, banners into a looping ViewPager2
 * that advances on its own, news entries get a Thai-calendar date and a click that opens a web
 * view after an interstitial, and further rows show a cached native ad or nested lists of apps,
 * recommendations and contacts. Flags in SvConst decide whether the ad, app, recommended and
 * contact rows show any content. Banner timers run on one main-thread Handler shared by all banner
 * rows. Each holder keeps its own runnable and page callback so that rebinding and recycling can
 * remove them, and the activity's ON_DESTROY clears the whole Handler.
 */
package app.center.adapters

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.center.databinding.AdsContentSdkBinding
import app.center.databinding.ItemNewBinding
import app.center.databinding.ItemNewsHeaderBinding
import app.center.databinding.PageAppSollemexBinding
import app.center.databinding.PageBannerAppsBinding
import app.center.databinding.PageContactBinding

import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.SvWebViewActivity
import com.sollemex.view.center.models.SvCenterModels

import java.text.SimpleDateFormat
import java.util.Locale

class CenterNewsAdapter(
    mContext: FragmentActivity,
    private val listNews: ArrayList<SvCenterModels.CenterData.PageData.NewsData.News>,
    private val listPin: ArrayList<SvCenterModels.CenterData.PageData.NewsData.Pin>,
    private val bannerList: ArrayList<SvCenterModels.CenterData.PageData.BannerData>,
    appList: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.IconData>,
    private val contactList: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.contactStar>,
    recommended: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.recommended>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val activity = mContext
    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder; TYPE_NEWS is
     * the fallback for any newsappId that matches no marker.
     */
    private val TYPE_NEWS = 1
    private val TYPE_BANNER = 2
    private val TYPE_HEADER = 3
    private val TYPE_AD = 4
    private val TYPE_CONTACT = 5
    private val TYPE_RECOMMENDED = 6
    private val TYPE_APP = 7

    /**
     * Main-looper Handler that schedules the auto-scroll runnable of every banner row, so all
     * BannerViewHolders share one queue.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Child adapters are built once here and reused by every bind, so all rows of one type show
     * the same adapter instance.
     */
    private val bannerAdapter =BannerAdapter(bannerList, mContext)
    private val appAdapter = AppGroupAdapter(mContext, appList)
    /**
     * Declared var because onPageSelected replaces it with a DotsAdapter built from the current
     * page; it starts at 1, the page a banner row is first set to.
     */
    private var bannerIndicatorAdapter = DotsAdapter(1, bannerList)
    private val contactAdapter = ContactAdapter(contactList, mContext)
    private val recommendedAdapter = RecommendedAdapter(recommended, mContext)

    /**
     * On ON_DESTROY every pending banner runnable is dropped, so no delayed scroll runs against
     * views of a destroyed activity.
     */
    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacksAndMessages(null)
        })
    }

    class NewsViewHolder(val newsBinding: ItemNewBinding) :
        RecyclerView.ViewHolder(newsBinding.root)

    class HeaderViewHolder(val headerBinding: ItemNewsHeaderBinding) :
        RecyclerView.ViewHolder(headerBinding.root)

    /**
     * Holds the timer and page callback of its current bind so stopBanner can remove exactly these
     * later.
     */
    class BannerViewHolder(val bannerBinding: PageBannerAppsBinding) :
        RecyclerView.ViewHolder(bannerBinding.root) {
        var scrollRunnable: Runnable? = null
        var pageCallback: ViewPager2.OnPageChangeCallback? = null
    }

    class ContactViewHolder(val contactBinding: PageContactBinding) :
        RecyclerView.ViewHolder(contactBinding.root)

    class RecommendedViewHolder(val recommendedBinding: PageAppSollemexBinding) :
        RecyclerView.ViewHolder(recommendedBinding.root)

    class AppViewHolder(val appBinding: PageAppSollemexBinding) :
        RecyclerView.ViewHolder(appBinding.root)

    class AdViewHolder(val adBinding: AdsContentSdkBinding) : RecyclerView.ViewHolder(adBinding.root)

    companion object {


        /**
         * Posted by the banner timer, this moves the slider one page forward with animation, and
         * the page callback handles the wrap at the ends. It throws ClassCastException for any
         * holder other than BannerViewHolder.
         */
        private fun scrollBannerNext(holder: RecyclerView.ViewHolder) {
            val binding = (holder as BannerViewHolder).bannerBinding
            binding.imageSlider.setCurrentItem(binding.imageSlider.currentItem + 1, true)
        }

    }

    /**
     * TYPE_RECOMMENDED and TYPE_APP inflate the same page_app_sollemex layout but stay separate
     * types, so their holders are pooled and bound apart. Any other code, TYPE_NEWS included, gets
     * item_new.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_header, parent, false)
            HeaderViewHolder(ItemNewsHeaderBinding.bind(view))
        } else if (viewType == TYPE_BANNER) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.page_banner_apps, parent, false)
            BannerViewHolder(PageBannerAppsBinding.bind(view))
        } else if (viewType == TYPE_AD) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.ads_content_sdk, parent, false)
            AdViewHolder(AdsContentSdkBinding.bind(view))
        } else if (viewType == TYPE_CONTACT) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.page_contact, parent, false)
            ContactViewHolder(PageContactBinding.bind(view))
        } else if (viewType == TYPE_RECOMMENDED) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.page_app_sollemex, parent, false)
            RecommendedViewHolder(PageAppSollemexBinding.bind(view))
        }else if (viewType == TYPE_APP) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.page_app_sollemex, parent, false)
            AppViewHolder(PageAppSollemexBinding.bind(view))
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_new, parent, false)
            NewsViewHolder(ItemNewBinding.bind(view))
        }
    }

    /**
     * Only listNews is counted, so pins, banners, apps, contacts and recommendations add no rows
     * of their own and appear only where a marker entry asks for them.
     */
    override fun getItemCount(): Int {
        return listNews.size
    }

    /**
     * Stopping the banner here means a row scrolled off screen no longer advances its pager or
     * reacts to page changes.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is BannerViewHolder) stopBanner(holder)
    }

    /**
     * Both fields may be null, and each step is skipped when they are. Clearing the fields
     * afterward keeps a later call from removing the same objects again.
     */
    private fun stopBanner(holder: BannerViewHolder) {
        holder.scrollRunnable?.let { handler.removeCallbacks(it) }
        holder.pageCallback?.let { holder.bannerBinding.imageSlider.unregisterOnPageChangeCallback(it) }
        holder.scrollRunnable = null
        holder.pageCallback = null
    }

    /**
     * This is an exact, case-sensitive match on newsappId. For example, "banner" gives
     * TYPE_BANNER, while "Banner" or any unlisted value falls through to TYPE_NEWS.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listNews[position].newsappId == "banner") {
            TYPE_BANNER
        } else if (listNews[position].newsappId == "contact") {
            TYPE_CONTACT
        } else if (listNews[position].newsappId == "recommended") {
            TYPE_RECOMMENDED
        } else if (listNews[position].newsappId == "header") {
            TYPE_HEADER
        }else if (listNews[position].newsappId == "ad") {
            TYPE_AD
        }else if (listNews[position].newsappId == "app") {
            TYPE_APP
        }else{
            TYPE_NEWS
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // With no pins, the header row's children are removed so the row shows nothing. Otherwise
        // a new NewsPinAdapter is made on each bind.
        if (holder is HeaderViewHolder) {

            if (listPin.isEmpty()) {
                holder.headerBinding.root.removeAllViews()
            } else {
                holder.headerBinding.rvPin.adapter = NewsPinAdapter(listPin, activity)
                holder.headerBinding.rvPin.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            }

        } else if (holder is BannerViewHolder) {


            stopBanner(holder)
            // The single shared bannerAdapter is attached to every banner row.
            holder.bannerBinding.imageSlider.adapter = bannerAdapter

            val scrollRunnable = Runnable {
                scrollBannerNext(holder)
            }
            holder.bannerBinding.dotTab.adapter = bannerIndicatorAdapter
            holder.bannerBinding.dotTab.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // Starting at index 1 rather than 0 leaves page 0 as the page reached by swiping
            // backward, which the callback below turns into a jump.
            holder.bannerBinding.imageSlider.setCurrentItem(1, false)
            // First auto-advance fires 5000 ms after binding. Each bind of a banner row first
            // removes the runnable and page callback of its previous bind, so rebinding
            // replaces the timer rather than adding one.
            holder.scrollRunnable = scrollRunnable
            handler.postDelayed(scrollRunnable, 5000)
            // Registered after the timer is posted; stopBanner unregisters it on rebind and
            // recycle.
            val pageCallback = object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    // Wrap around: from the first page jump to the second-to-last one, from the last page back to page 1
                    if (bannerList.size >= 2) {
                        if (positionOffsetPixels != 0) {
                            // Do nothing if the page is currently scrolling
                            return
                        }
                        // With banners.size 5, settling on 0 jumps to 3 and settling on 4 jumps to
                        // 1, both without animation. The guard uses bannerList.size while the
                        // targets use bannerAdapter.banners.size.
                        if (position == 0) {
                            holder.bannerBinding.imageSlider.setCurrentItem(
                                bannerAdapter.banners.size - 2,
                                false
                            )
                        } else if (position == bannerAdapter.banners.size - 1) {
                            holder.bannerBinding.imageSlider.setCurrentItem(
                                1,
                                false
                            )
                        }
                    }


                }

                // Any page change, by timer or by swipe, pushes the next auto-advance a full 5000
                // ms out, so a manual swipe is not followed at once by an automatic one.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    if (bannerList.size >= 2) {
                        handler.removeCallbacks(scrollRunnable)
                        handler.postDelayed(scrollRunnable, 5000)
                    }

                    // Rebuilding the dots adapter from currentItem updates the indicator. The new
                    // adapter also replaces the shared field, so banner rows bound later start
                    // from this page.
                    bannerIndicatorAdapter =
                        DotsAdapter(
                            holder.bannerBinding.imageSlider.currentItem,
                            bannerList
                        )
                    holder.bannerBinding.dotTab.adapter = bannerIndicatorAdapter
                    holder.bannerBinding.dotTab.layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)

                }
            }
            holder.pageCallback = pageCallback
            holder.bannerBinding.imageSlider.registerOnPageChangeCallback(pageCallback)
            holder.bannerBinding.imageSlider.isNestedScrollingEnabled = false
        } else if (holder is NewsViewHolder) {


            // If parsing throws after the first token is read, dateResult keeps that raw first
            // token of creationdate.
            var dateResult = ""
            try {
                val date = listNews[position].creationdate.split("\\s".toRegex()).toTypedArray()
                dateResult = date[0]
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val getDate = simpleDateFormat.parse(date[0])!!
                // Date.year counts from 1900; adding 2443 yields the Thai Buddhist-era year
                val sdf = SimpleDateFormat("dd MMM ${getDate.year + 2443}", Locale("th", "THA"))
                dateResult = sdf.format(getDate).toString()
            } catch (e: java.lang.Exception) {
                SvConst.loge(
                    "SvAdapterSollemex",
                    "e $position :${e.printStackTrace()}"
                )
            }

            holder.newsBinding.tvDate.text = dateResult
            holder.newsBinding.tvTotalView.text = "View : ${listNews[position].total_view}"
            holder.newsBinding.tvTitle.text = listNews[position].newsappTitle


            // SvConst.clickAble gates the tap. The close callback is registered before the
            // interstitial is requested, and clickAble is cleared so further taps do nothing until
            // it is set true again. The intent reads the listNews entry at the position captured
            // when the row was bound.
            holder.itemView.setOnClickListener { v: View ->
                if (SvConst.clickAble) {
                    SvGetViews.setOnCloseInterstitialAd(object :
                        SvGetViews.OnCloseInterstitialAd {
                        override fun onClose() {
                            val intent = Intent(activity, SvWebViewActivity::class.java)
                            intent.putExtra("link", listNews[position].newsappUrlNews)
                            intent.putExtra("title", listNews[position].newsappTitle)
                            activity.startActivity(intent)
                        }
                    })
                    SvGetViews.setInterstitialAd(activity)
                    SvConst.clickAble = false
                }
            }

            // Glide is tied to the ImageView, so the load follows that view's lifecycle and
            // replaces any load from its previous bind.
            Glide.with(holder.newsBinding.imgNews)
                .load(listNews[position].newsappImgNews)
                .into(holder.newsBinding.imgNews)


        } else if (holder is AdViewHolder) {
            // Unlocked users get an emptied row. Otherwise the cached SvGetViews.nativeContent
            // fills the native ad view, and a null ad leaves the inflated layout as it is.
            if (!SvConst.isUnlock) {
                val ad: NativeAd? = SvGetViews.nativeContent
                if (ad != null) {
                    holder.adBinding.apply {

                        // Asset views are registered on the NativeAdView first and setNativeAd is
                        // called last, after the text and media are set, so the ad SDK knows which
                        // views hold which assets.
                        nativeAdView.headlineView = nativeAdView.findViewById(R.id.contentad_headline)
                        val mediaView: MediaView = nativeAdView.findViewById(R.id.contentad_image)
                        nativeAdView.mediaView = mediaView
                        nativeAdView.bodyView = nativeAdView.findViewById(R.id.contentad_body)
                        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.contentad_call_to_action)

                        (nativeAdView.headlineView as TextView).text = ad.headline
                        (nativeAdView.bodyView as TextView).text = ad.body
                        (nativeAdView.callToActionView as TextView).text = ad.callToAction
                        mediaView.mediaContent = ad.mediaContent
                        nativeAdView.setNativeAd(ad)
                    }
                }
            } else {
                holder.adBinding.root.removeAllViews()
            }
        } else if (holder is AppViewHolder) {
            // The adapter is attached only when SvConst.isInstallSDK is false. Nested scrolling is
            // turned off in either case, so the inner list does not scroll on its own inside this
            // RecyclerView.
            if (!SvConst.isInstallSDK) {
                holder.appBinding.appList.adapter = appAdapter
                holder.appBinding.appList.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
            holder.appBinding.appList.isNestedScrollingEnabled = false
        }  else if (holder is RecommendedViewHolder) {
            // Same rule as the app row: the shared recommendedAdapter is attached only when
            // SvConst.isInstallSDK is false.
            if (!SvConst.isInstallSDK) {
                holder.recommendedBinding.appList.adapter = recommendedAdapter
                holder.recommendedBinding.appList.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
            holder.recommendedBinding.appList.isNestedScrollingEnabled = false
        } else if (holder is ContactViewHolder) {
            // The contact strip shows only when SvConst.isSection is true and contactList has
            // entries. Otherwise the row's root is set to GONE.
            if (SvConst.isSection) {
                if (contactList.isNotEmpty()) {
                    holder.contactBinding.recyclerView.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    holder.contactBinding.recyclerView.adapter = contactAdapter
                } else {
                    holder.contactBinding.root.visibility = View.GONE
                }
            } else {
                holder.contactBinding.root.visibility = View.GONE
            }

        }

    }

}
