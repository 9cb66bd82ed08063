/*
 * Lists the coin packs for sale and runs the whole purchase when a row is tapped. A tap posts an
 * encrypted pre-order request, and the reply's order number, with the row's product id, starts
 * Play billing through InAppPurchaseManager. After a successful purchase, a signed hide-ads
 * request returns the unlock state, which is saved in preferences and SvConst. The host follows
 * progress through InAppListener, and the global SvConst.clickAble flag blocks new taps while that
 * chain runs.
 */
package app.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.billing.InAppPurchaseManager
import app.config.AesEncryptor
import app.config.AppInfo
import app.config.AppPrefs
import app.config.HttpRequest2
import app.config.Md5Hasher
import databinding.ItemInappBinding
import com.google.gson.Gson
import com.sollemex.centersdk.R
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.center.sub.models.SvSubDetailUnlockModels
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import com.sollemex.view.lgsdk.models.SvOrderInAppModels
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

class InAppAdapter(
    listOfItem: ArrayList<SvInAppDataModels.Data.ProductList>,
    mContext: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ItemViewHolder(val binding: ItemInappBinding) : RecyclerView.ViewHolder(binding.root)

    private val items: ArrayList<SvInAppDataModels.Data.ProductList>
    private val activity: FragmentActivity
    private val tags: String = "a"
    /**
     * Replaced by a new client on every bind, so a tap handler uses whichever client was created
     * most recently, not necessarily the one from its own bind.
     */
    private var apiService: HttpRequest2?= null

    /**
     * Without a listener, taps still run the purchase but the host gets no loading, dismiss or
     * coin callbacks.
     */
    var listener: InAppListener?=null
    fun setInAppListener(l: InAppListener) { listener = l }

    init {
        this.items = listOfItem
        this.activity = mContext
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        SvConst.loge(tags, "onBindViewHolder : " + items[position].price_TH)
        apiService = HttpRequest2(this@InAppAdapter.activity)

        if(holder is ItemViewHolder){
            // Strips everything except digits, dots and commas and parses the rest as a US-format
            // BigDecimal, so "1,500 Coins" becomes 1500 and is shown as "1,500"; a null field
            // leaves the value null.
            val p = items[position].coin?.let {
                val format = NumberFormat.getNumberInstance(Locale.US)
                if (format is DecimalFormat) {
                    format.setParseBigDecimal(true)
                }
                format.parse(it.replace("[^\\d.,]".toRegex(), "")) as BigDecimal
            }
            val price = items[position].price_TH?.let {
                val format = NumberFormat.getNumberInstance(Locale.US)
                if (format is DecimalFormat) {
                    format.setParseBigDecimal(true)
                }
                format.parse(it.replace("[^\\d.,]".toRegex(), "")) as BigDecimal
            }
            // If reformatting throws, the model's raw strings are shown unchanged.
            try {
                holder.binding.tvNumCoin.text = NumberFormat.getNumberInstance(Locale.US).format(p)
                holder.binding.tvNumBaht.text = NumberFormat.getNumberInstance(Locale.US).format(price)
            }catch (e: Exception){
                holder.binding.tvNumCoin.text = items[position].coin
                holder.binding.tvNumBaht.text = items[position].price_TH
            }

            holder.itemView.setOnClickListener {
                // Taps are ignored while a purchase chain runs: the flag turns false once the
                // request below is posted and goes back to true only in the failure or
                // purchase-result callbacks.
                if (SvConst.clickAble) {

                    listener?.onLoading()

                    // The coin amount and USD price are encrypted and added only when present,
                    // while the stored id_wc is always encrypted and sent.
                    val paramsStore1UID = SvParamUtil.paramsUid
                    paramsStore1UID["os"] =  "android"
                    paramsStore1UID["appid"] =  AppInfo.appId
                    val str = items[position].coin
                    str?.let { paramsStore1UID["point"] =  AesEncryptor.encrypt(it) }
                    val str2 = items[position].price_USD
                    str2?.let { paramsStore1UID["price"] =  AesEncryptor.encrypt(it) }
                    val currentId = AppPrefs.prefs!!.getPreferences(AppPrefs.context, AppPrefs.KEY_PREFS_ID_WC,"")
                        .toString()
                    paramsStore1UID["id_wc"] =  AesEncryptor.encrypt(currentId)

                    apiService?.requestPost(
                        SvConst.linkSdk?.pre_product!!,
                        ":443",
                        paramsStore1UID,
                        object : HttpRequest2.RequestListener {
                            // The reply's order number goes, with the row's product id, into a
                            // fresh InAppPurchaseManager, which reports back through the listener
                            // set below.
                            override fun onSuccess(body: String) {
                                listener?.onDismiss()
                                val parseBanks = Gson().fromJson(body,
                                    SvOrderInAppModels::class.java)

                                // Initialize Purchase Manager
                                val purchaseManager = InAppPurchaseManager(activity)
                                purchaseManager.resultListener = object : InAppPurchaseManager.PurchaseResultListener {
                                    override fun onPurchaseSuccess(currentcoin: String) {
                                        // Update prefs and send unlock API
                                        val paramsHideAds = SvParamUtil.paramsUid
                                        // The hide-ads request carries the encrypted timestamp and
                                        // an MD5 signature over a fixed prefix, the user idx, the
                                        // app id and that same timestamp, joined by vertical bars.
                                        paramsHideAds["ts"] =  AesEncryptor.encrypt(SvConst.timeStamp)
                                        val sign = Md5Hasher.md5("HideAdsinfo|${AppPrefs.idx}|${AppInfo.appId}|${SvConst.timeStamp}")
                                        paramsHideAds["sign"] =  sign

                                        apiService?.requestPost(SvConst.linkSdk?.url_hideads!!,
                                            "",
                                            paramsHideAds,
                                            object : HttpRequest2.RequestListener {
                                                override fun onSuccess(body: String) {
                                                    val bodyHideads =
                                                        Gson().fromJson(
                                                            body,
                                                            SvSubDetailUnlockModels::class.java
                                                        )
                                                    // A returned expiredate means unlocked: the check
                                                    // listener is told, the global unlock flag is set
                                                    // and the date is stored; otherwise the stored date
                                                    // is blanked.
                                                    bodyHideads.data.expiredate?.let {
                                                        SvCenterShow.mCheckListener?.onCheckUnlock(true)
                                                        SvConst.unlock = true
                                                        AppPrefs.prefs?.setPreferences(AppPrefs.context, AppPrefs.KEY_PREFS_EXP_DATE, bodyHideads.data.expiredate!!)
                                                    } ?: run {
                                                        AppPrefs.prefs!!.setPreferences(AppPrefs.context, AppPrefs.KEY_PREFS_EXP_DATE, "")
                                                    }
                                                }

                                                override fun onFailed(s: String) {
                                                    SvConst.showToast(s);
                                                }

                                            })

                                        // These run right after the hide-ads request is posted,
                                        // without waiting for its reply, so the host hears of the
                                        // purchase and taps re-enable before the unlock state is
                                        // known.
                                        listener?.onCoinSelected(currentcoin)
                                        listener?.onDismiss()
                                        SvConst.clickAble = true
                                    }

                                    // A cleared purchase brings back the loading state without
                                    // re-enabling taps.
                                    override fun onPurchaseCleared() {
                                        listener?.onLoading()
                                    }
                                    override fun onPurchaseFailed() {
                                        listener?.onDismiss()
                                        SvConst.clickAble = true;
                                    }
                                }
                                // Billing starts only when the row has a product id.
                                val productId = items[position].product_id
                                if (productId != null) {
                                    purchaseManager.initializeBilling(productId,
                                        parseBanks.data.order_no)
                                }
                                SvConst.loge(tags, "onSuccess run")
                            }

                            // A failed pre-order only re-enables taps and logs the message; no
                            // listener callback is made.
                            override fun onFailed(s: String) {
                                SvConst.clickAble = true;
                                SvConst.loge(tags, "OK t : $s")
                            }
                        })
                    // Blocks further taps until one of the callbacks above sets the flag back to
                    // true.
                    SvConst.clickAble = false;
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates sv_item_inapp without attaching it, since RecyclerView attaches rows itself,
        // then binds ItemInappBinding to the view.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sv_item_inapp, parent, false)
        val layoutBinding = ItemInappBinding.bind(view)
        return ItemViewHolder(layoutBinding)
    }

    /**
     * onLoading fires when a tap starts work or a purchase is cleared, and onDismiss when the
     * pre-order succeeds or the purchase ends. onCoinSelected carries the value reported by a
     * successful purchase.
     */
    interface InAppListener {
        fun onLoading()
        fun onDismiss()
        fun onCoinSelected(currentcoin: String)
    }
}
