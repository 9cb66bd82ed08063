/*
 * Shows a full-screen purchase dialog with a transparent background. It loads a product and banner
 * configuration over HTTP and shows it as a two-column product grid, plus a looping,
 * auto-advancing banner carousel with a dot indicator. onViewCreated captures the host activity
 * and context, then calls fetchProductData, which sends the request, wires the close and buy
 * buttons, and fills in the user's idx and coin balance. When the response arrives, its code and
 * the first price entry's code decide which layout is built. The shared banners and products lists
 * feed the adapters, and purchases reach the host through buyListener.
 */
package app.billing

import android.content.Context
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

import databinding.InAppBinding

import app.config.AppInfo
import app.config.AppPrefs
import app.config.HttpRequest2

import app.banner.BannerAdapter
import app.banner.BannerIndicatorAdapter
import app.banner.InAppAdapter

import dialogs.BuyDialogFragment

import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.JsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.lgsdk.models.SvInAppDataModels

import java.text.NumberFormat
import java.util.Locale

class InAppHalfDialogFragment : DialogFragment() {
    /**
     * Kotlin lazy inflates this once per fragment instance on first access, so onCreateView and
     * every callback below work on the same view tree.
     */
    val binding by lazy { InAppBinding.inflate(layoutInflater) }

    /**
     * Grid adapter over products; each response branch builds a new instance rather than updating
     * an existing one.
     */
    private var productAdapter: InAppAdapter? = null

    /**
     * Carousel adapter built over the padded banners list in whichever response branch runs.
     */
    private var bannerAdapter: BannerAdapter? = null
    /**
     * Only the initial indicator adapter; onPageSelected replaces the indicator with a fresh
     * BannerIndicatorAdapter on every page change.
     */
    private var dotAdapter: BannerIndicatorAdapter? = null

    /**
     * Assigned in onViewCreated; the response callbacks read hostActivity with !!, so they rely on
     * onViewCreated having run before the response arrives.
     */
    var hostContext: Context? = null
    var hostActivity: FragmentActivity? = null
    var requestHelper: HttpRequest2? = null

    /**
     * Banners in carousel order. For two or more source banners it is padded with a copy of the
     * last banner in front and a copy of the first at the end, e.g. [A, B, C] becomes [C, A, B, C,
     * A], so the pager can wrap without a visible jump.
     */
    private val banners = ArrayList<SvInAppDataModels.Data.BannerList>()
    /**
     * Filled only in the branch where the first price entry's code is not "555". In every other
     * branch the grid adapter receives this list empty.
     */
    private val products = ArrayList<SvInAppDataModels.Data.ProductList>()

    /**
     * Returns the lazily inflated root, so the same view tree is returned each time this is called
     * on one instance.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  = binding.root

    /**
     * Sizes the dialog window and captures the host before loading data. The order matters,
     * because fetchProductData reads requestHelper, hostContext and hostActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to fill the screen in both directions; the transparent
        // background set next lets the layout itself draw the visible panel.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        // Must be set before fetchProductData: the request is issued through requestHelper?., so a
        // null helper would silently skip the whole fetch, including the button wiring that
        // follows it.
        requestHelper = HttpRequest2(requireActivity())
        hostContext = requireContext()
        hostActivity = requireActivity()

        // The row is hidden whenever either SDK flag is set; otherwise it keeps its layout
        // visibility.
        if(SvConst.isInstallSDK || SvConst.istup){
            binding.linearLayout10.visibility = View.GONE
        }
        // Runs the request asynchronously; the button wiring and header values inside it are
        // applied immediately, before any response.
        fetchProductData()

        // The ad/buy button is made visible, with its icon loaded by Glide from btn_ad_icon, only
        // when isBtn is false; otherwise it keeps its layout visibility.
        if(!SvConst.isBtn){
            Glide.with(requireActivity()).load(SvConst.btn_ad_icon).into(binding.imgBtnAds)
            binding.btnAds.visibility = View.VISIBLE
        }
    }

    /**
     * Re-evaluated each time the dialog returns to the foreground, so a later resume can show
     * tvAdYears again even after a response branch hid it.
     */
    override fun onResume() {
        super.onResume()
        // The preference defaults to false when absent. A missing or false value shows tvAdYears,
        // and true hides it.
        if(!(AppPrefs.prefs.getPreferences(AppPrefs.context, "KEY_PREFS_FIRST_TUP", false) as Boolean)){
            binding.tvAdYears.visibility = View.VISIBLE
        }else{
            binding.tvAdYears.visibility = View.GONE
        }

        // Reset on every resume, regardless of the preference check above.
        SvConst.clickAble = true
    }

    /**
     * Wired to imgGoBack in fetchProductData; the view argument is not used.
     */
    fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Opens the purchase confirmation dialog from btnAds. On confirmation by a logged-in user, it
     * notifies the host and refreshes the coin label.
     */
    fun onBuyButtonClick(view: View) {
        // Disabling for 1000 ms absorbs a double tap, so two confirmation dialogs cannot open from
        // one quick gesture. The button is re-enabled on the main looper whether or not the dialog
        // is still open.
        binding.btnAds.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({
            enableBuyButton()
        }, 1000)
        // Shown through childFragmentManager, so the confirmation dialog belongs to this fragment
        // rather than to the activity.
        val dialog = BuyDialogFragment("full")
        val listener = object : BuyDialogFragment.PurchaseConfirmListener {
            override fun onBuy() {
                // A confirmation from a user who is not logged in does nothing here: no host
                // callback and no label refresh.
                if (AppPrefs.isLoggedIn) {
                    // buyListener must have been assigned by the host before this point, since it
                    // is dereferenced with !!.
                    buyListener!!.onClickBuy()
                    try {
                        // Formats with US grouping, e.g. "12500" becomes "12,500". A non-numeric
                        // value, or one beyond Int range such as "3000000000", throws, and the raw
                        // string is shown instead.
                        binding.tvCoinnum.text =
                            NumberFormat.getNumberInstance(Locale.US).format(AppPrefs.coin.toInt())
                    } catch (e: Exception) {
                        binding.tvCoinnum.text = AppPrefs.coin
                    }
                }
            }
        }
        // Assigned before show, so the listener is in place before the dialog can be confirmed.
        dialog.buyListener = listener

        dialog.show(childFragmentManager, "")
    }

    /**
     * Sends the product request and builds the grid and carousel from the response. It then wires
     * the close and buy buttons and fills the idx and coin header; those last steps run at once,
     * not in the callback.
     */
    private fun fetchProductData(){
        // The query carries appid from AppInfo, os=android and ver=5.0.0 appended to the
        // configured product URL; the second argument is passed as an empty string.
        requestHelper?.requestGet("${SvConst.linkSdk?.url_product}?appid=${AppInfo.appId()}&os=android&ver=5.0.0","", object :
            HttpRequest2.RequestListener {
            override fun onSuccess(message: String) {
                // The cast is non-nullable, so a parse result that is not an SvInAppDataModels
                // throws inside this callback.
                val data: SvInAppDataModels = JsonParser.parse(message, "body", message, SvInAppDataModels::class.java) as SvInAppDataModels

                // Only "101" and "555" are handled; any other response code leaves the screen
                // exactly as inflated.
                if(data.code == "101"){
                    SvConst.loge(tag = "SvInAppHalfDialogFragment", msg = "if data.code == 101")
                    // strText is written even in branches that then hide tvAdYears.
                    binding.tvAdYears.text = data.data.strText
                    // The try covers all "101" handling. A null priceList (via !!), an empty one
                    // (via [0]) or any other exception thrown inside lands in the catch, which
                    // builds the banner-only layout with a resource message.
                    try {
                        // When the first price entry's code is "555", only banners are shown:
                        // products stays empty, the grid is hidden and the server message is
                        // displayed.
                        if(data.data.priceList!![0].code == "555"){
                            SvConst.loge(tag = "SvInAppHalfDialogFragment", msg = "if data.data.PriceList!![0].code == 555")
                            binding.tvAdYears.visibility = View.GONE
                            // Each server banner is copied into a new BannerList with its image,
                            // link and type, and false as the last argument.
                            for(i in 0 until data.data.bannerPur.size){
                                banners.add(
                                    SvInAppDataModels.Data.BannerList(
                                        data.data.bannerPur[i].image_banner,
                                        data.data.bannerPur[i].link_banner,
                                        data.data.bannerPur[i].type,
                                        false
                                    )
                                )
                            }
                            // Padding needs at least two banners. Example: [A, B] becomes [B, A]
                            // after the insert at index 0, then [B, A, B, A] after appending the
                            // element now at index 1, the original first.
                            if (banners.size >= 2) {
                                banners.add(0, banners[banners.size - 1]) // Insert last item at position 0
                                banners.add(banners[1]) // Append first item at the end
                            }
                            // Two columns, vertical scrolling. In this branch products is empty
                            // and the grid is hidden below.
                            binding.recyclerView.layoutManager = GridLayoutManager(hostContext, 2, GridLayoutManager.VERTICAL, false)
                            // hostActivity!! relies on onViewCreated having assigned it before the
                            // response arrived.
                            productAdapter = InAppAdapter(products, hostActivity!!)
                            productAdapter?.listener = object :
                                InAppAdapter.InAppListener {
                                // Picking a coin pack hides tvAdYears, shows the formatted coin
                                // count with the raw-string fallback, and notifies the host, whose
                                // buyListener must be set.
                                override fun onCoinSelected(currentcoin: String) {
                                    binding.tvAdYears.visibility = View.GONE
                                    try {
                                        binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(currentcoin.toInt())
                                    }catch (e: Exception){
                                        binding.tvCoinnum.text = currentcoin
                                    }
                                    buyListener!!.onClickBuy()
                                }

                                // The adapter drives the progress card through onLoading and
                                // onDismiss.
                                override fun onLoading() {
                                    binding.cardviewProgressBar.visibility = View.VISIBLE
                                }

                                override fun onDismiss() {
                                    binding.cardviewProgressBar.visibility = View.GONE
                                }
                            }
                            binding.recyclerView.adapter = productAdapter

                            // Auto-advance timer: the runnable moves one page forward with
                            // animation. The first tick comes 5000 ms after setup, and
                            // onPageSelected re-arms it after each selection.
                            val handler = Handler(Looper.getMainLooper())
                            val runnable = Runnable {
                                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                            }
                            handler.postDelayed(runnable, 5000)

                            bannerAdapter = BannerAdapter(banners, hostActivity)
                            // Starts the indicator at 1, matching setCurrentItem(1, false) below,
                            // which is the first real banner after the leading copy.
                            dotAdapter = BannerIndicatorAdapter(1, banners)
                            binding.viewPager.adapter = bannerAdapter

                            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                                // Wrap logic runs only once a scroll has settled (offset 0 px).
                                // With the five-entry list [C, A, B, C, A], landing on 0 jumps to
                                // 3 (the real C) and landing on 4 jumps to 1 (the real A). Both
                                // jumps are non-animated, so the loop looks seamless.
                                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                                    // The guard checks the padded size, so a single banner is
                                    // never padded and never wraps.
                                    if (banners.size >= 2) {
                                        if (positionOffsetPixels == 0) {
                                            if (position == 0) {
                                                binding.viewPager.setCurrentItem(bannerAdapter!!.banners.size - 2, false)
                                            } else if (position == bannerAdapter!!.banners.size - 1) {
                                                binding.viewPager.setCurrentItem(1, false)
                                            }
                                        }
                                    }
                                }

                                // Each selection, manual or automatic, restarts the 5-second
                                // countdown and rebuilds the dot indicator.
                                override fun onPageSelected(position: Int) {
                                    super.onPageSelected(position)
                                    if (banners.size >= 2) {
                                        // Removing before reposting keeps at most one pending
                                        // advance. A manual swipe therefore restarts the full 5
                                        // seconds instead of adding a second timer.
                                        handler.removeCallbacks(runnable)
                                        handler.postDelayed(runnable, 5000)
                                    }
                                    // The indicator receives the pager's currentItem, an index
                                    // into the padded list, and gets a new horizontal layout
                                    // manager each time.
                                    binding.dotTab.adapter = BannerIndicatorAdapter(binding.viewPager.currentItem,banners)
                                    binding.dotTab.layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
                                }
                            })
                            // Non-animated start at index 1 skips the leading copy; the callback
                            // is registered first so it sees this move.
                            binding.viewPager.setCurrentItem(1, false)

                            binding.dotTab.layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
                            binding.dotTab.adapter = dotAdapter


                            // Banner-only layout: grid hidden, alert shown with the server
                            // message, progress card dismissed.
                            binding.recyclerView.visibility = View.GONE
                            binding.tvTextalert.visibility = View.VISIBLE
                            binding.cardviewProgressBar.visibility = View.GONE
                            binding.tvTextalert.text = data.message
                        }else{
                            SvConst.loge(tag = "SvInAppHalfDialogFragment", msg = "else data.data.PriceList!![0].code == 555")
                            // Normal purchase branch: each price entry becomes a ProductList with
                            // coin, both prices and product_id, and empty strings for the last
                            // three fields.
                            for(i in 0 until data.data.priceList.size){
                                products.add(
                                    SvInAppDataModels.Data.ProductList(
                                        data.data.priceList[i].coin,
                                        data.data.priceList[i].price_TH,
                                        data.data.priceList[i].price_USD,
                                        data.data.priceList[i].product_id,
                                        "",
                                        "",
                                        ""
                                    )
                                )
                            }

                            //get banner data
                            for(i in 0 until data.data.bannerPur.size){
                                banners.add(
                                    SvInAppDataModels.Data.BannerList(
                                        data.data.bannerPur[i].image_banner,
                                        data.data.bannerPur[i].link_banner,
                                        data.data.bannerPur[i].type,
                                        false
                                    )
                                )
                            }

                            // The store query is made with the freshly filled products list; its
                            // result comes back through productListener.
                            val iap = InAppPurchaseManager(requireActivity())
                            iap.queryProductDetails(products)
                            iap.productListener = object : InAppPurchaseManager.ProductDataListener {
                                // Only newList[0] is read, so newList must have at least one
                                // entry. Its price_TH is copied onto every product with the same
                                // product_id. Example: if newList[0] has product_id "p2", only
                                // products whose product_id is "p2" get the new price.
                                override fun onData(newList: ArrayList<SvInAppDataModels.Data.ProductList>) {
                                    for(i in 0 until products.size){
                                        if (products[i].product_id == newList[0].product_id) {
                                            products[i].price_TH = newList[0].price_TH
                                        }
                                    }

                                    // A new adapter is built over the same products list with the
                                    // same listener behaviour, then notified of the changed data.
                                    productAdapter = InAppAdapter(products, hostActivity!!)
                                    productAdapter?.let { adapter ->
                                        adapter.listener = object : InAppAdapter.InAppListener {
                                            override fun onCoinSelected(currentcoin: String) {
                                                binding.tvAdYears.visibility = View.GONE
                                                try {
                                                    binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(currentcoin.toInt())
                                                }catch (e: Exception){
                                                    binding.tvCoinnum.text = currentcoin
                                                }
                                                buyListener!!.onClickBuy()
                                            }

                                            override fun onLoading() {
                                                binding.cardviewProgressBar.visibility = View.VISIBLE
                                            }

                                            override fun onDismiss() {
                                                binding.cardviewProgressBar.visibility = View.GONE
                                            }
                                        }
                                    }
                                    productAdapter?.notifyDataSetChanged()

                                    // Logs the size of the store result and its first price.
                                    SvConst.loge("SvInAppDialogFragment", "newList.size : ${newList.size}")
                                    SvConst.loge("SvInAppDialogFragment", "newList[0].price_TH : ${newList[0].price_TH}")
                                }
                            }

                            //banner
                            if (banners.size >= 2) {
                                banners.add(0, banners[banners.size - 1]) // Insert last item at position 0
                                banners.add(banners[1]) // Append first item at the end
                            }
                            // Here the grid shows the filled products list and stays visible.
                            binding.recyclerView.layoutManager = GridLayoutManager(hostContext, 2, GridLayoutManager.VERTICAL, false)
                            productAdapter = InAppAdapter(products, hostActivity!!)
                            productAdapter?.let { adapter ->
                                adapter.listener = object : InAppAdapter.InAppListener {
                                    override fun onCoinSelected(currentcoin: String) {
                                        binding.tvAdYears.visibility = View.GONE
                                        try {
                                            binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(currentcoin.toInt())
                                        }catch (e: Exception){
                                            binding.tvCoinnum.text = currentcoin
                                        }
                                        // Same coin-pick handling as elsewhere; buyListener must
                                        // be non-null.
                                        buyListener!!.onClickBuy()
                                    }

                                    override fun onLoading() {
                                        binding.cardviewProgressBar.visibility = View.VISIBLE
                                    }

                                    override fun onDismiss() {
                                        binding.cardviewProgressBar.visibility = View.GONE
                                    }
                                }
                            }
                            binding.recyclerView.adapter = productAdapter

                            val handler = Handler(Looper.getMainLooper())
                            val runnable = Runnable {
                                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                            }
                            // Same 5-second auto-advance timer, armed once here and re-armed in
                            // onPageSelected.
                            handler.postDelayed(runnable, 5000)

                            bannerAdapter = BannerAdapter(banners, hostActivity)
                            dotAdapter = BannerIndicatorAdapter(1, banners)
                            binding.viewPager.adapter = bannerAdapter

                            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                                    // Same wrap rule: a settled scroll on the leading copy jumps
                                    // to size - 2, and one on the trailing copy jumps to 1.
                                    if (banners.size >= 2) {
                                        if (positionOffsetPixels == 0) {
                                            if (position == 0) {
                                                binding.viewPager.setCurrentItem(bannerAdapter!!.banners.size - 2, false)
                                            } else if (position == bannerAdapter!!.banners.size - 1) {
                                                binding.viewPager.setCurrentItem(1, false)
                                            }
                                        }
                                    }
                                }

                                override fun onPageSelected(position: Int) {
                                    super.onPageSelected(position)
                                    // Restarts the countdown on every selection so only one
                                    // advance is ever pending.
                                    if (banners.size >= 2) {
                                        handler.removeCallbacks(runnable)
                                        handler.postDelayed(runnable, 5000)
                                    }
                                    binding.dotTab.adapter = BannerIndicatorAdapter(binding.viewPager.currentItem,banners)
                                    binding.dotTab.layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
                                }
                            })
                            // Opens on the first real banner.
                            binding.viewPager.setCurrentItem(1, false)

                            binding.dotTab.layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
                            binding.dotTab.adapter = dotAdapter

                            // Unlike the banner-only branches, the grid and alert are left as laid
                            // out; only the progress card is hidden.
                            binding.cardviewProgressBar.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        // Fallback when the "101" handling throws: builds the banner-only layout.
                        // Banners are appended again here, after anything added before the
                        // exception.
                        binding.tvAdYears.visibility = View.GONE
                        for(i in 0 until data.data.bannerPur.size){
                            banners.add(
                                SvInAppDataModels.Data.BannerList(
                                    data.data.bannerPur[i].image_banner,
                                    data.data.bannerPur[i].link_banner,
                                    data.data.bannerPur[i].type,
                                    false
                                )
                            )
                        }
                        // Same padding rule as above: two or more banners gain a leading copy of
                        // the last and a trailing copy of the first.
                        if (banners.size >= 2) {
                            banners.add(0, banners[banners.size - 1]) // Insert last item at position 0
                            banners.add(banners[1]) // Append first item at the end
                        }
                        binding.recyclerView.layoutManager = GridLayoutManager(hostContext, 2, GridLayoutManager.VERTICAL, false)
                        productAdapter = InAppAdapter(products, hostActivity!!)
                        productAdapter?.listener = object :
                            InAppAdapter.InAppListener {
                            override fun onCoinSelected(currentcoin: String) {
                                binding.tvAdYears.visibility = View.GONE
                                try {
                                    binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(currentcoin.toInt())
                                }catch (e: Exception){
                                    binding.tvCoinnum.text = currentcoin
                                }
                                // buyListener must be assigned by the host before a coin pack can
                                // be picked.
                                buyListener!!.onClickBuy()
                            }

                            override fun onLoading() {
                                binding.cardviewProgressBar.visibility = View.VISIBLE
                            }

                            override fun onDismiss() {
                                binding.cardviewProgressBar.visibility = View.GONE
                            }
                        }
                        binding.recyclerView.adapter = productAdapter

                        val handler = Handler(Looper.getMainLooper())
                        val runnable = Runnable {
                            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                        }
                        // Starts the 5-second auto-advance for this branch's carousel.
                        handler.postDelayed(runnable, 5000)

                        bannerAdapter = BannerAdapter(banners, hostActivity)
                        dotAdapter = BannerIndicatorAdapter(1, banners)
                        binding.viewPager.adapter = bannerAdapter

                        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                                // Same settled-scroll wrap between the copies and the real first
                                // and last banners.
                                if (banners.size >= 2) {
                                    if (positionOffsetPixels == 0) {
                                        if (position == 0) {
                                            binding.viewPager.setCurrentItem(bannerAdapter!!.banners.size - 2, false)
                                        } else if (position == bannerAdapter!!.banners.size - 1) {
                                            binding.viewPager.setCurrentItem(1, false)
                                        }
                                    }
                                }
                            }

                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                // The timer is re-armed only when there are at least two padded
                                // entries.
                                if (banners.size >= 2) {
                                    handler.removeCallbacks(runnable)
                                    handler.postDelayed(runnable, 5000)
                                }
                                binding.dotTab.adapter = BannerIndicatorAdapter(binding.viewPager.currentItem,banners)
                                binding.dotTab.layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
                            }
                        })
                        // Selects the first real banner without animation.
                        binding.viewPager.setCurrentItem(1, false)

                        binding.dotTab.layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
                        binding.dotTab.adapter = dotAdapter

                        binding.recyclerView.visibility = View.GONE
                        binding.tvTextalert.visibility = View.VISIBLE
                        binding.cardviewProgressBar.visibility = View.GONE
                        // Unlike the other banner-only branches, the alert text comes from a
                        // string resource rather than from the server message.
                        binding.tvTextalert.text = getString(R.string.text_close_tup)
                    }
                }else{
                    // Top-level "555" response: same banner-only layout as the price-code "555"
                    // case, showing the server message; products stays empty.
                    if(data.code == "555"){
                        SvConst.loge(tag = "SvInAppHalfDialogFragment", msg = "else if data.code == 555")
                        binding.tvAdYears.visibility = View.GONE
                        for(i in 0 until data.data.bannerPur.size){
                            banners.add(
                                SvInAppDataModels.Data.BannerList(
                                    data.data.bannerPur[i].image_banner,
                                    data.data.bannerPur[i].link_banner,
                                    data.data.bannerPur[i].type,
                                    false
                                )
                            )
                        }
                        // Banners are padded for looping only when there are at least two.
                        if (banners.size >= 2) {
                            banners.add(0, banners[banners.size - 1]) // Insert last item at position 0
                            banners.add(banners[1]) // Append first item at the end
                        }
                        binding.recyclerView.layoutManager = GridLayoutManager(hostContext, 2, GridLayoutManager.VERTICAL, false)
                        productAdapter = InAppAdapter(products, hostActivity!!)
                        productAdapter?.listener = object :
                            InAppAdapter.InAppListener {
                            override fun onCoinSelected(currentcoin: String) {
                                binding.tvAdYears.visibility = View.GONE
                                try {
                                    binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(currentcoin.toInt())
                                }catch (e: Exception){
                                    binding.tvCoinnum.text = currentcoin
                                }
                                // Coin picks still notify the host here, although the grid is
                                // hidden below.
                                buyListener!!.onClickBuy()
                            }

                            override fun onLoading() {
                                binding.cardviewProgressBar.visibility = View.VISIBLE
                            }

                            override fun onDismiss() {
                                binding.cardviewProgressBar.visibility = View.GONE
                            }
                        }
                        binding.recyclerView.adapter = productAdapter

                        val handler = Handler(Looper.getMainLooper())
                        val runnable = Runnable {
                            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                        }
                        // Auto-advance for this branch, re-armed in onPageSelected.
                        handler.postDelayed(runnable, 5000)

                        bannerAdapter = BannerAdapter(banners, hostActivity)
                        dotAdapter = BannerIndicatorAdapter(1, banners)
                        binding.viewPager.adapter = bannerAdapter

                        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                                // Wrap applies only after the scroll settles, with non-animated
                                // jumps to the matching real banner.
                                if (banners.size >= 2) {
                                    if (positionOffsetPixels == 0) {
                                        if (position == 0) {
                                            binding.viewPager.setCurrentItem(bannerAdapter!!.banners.size - 2, false)
                                        } else if (position == bannerAdapter!!.banners.size - 1) {
                                            binding.viewPager.setCurrentItem(1, false)
                                        }
                                    }
                                }
                            }

                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                // One pending advance at a time; each selection restarts the
                                // 5-second delay.
                                if (banners.size >= 2) {
                                    handler.removeCallbacks(runnable)
                                    handler.postDelayed(runnable, 5000)
                                }
                                binding.dotTab.adapter = BannerIndicatorAdapter(binding.viewPager.currentItem,banners)
                                binding.dotTab.layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
                            }
                        })
                        // Begins on the first real banner.
                        binding.viewPager.setCurrentItem(1, false)

                        binding.dotTab.layoutManager = LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false)
                        binding.dotTab.adapter = dotAdapter

                        // Banner-only layout: grid hidden, alert shown, progress card dismissed.
                        binding.recyclerView.visibility = View.GONE
                        binding.tvTextalert.visibility = View.VISIBLE
                        binding.cardviewProgressBar.visibility = View.GONE
                        binding.tvTextalert.text = data.message
                    }
                }
            }

            // Failures are ignored: no retry, and every view keeps its current state.
            override fun onFailed(message: String) {}
        })

        // Wired synchronously when the fetch starts, so both buttons respond whether or not the
        // request succeeds.
        binding.imgGoBack.setOnClickListener { onCloseClick(it) }

        binding.btnAds.setOnClickListener { onBuyButtonClick(it) }

        // Header values come from AppPrefs; the coin count uses the same US grouping with the
        // raw-string fallback.
        binding.tvIdx.text = AppPrefs.idx
        try {
            binding.tvCoinnum.text = NumberFormat.getNumberInstance(Locale.US).format(AppPrefs.coin.toInt())
        }catch (e: Exception){
            binding.tvCoinnum.text = AppPrefs.coin
        }
    }

    /**
     * Called by the delayed post in onBuyButtonClick, 1000 ms after the button was disabled.
     */
    private fun enableBuyButton() {
        binding.btnAds.isEnabled = true
    }

    /**
     * Cancels through requestHelper before the fragment is destroyed; the safe call skips this if
     * onViewCreated never ran.
     */
    override fun onDestroy() {
        requestHelper?.cancel()
        super.onDestroy()
    }

    /**
     * Callback to the host, invoked after a logged-in user confirms a purchase and each time a
     * coin pack is picked in the grid.
     */
    interface OnBuyListener {
        fun onClickBuy()
    }

    /**
     * Set by the host. Every call site uses !!, so it must be assigned before the user can confirm
     * a purchase or pick a coin pack.
     */
    var buyListener: OnBuyListener? = null
}
