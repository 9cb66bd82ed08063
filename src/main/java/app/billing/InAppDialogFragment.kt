/*
 * Shows a full-screen dialog that loads a coin-pack and banner list, lays out a product grid under
 * a looping, auto-advancing banner pager, and sends follow-up network calls when it is dismissed.
 * onViewCreated sets up the window and the HTTP client, then loadProductList sends one GET. Its
 * callback picks one of four layouts from the response code and the first price entry, and each
 * layout gets its own InAppAdapter listener and page-change callback. The buy listeners and
 * ProductBuyClickListener refresh the coin label and forward to buyListener, which the host sets.
 * onDestroy reads and writes the shared SvConst fields clickAble, token and lgid, then refreshes
 * the profile, calls buyListener, or fetches a link and opens SvWebViewLGActivity.
 */
package app.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.banner.BannerAdapter
import app.banner.BannerIndicatorAdapter
import app.banner.InAppAdapter
import app.config.AppInfo
import app.config.AppPrefs
import app.config.HttpRequest2
import app.config.Md5Hasher
import app.config.encrypt
import app.databinding.DialogInappHalfBinding
import dialogs.BuyDialogFragment
import app.store.PrefixAppender
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sollemex.centersdk.R
import com.sollemex.data.JsonParser
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.SvWebViewLGActivity
import com.sollemex.view.lgsdk.models.SvGettokenModels
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * showAdButton gates the ad button in onViewCreated, productType picks the onDestroy branch, and
 * checkTab is forwarded to the web view as the "fromTab" extra.
 */
class InAppDialogFragment(
    private val showAdButton: Boolean,
    private val productType: String?,
    private val checkTab: String
) : DialogFragment() {

    /**
     * Inflated on first access, which is onCreateView returning binding.root; every later view
     * lookup, including those from the nested listener classes, goes through this one instance.
     */
    private val binding by lazy { DialogInappHalfBinding.inflate(layoutInflater) }

    // State
    private val banners = ArrayList<SvInAppDataModels.Data.BannerList>()
    /**
     * Filled from priceList in loadProductList and passed by reference to each InAppAdapter built
     * over it; ProductListUpdateListener edits prices in place on these entries.
     */
    private val products = ArrayList<SvInAppDataModels.Data.ProductList>()
    /**
     * Replaced each time a layout or a price update builds a fresh adapter, so it holds the
     * adapter most recently attached to recyclerView.
     */
    private var productAdapter: InAppAdapter? = null
    /**
     * Read by the page-change callbacks to get the wrapped list size; the setup assigns it before
     * registering them, and it must stay in that order.
     */
    private var bannerAdapter: BannerAdapter? = null
    /**
     * Holds only the first indicator adapter; the page-change callbacks give binding.dotTab a new
     * adapter on every selection.
     */
    private var dotAdapter: BannerIndicatorAdapter? = null
    /**
     * Cached from requireContext() in onViewCreated; the onDestroy network callbacks start
     * activities with context!!, so they depend on this value.
     */
    private var context: Context? = null
    /**
     * Cached from requireActivity(); every layout in loadProductList builds its InAppAdapter with
     * activity!!, so this must be set before that call.
     */
    private var activity: FragmentActivity? = null
    /**
     * Created in onViewCreated; every request goes through ?., so a call made before then is
     * skipped without error.
     */
    private var apiClient: HttpRequest2? = null

    // Listener
    var buyListener: OnClickBuyListener? = null
    /**
     * The host assigns this callback to buyListener. It is invoked with !! after a coin pack is
     * chosen, after a confirmed purchase while logged in, and on destroy when productType is "PP",
     * so it must be set before any of these.
     */
    fun interface OnClickBuyListener {

        fun onClickBuy()
    }

    // Callbacks
    class ProductBuyClickListener(private val fragment: InAppDialogFragment) : BuyDialogFragment.PurchaseConfirmListener {
            /**
             * Runs when BuyDialogFragment confirms and does nothing unless AppPrefs.isLoggedIn.
             * The host callback fires first, then the coin label is re-read from AppPrefs.coin, so
             * a balance the host stored there is shown.
             */
            override fun onBuy() {
                if (AppPrefs.isLoggedIn) {
                    fragment.buyListener!!.onClickBuy()
                    try {
                        // Formats with US grouping, e.g. "12500" becomes "12,500"; a value toInt()
                        // cannot parse (blank, decimal, beyond Int range) throws and the raw
                        // string is shown instead.
                        fragment.binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(
                            AppPrefs.coin
                                .toInt()
                        )
                    } catch (e: Exception) {
                        fragment.binding.tvCoinnum.text = AppPrefs.coin
                    }
                }
            }
        }
    /**
     * Returning binding.root here is what first triggers the lazy inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    // Lifecycle
    override fun onDestroy() {
        // Reopens the shared click gate before any branch, so the first success callback below may
        // open the web view.
        SvConst.clickAble = true
        // When productType is "Tup" the profile is refreshed; a token is fetched first if
        // SvConst.token is empty or the literal text "null".
        if (productType == "Tup") {
            if (SvConst.token == "" || SvConst.token == "null"){
                val params = SvParamUtil.getParamsUid()
                val gid = AppInfo.appId().encrypt()
                params["gid"] = gid
                // The signature is the MD5 of a string built by PrefixAppender and then ended with
                // the app id; the same id, encrypted, goes into gid.
                params["sign"] = Md5Hasher.md5(PrefixAppender.appendPrefixed(java.lang.StringBuilder("Sollemex|"), "|GenToken|").append(AppInfo.appId()).toString())
                // No request is made if linkSdk, its url_gettokenLG or apiClient is null.
                SvConst.linkSdk?.url_gettokenLG?.let { apiClient?.requestPost(it, "", params, object : HttpRequest2.RequestListener {
                    override fun onSuccess(t: String) {
                        // Parse response
                        val data = JsonParser.jsonParse(t, "body", t, SvGettokenModels::class.java) as SvGettokenModels
                        // A missing token_en returns early, so no profile request is sent and
                        // SvConst.token keeps its old value.
                        SvConst.token = data.data?.token_en ?: return

                        // Generate checksum with UID
                        val serverTime = SimpleDateFormat("HHmmssddMMyyyy").format(Date())
                        // The profile signature hashes AppPrefs.idx with the current time, so
                        // calls made in different seconds produce different signatures.
                        val check = Md5Hasher.md5("Sollemex|${AppPrefs.idx}|CheckProfile|$serverTime")

                        // Setup request parameters
                        val params = SvParamUtil.getParamsUid()
                        params.put("sign", check)


                        // LoginProfileCallback stores the returned profile fields into AppPrefs
                        // and SvConst.
                        apiClient?.requestPost(SvConst.linkSdk?.url_profile.toString() + SvConst.token, "", params,LoginProfileCallback())
                    }
                    override fun onFailed(t: String) {

                    }
                })}
            }else {
                // A token is already present, so the token request is skipped and the profile call
                // goes out at once, handled by ProfileCallback.
                val serverTime = SimpleDateFormat("HHmmssddMMyyyy").format(Date())
                val check = Md5Hasher.md5("Sollemex|${AppPrefs.idx}|CheckProfile|$serverTime")
                val params = SvParamUtil.getParamsUid()
                params.put("sign", check)
                apiClient?.requestPost(SvConst.linkSdk?.url_profile.toString() + SvConst.token, "", params,ProfileCallback()) }
        } else if (productType == "PP") {
            // For "PP" the host callback runs on destroy; buyListener must be non-null here or !!
            // throws.
            buyListener!!.onClickBuy()
        }
        else{
            // Any other productType ends in a web view. A pending SvConst.lgid takes precedence
            // over productType as the id sent for the token.
            if (SvConst.lgid != null) {
                val params = SvParamUtil.getParamsUid()
                val gid = SvConst.lgid!!.encrypt()
                params["gid"] = gid
                params["sign"] = Md5Hasher.md5(PrefixAppender.appendPrefixed(java.lang.StringBuilder("Sollemex|"), "|GenToken|").append(SvConst.lgid).toString())

                SvConst.linkSdk?.url_gettokenLG?.let {
                    apiClient?.requestPost(it, "", params, object : HttpRequest2.RequestListener {
                        override fun onSuccess(t: String) {
                            // Only the first success while the gate is open goes on; closing it
                            // here keeps a second response from opening another web view.
                            if (SvConst.clickAble) {
                                SvConst.clickAble = false
                                val sv = Gson()
                                val data = sv.fromJson(
                                    t,
                                    SvGettokenModels::class.java
                                )
                                val intent = Intent(context, SvWebViewLGActivity::class.java)
                                // A null url returns before startActivity and leaves clickAble
                                // false until onResume or another onDestroy reopens it.
                                intent.putExtra("link", data.data?.url ?: return)
                                intent.putExtra("fromTab", checkTab)
                                context!!.startActivity(intent)
                                // Clearing lgid makes the next dismissal fall back to productType.
                                SvConst.lgid = null
                            }


                        }

                        override fun onFailed(t: String) {

                        }
                    })
                }
            }else {
                val params = SvParamUtil.getParamsUid()
                // productType must be non-null here, because !! throws when both it and lgid are
                // null.
                val gid = productType!!.encrypt()
                params["gid"] = gid
                params["sign"] = Md5Hasher.md5(PrefixAppender.appendPrefixed(java.lang.StringBuilder("Sollemex|"), "|GenToken|").append(productType).toString())
                SvConst.linkSdk?.url_gettokenLG?.let {
                    apiClient?.requestPost(it, "", params,object :HttpRequest2.RequestListener {
                        override fun onSuccess(t: String) {

                            if (SvConst.clickAble) {
                                SvConst.clickAble = false

                                val sv = Gson()
                                val data= sv.fromJson(t,
                                    com.sollemex.view.lgsdk.models.SvGettokenModels::class.java)
                                // Unlike the lgid branch, nothing is cleared after the activity
                                // starts.
                                val intent = Intent(context, SvWebViewLGActivity::class.java)
                                intent.putExtra("link", data.data?.url ?: return)
                                intent.putExtra("fromTab", checkTab)

                                context!!.startActivity(intent)

                            }

                        }

                        override fun onFailed(t: String) {

                        }

                    })

                }
            }
        }

        SvConst.loge("SvWebViewDialogFragment", "onDestroy")
        // super.onDestroy() runs after all requests are queued; their callbacks may arrive after
        // the fragment is destroyed and then rely on the cached context field.
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A missing KEY_PREFS_FIRST_TUP preference reads as false, which shows tvAdYears.
        val value = AppPrefs.prefs.getPreferences(AppPrefs.context,"KEY_PREFS_FIRST_TUP",false) as Boolean
        if (value==false){
            binding.tvAdYears.visibility = View.VISIBLE
        }else{
             binding.tvAdYears.visibility =View.GONE
        }
        // Reopens the web-view gate each time the dialog returns to the foreground.
        SvConst.clickAble =true
    }

    /**
     * Sends one GET and builds the whole screen in its success callback. The click handlers and
     * header labels below are set right away, before the response arrives. Each call appends to
     * banners and products without clearing them.
     */
    fun loadProductList() {
        // The query sends os=android and ver=5.0.0 along with the app id.
        apiClient?.requestGet(SvConst.linkSdk?.url_product.toString() + "?appid=" + AppInfo.appId() + "&os=android&ver=5.0.0", "",object : HttpRequest2.RequestListener {
            override fun onSuccess(t: String) {
                // Code "101" builds a layout from priceList, and code "555" shows banners only.
                // Any other code leaves the screen as it is, loading card included.
                val data = JsonParser.jsonParse(t, "body", t, SvInAppDataModels::class.java) as SvInAppDataModels
                if (data.code == "101") {
                    SvConst.loge("SvInAppHalfDialogFragment", "if data.code == 101")
                    // strText is set in every "101" outcome, but the banner-only outcomes then
                    // hide tvAdYears.
                    binding.tvAdYears.text = data.data.strText
                    try {
                        // A first price entry with code "555" means no products: only banners are
                        // built, the grid is hidden and data.message is shown. A null priceList
                        // (!!) or an empty one ([0]) throws and drops into the catch below.
                        if(data.data.priceList!![0].code=="555"){
                            SvConst.loge("SvInAppHalfDialogFragment", "if data.data.PriceList!![0].code == 555")
                            binding.tvAdYears.visibility = View.GONE
                            for (i in 0 until data.data.bannerPur.size) {
                                val imageBanner = data.data.bannerPur[i].image_banner
                                val linkBanner = data.data.bannerPur[i].link_banner
                                val type = data.data.bannerPur[i].type
                                banners.add(
                                    SvInAppDataModels.Data.BannerList(
                                        imageBanner,
                                        linkBanner,
                                        type,
                                        false
                                    )
                                )
                            }
                            // Wraps the list for endless paging: the last banner is copied to the
                            // front, and after that insert banners[1] is the original first item,
                            // copied to the end. With A,B,C the list becomes C,A,B,C,A, the real
                            // items sit at 1..3, and the page callbacks jump from 0 to 3 and from
                            // 4 to 1. With fewer than two banners nothing is added.
                            if (banners.size >= 2) {
                                //Swift Banner
                                banners.add(0, banners[banners.size - 1])
                                banners.add(banners[1])
                            }
                            //RecycleView  products
                            binding.recyclerView.layoutManager =
                                GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                            // products gets nothing in this branch, and the grid is hidden below.
                            productAdapter = InAppAdapter(products, activity!!)

                            //ลิสเนอร์ InAppAdapte
                            productAdapter!!.setInAppListener(InitialBuyListener(this@InAppDialogFragment))

                            binding.recyclerView.adapter = productAdapter

                            // Adapter
                            val handler = Handler(Looper.getMainLooper())
                            // Advances one page with a smooth scroll. Each page selection reposts
                            // it after 5 seconds, so it and the page callback form the
                            // auto-advance loop.
                            val runnable = Runnable {
                                val currentPosition = binding.viewPager.currentItem
                                binding.viewPager.setCurrentItem(currentPosition + 1, true)
                            }

                            // The first tick is posted before the adapter is attached; when
                            // setCurrentItem(1) below changes the page, the callback cancels this
                            // tick and reposts it.
                            handler.postDelayed(runnable, 5000)
                            bannerAdapter = BannerAdapter(banners, activity)


                            // Starts the indicator at 1, the same index the pager is moved to
                            // below.
                            dotAdapter = BannerIndicatorAdapter(1, banners)

                            // Viewpager2 for banner
                            with(binding.viewPager) {
                                adapter = bannerAdapter


                                //Auto Swift Banner


                                registerOnPageChangeCallback(AutoScrollPageListener(this@InAppDialogFragment, handler, runnable))
                                //Set first item to be start
                                setCurrentItem(1, false)
                            }


                            //Recycle View dotRecycleView
                            with(binding.dotTab) {
                                layoutManager =
                                    LinearLayoutManager(this@InAppDialogFragment.context, LinearLayoutManager.HORIZONTAL, false)
                                adapter = dotAdapter
                            }
                            // This banner-only layout hides the product grid, shows data.message
                            // in its place and hides the loading card.
                            binding.recyclerView.visibility = View.GONE
                            binding.tvTextalert.visibility = View.VISIBLE
                            binding.cardviewProgressBar.visibility = View.GONE
                            binding.tvTextalert.text = data.message
                        }else{
                            SvConst.loge("SvInAppHalfDialogFragment", "else data.data.PriceList!![0].code == 555")
                            // Each priceList entry becomes a ProductList holding its coin,
                            // price_TH, price_USD and product_id; the last three constructor slots
                            // get empty strings.
                            for (i in 0 until data.data.priceList.size) {
                                val coin = data.data.priceList[i].coin
                                var priceTH = data.data.priceList[i].price_TH
                                val priceUSD = data.data.priceList[i].price_USD
                                val productId = data.data.priceList[i].product_id
                                products.add(
                                    SvInAppDataModels.Data.ProductList(
                                        coin,
                                        priceTH,
                                        priceUSD,
                                        productId,
                                        "",
                                        "",
                                        ""
                                    )
                                )
                            }
                            for (i in 0 until data.data.bannerPur.size) {
                                val imageBanner = data.data.bannerPur[i].image_banner
                                val linkBanner = data.data.bannerPur[i].link_banner
                                val type = data.data.bannerPur[i].type
                                banners.add(
                                    SvInAppDataModels.Data.BannerList(
                                        imageBanner,
                                        linkBanner,
                                        type,
                                        false
                                    )
                                )
                            }
                            // requireActivity() throws if this callback arrives after the fragment
                            // has detached.
                            val ctx = requireActivity()
                            // The products list goes to InAppPurchaseManager for store details,
                            // and ProductListUpdateListener is registered as its productListener
                            // to patch prices and rebuild the grid.
                            InAppPurchaseManager(ctx).let { manager ->
                                manager.queryProductDetails(products)
                                manager.productListener = ProductListUpdateListener(this@InAppDialogFragment)
                            }
                            if (banners.size >= 2) {
                                //Swift Banner
                                banners.add(0, banners[banners.size - 1])
                                banners.add(banners[1])
                            }
                            //RecycleView  products
                            binding.recyclerView.layoutManager =
                                GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                            // Attached at once with the server prices; when onData runs,
                            // ProductListUpdateListener swaps in a new adapter.
                            productAdapter = InAppAdapter(products, activity!!)

                            //ลิสเนอร์ InAppAdapte
                            productAdapter!!.setInAppListener(FallbackBuyListener(this@InAppDialogFragment))

                            binding.recyclerView.adapter = productAdapter

                            // Adapter
                            val handler = Handler(Looper.getMainLooper())
                            val runnable = Runnable {
                                val currentPosition = binding.viewPager.currentItem
                                binding.viewPager.setCurrentItem(currentPosition + 1, true)
                            }

                            handler.postDelayed(runnable, 5000)
                            bannerAdapter = BannerAdapter(banners, activity)


                            dotAdapter = BannerIndicatorAdapter(1, banners)

                            // Viewpager2 for banner
                            with(binding.viewPager) {
                                adapter = bannerAdapter


                                //Auto Swift Banner


                                registerOnPageChangeCallback(
                                    BannerScrollPageListener(
                                        this@InAppDialogFragment,
                                        handler,
                                        runnable
                                    )
                                )
                                //Set first item to be start
                                setCurrentItem(1, false)
                            }


                            //Recycle View dotRecycleView
                            with(binding.dotTab) {
                                layoutManager =
                                    LinearLayoutManager(this@InAppDialogFragment.context, LinearLayoutManager.HORIZONTAL, false)
                                adapter = dotAdapter
                            }
                            // This layout keeps the grid visible and only hides the loading card;
                            // tvTextalert is left as it was.
                            binding.cardviewProgressBar.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        // Reached by any exception inside the try: a null or empty priceList, or a
                        // failure partway through the other branches. It shows banners only.
                        binding.tvAdYears.visibility = View.GONE
                        for (i in 0 until data.data.bannerPur.size) {
                            val imageBanner = data.data.bannerPur[i].image_banner
                            val linkBanner = data.data.bannerPur[i].link_banner
                            val type = data.data.bannerPur[i].type
                            banners.add(
                                SvInAppDataModels.Data.BannerList(
                                    imageBanner,
                                    linkBanner,
                                    type,
                                    false
                                )
                            )
                        }
                        if (banners.size >= 2) {
                            //Swift Banner
                            banners.add(0, banners[banners.size - 1])
                            banners.add(banners[1])
                        }
                        //RecycleView  products
                        binding.recyclerView.layoutManager =
                            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                        // Built over whatever products already holds; the grid is hidden below
                        // either way.
                        productAdapter = InAppAdapter(products, activity!!)

                        //ลิสเนอร์ InAppAdapte
                        productAdapter!!.setInAppListener(ErrorBuyListener(this@InAppDialogFragment))

                        binding.recyclerView.adapter = productAdapter

                        // Adapter
                        val handler = Handler(Looper.getMainLooper())
                        val runnable = Runnable {
                            val currentPosition = binding.viewPager.currentItem
                            binding.viewPager.setCurrentItem(currentPosition + 1, true)
                        }

                        handler.postDelayed(runnable, 5000)
                        bannerAdapter = BannerAdapter(banners, activity)


                        dotAdapter = BannerIndicatorAdapter(1, banners)

                        // Viewpager2 for banner
                        with(binding.viewPager) {
                            adapter = bannerAdapter


                            //Auto Swift Banner


                            registerOnPageChangeCallback(CatchScrollPageListener(this@InAppDialogFragment, handler, runnable))
                            //Set first item to be start
                            setCurrentItem(1, false)
                        }


                        //Recycle View dotRecycleView
                        with(binding.dotTab) {
                            layoutManager =
                                LinearLayoutManager(this@InAppDialogFragment.context, LinearLayoutManager.HORIZONTAL, false)
                            adapter = dotAdapter
                        }
                        binding.recyclerView.visibility = View.GONE
                        binding.tvTextalert.visibility = View.VISIBLE
                        binding.cardviewProgressBar.visibility = View.GONE
                        // The alert text comes from the text_close_tup resource, not from
                        // data.message.
                        binding.tvTextalert.text = getString(R.string.text_close_tup)

                    }

                } else if(data.code == "555") {
                    // Top-level code "555" gives the same banner-only layout as the inner "555"
                    // case, with its own listener classes and data.message as the alert.
                    SvConst.loge("SvInAppHalfDialogFragment", "else if data.code == 555")
                    binding.tvAdYears.visibility = View.GONE
                    for (i in 0 until data.data.bannerPur.size) {
                        val imageBanner = data.data.bannerPur[i].image_banner
                        val linkBanner = data.data.bannerPur[i].link_banner
                        val type = data.data.bannerPur[i].type
                        banners.add(
                            SvInAppDataModels.Data.BannerList(
                                imageBanner,
                                linkBanner,
                                type,
                                false
                            )
                        )
                    }
                    if (banners.size >= 2) {
                        //Swift Banner
                        banners.add(0, banners[banners.size - 1])
                        banners.add(banners[1])
                    }
                    //RecycleView  products
                    binding.recyclerView.layoutManager =
                        GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
                    productAdapter = InAppAdapter(products, activity!!)

                    //ลิสเนอร์ InAppAdapte
                    productAdapter!!.setInAppListener(ProductBuyListener(this@InAppDialogFragment))

                    binding.recyclerView.adapter = productAdapter

                    // Adapter
                    val handler = Handler(Looper.getMainLooper())
                    val runnable = Runnable {
                        val currentPosition = binding.viewPager.currentItem
                        binding.viewPager.setCurrentItem(currentPosition + 1, true)
                    }

                    handler.postDelayed(runnable, 5000)
                    bannerAdapter = BannerAdapter(banners, activity)


                    dotAdapter = BannerIndicatorAdapter(1, banners)

                    // Viewpager2 for banner
                    with(binding.viewPager) {
                        adapter = bannerAdapter


                        //Auto Swift Banner


                        registerOnPageChangeCallback(
                            ResetScrollPageListener(
                                this@InAppDialogFragment,
                                handler,
                                runnable
                            )
                        )
                        //Set first item to be start
                        setCurrentItem(1, false)
                    }


                    //Recycle View dotRecycleView
                    with(binding.dotTab) {
                        layoutManager =
                            LinearLayoutManager(this@InAppDialogFragment.context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = dotAdapter
                    }
                    binding.recyclerView.visibility = View.GONE
                    binding.tvTextalert.visibility = View.VISIBLE
                    binding.cardviewProgressBar.visibility = View.GONE
                    binding.tvTextalert.text = data.message
                }

            }

            // Failures are ignored: no layout is built and no message is shown.
            override fun onFailed(t: String) {

            }

        })
        // The back arrow and the close button both dismiss, which leads to onDestroy and its
        // follow-up requests.
        binding.imgGoBack.setOnClickListener { onBackClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.btnAds.setOnClickListener { onBuyClick(it) }
        // The user id and coin balance come from AppPrefs, so they appear at once, before the
        // product request returns.
        binding.tvIdx.text = AppPrefs.idx

        try {
            binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(AppPrefs.coin
                .toInt())
        } catch (e: Exception) {
            binding.tvCoinnum.text = AppPrefs.coin
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Stretches the dialog window to full screen, with the DialogAnimation transitions and a
        // transparent background.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog!!.window!!.setWindowAnimations(R.style.DialogAnimation)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        dialog!!.show()

        // Init
        apiClient = HttpRequest2(requireActivity())


        // Both are cached before loadProductList runs below, as is the HTTP client just above.
        context = requireContext()
        activity = requireActivity()
        // booPopLock hides the ad button, but the showAdButton block at the end runs later and can
        // make it visible again.
        if (SvConst.booPopLock ){
            binding.btnAds.visibility = View.GONE

        }
        if (SvConst.isInstallSDK|| SvConst.istup){
            binding.linearLayout10.visibility = View.GONE

        }

        // Load product
        loadProductList()

        // AdButton
        if (!SvConst.isBtn && showAdButton) {
            // The button shows only when SvConst.isBtn is false and the constructor allowed it;
            // Glide loads its icon from SvConst.btn_ad_icon.
            Glide.with(requireActivity()).load(SvConst.btn_ad_icon).into(binding.imgBtnAds)
            binding.btnAds.visibility = View.VISIBLE
        }

    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBuyClick(view: View) {

        // Disabled for one second, so taps in that time are ignored; enableBuyButton turns it back
        // on from the main thread.
        binding.btnAds.isEnabled = false

        Handler(Looper.getMainLooper()).postDelayed({
            enableBuyButton()
        }, 1000)
        val dfBuy = BuyDialogFragment("half")
        dfBuy.buyListener = ProductBuyClickListener(this)
        // Shown on the child fragment manager, so the purchase dialog belongs to this one;
        // ProductBuyClickListener reports back when the purchase is confirmed.
        dfBuy.show(childFragmentManager, "")
    }

    private fun enableBuyButton() {
        binding.btnAds.isEnabled = true
    }

    /**
     * Listener for the catch layout. Like the other InAppAdapter listeners, it shows the loading
     * card during a purchase, hides it on dismiss, and updates the balance and calls the host when
     * a coin pack is chosen.
     */
    private class ErrorBuyListener(private val fragment: InAppDialogFragment) : InAppAdapter.InAppListener {
        override fun onLoading() {
            fragment.binding.cardviewProgressBar.visibility = View.VISIBLE
        }

        /**
         * currentcoin gets US grouping when it parses as Int and is shown raw otherwise; tvAdYears
         * is hidden either way before the host callback runs.
         */
        override fun onCoinSelected(currentcoin: String) {
            fragment.binding.tvAdYears.visibility = View.GONE
            try {
                fragment.binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(currentcoin.toInt())
            } catch (e: Exception) {
                fragment.binding.tvCoinnum.text = currentcoin
            }
            fragment.buyListener!!.onClickBuy()
        }

        override fun onDismiss() {
            fragment.binding.cardviewProgressBar.visibility = View.GONE
        }
    }

    /**
     * Listener for the product-grid layout, used until a price update swaps in ReloadBuyListener.
     */
    private class FallbackBuyListener(private val fragment: InAppDialogFragment) : InAppAdapter.InAppListener {
        override fun onLoading() {
            fragment.binding.cardviewProgressBar.visibility = View.VISIBLE
        }

        override fun onCoinSelected(currentcoin: String) {
            fragment.binding.tvAdYears.visibility = View.GONE
            try {
                fragment.binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(currentcoin.toInt())
            } catch (e: Exception) {
                fragment.binding.tvCoinnum.text = currentcoin
            }
            fragment.buyListener!!.onClickBuy()
        }

        override fun onDismiss() {
            fragment.binding.cardviewProgressBar.visibility = View.GONE
        }
    }

    /**
     * Page callback for the inner "555" layout; it keeps the wrapped banner pager looping and
     * restarts the 5-second auto-advance on each selection.
     */
    private class AutoScrollPageListener(
        private val fragment: InAppDialogFragment,
        private val handler: Handler,
        private val runnable: Runnable
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         *
         * adjust position to rotation if swift must not lower 2
         *
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Acts only once the scroll has settled on an exact page (zero pixel offset) and the
            // list was wrapped; shorter lists have no copies to jump over.
            if (fragment.banners.size < 2 || positionOffsetPixels != 0) return
            // Non-animated jumps swap a copy page for its real one; with five wrapped pages,
            // position 0 goes to 3 and position 4 goes to 1.
            if (position == 0) {
                fragment.binding.viewPager.setCurrentItem(fragment.bannerAdapter!!.banners.size - 2, false) // Move to the realli last item
            } else if (position == fragment.bannerAdapter!!.banners.size - 1) {
                fragment.binding.viewPager.setCurrentItem(1, false) // Move to the realli first item
            }
        }

        /**
         *
         * auto swift after setted miliseconds
         *
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (fragment.banners.size >= 2) {
                // Removing the pending tick before reposting keeps one tick of this runnable
                // queued, so a manual swipe restarts the 5-second wait.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 5000)
            }
            with(fragment.binding.dotTab) {
                // The indicator adapter and layout manager are rebuilt from the pager's current
                // item on every selection.
                adapter = BannerIndicatorAdapter(fragment.binding.viewPager.currentItem, fragment.banners)
                layoutManager =
                    LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }


    /**
     * ProductListUpdateListener sets this on the adapter it rebuilds after a price update.
     */
    private class ReloadBuyListener(private val fragment: InAppDialogFragment) : InAppAdapter.InAppListener {
        override fun onLoading() {
            fragment.binding.cardviewProgressBar.visibility = View.VISIBLE
        }

        override fun onCoinSelected(currentcoin: String) {
            fragment.binding.tvAdYears.visibility = View.GONE
            try {
                fragment.binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(
                    currentcoin
                        .toInt()
                )
            } catch (e: Exception) {
                fragment.binding.tvCoinnum.text = currentcoin
            }
            fragment.buyListener!!.onClickBuy()
        }

        override fun onDismiss() {
            fragment.binding.cardviewProgressBar.visibility = View.GONE
        }
    }


    /**
     * Page callback for the top-level "555" layout, with the same looping and timer steps as
     * AutoScrollPageListener.
     */
    private class ResetScrollPageListener(
        private val fragment: InAppDialogFragment,
        private val handler: Handler,
        private val runnable: Runnable
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         *
         * adjust position to rotation if swift must not lower 2
         *
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (fragment.banners.size < 2 || positionOffsetPixels != 0) return
            if (position == 0) {
                fragment.binding.viewPager.setCurrentItem(fragment.bannerAdapter!!.banners.size - 2, false) // Move to the realli last item
            } else if (position == fragment.bannerAdapter!!.banners.size - 1) {
                fragment.binding.viewPager.setCurrentItem(1, false) // Move to the realli first item
            }
        }

        /**
         *
         * auto swift after setted miliseconds
         *
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (fragment.banners.size >= 2) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 5000)
            }
            with(fragment.binding.dotTab) {
                adapter = BannerIndicatorAdapter(fragment.binding.viewPager.currentItem, fragment.banners)
                layoutManager =
                    LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }

    /**
     * Page callback for the catch layout.
     */
    private class CatchScrollPageListener(
        private val fragment: InAppDialogFragment,
        private val handler: Handler,
        private val runnable: Runnable
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         *
         * adjust position to rotation if swift must not lower 2
         *
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (fragment.banners.size < 2 || positionOffsetPixels != 0) return
            if (position == 0) {
                fragment.binding.viewPager.setCurrentItem(fragment.bannerAdapter!!.banners.size - 2, false) // Move to the realli last item
            } else if (position == fragment.bannerAdapter!!.banners.size - 1) {
                fragment.binding.viewPager.setCurrentItem(1, false) // Move to the realli first item
            }
        }

        /**
         *
         * auto swift after setted miliseconds
         *
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (fragment.banners.size >= 2) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 5000)
            }
            with(fragment.binding.dotTab) {
                adapter = BannerIndicatorAdapter(fragment.binding.viewPager.currentItem, fragment.banners)
                layoutManager =
                    LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }

    /**
     * Page callback for the product-grid layout.
     */
    private class BannerScrollPageListener(
        private val fragment: InAppDialogFragment,
        private val handler: Handler,
        private val runnable: Runnable
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         *
         * adjust position to rotation if swift must not lower 2
         *
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (fragment.banners.size < 2 || positionOffsetPixels != 0) return
            if (position == 0) {
                fragment.binding.viewPager.setCurrentItem(fragment.bannerAdapter!!.banners.size - 2, false) // Move to the realli last item
            } else if (position == fragment.bannerAdapter!!.banners.size - 1) {
                fragment.binding.viewPager.setCurrentItem(1, false) // Move to the realli first item
            }
        }

        /**
         *
         * auto swift after 5 seconds
         *
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (fragment.banners.size >= 2) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 5000)
            }
            with(fragment.binding.dotTab) {
                adapter = BannerIndicatorAdapter(fragment.binding.viewPager.currentItem, fragment.banners)
                layoutManager =
                    LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }

    /**
     * Listener for the inner "555" layout, whose grid is hidden.
     */
    private class InitialBuyListener(private val fragment: InAppDialogFragment) : InAppAdapter.InAppListener {
        override fun onLoading() {
            fragment.binding.cardviewProgressBar.visibility = View.VISIBLE
        }

        override fun onCoinSelected(currentcoin: String) {
            fragment.binding.tvAdYears.visibility = View.GONE
            try {
                fragment.binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(
                    currentcoin
                        .toInt()
                )
            } catch (e: Exception) {
                fragment.binding.tvCoinnum.text = currentcoin
            }
            fragment.buyListener!!.onClickBuy()
        }

        override fun onDismiss() {
            fragment.binding.cardviewProgressBar.visibility = View.GONE
        }
    }

    /**
     * Listener for the top-level "555" layout.
     */
    private class ProductBuyListener(private val fragment: InAppDialogFragment) : InAppAdapter.InAppListener {
        override fun onLoading() {
            fragment.binding.cardviewProgressBar.visibility = View.VISIBLE
        }

        override fun onCoinSelected(currentcoin: String) {
            fragment.binding.tvAdYears.visibility = View.GONE
            try {
                fragment.binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(
                    currentcoin
                        .toInt()
                )
            } catch (e: Exception) {
                fragment.binding.tvCoinnum.text = currentcoin
            }
            fragment.buyListener!!.onClickBuy()
        }

        override fun onDismiss() {
            fragment.binding.cardviewProgressBar.visibility = View.GONE
        }
    }

    private class ProductListUpdateListener(private val fragment: InAppDialogFragment) : InAppPurchaseManager.ProductDataListener {
        /**
         * Only newList[0] is read: each product sharing that entry's product_id gets its price_TH.
         * newList must hold at least one entry.
         */
        override fun onData(newList: ArrayList<SvInAppDataModels.Data.ProductList>) {
            for (i in 0 until fragment.products.size) {
                if (fragment.products[i].product_id == newList[0].product_id) {
                    fragment.products[i].price_TH = newList[0].price_TH
                }
            }
            // A fresh adapter over the same products list replaces the field, takes the reload
            // listener and is attached to the list.
            fragment.productAdapter = InAppAdapter(fragment.products, fragment.activity!!)
            fragment.productAdapter?.setInAppListener(ReloadBuyListener(fragment))
            fragment.binding.recyclerView.adapter = fragment.productAdapter
            // notifyDataSetChanged on the newly attached adapter redraws the grid with the patched
            // prices.
            fragment.productAdapter?.notifyDataSetChanged()

            SvConst.loge("SvInAppDialogFragment", "newList.size : ${newList.size}")
            SvConst.loge("SvInAppDialogFragment", "newList[0].price_TH : ${newList[0].price_TH}")
        }
    }


    companion object {
        const val defaultIndex = 0

    }

}
