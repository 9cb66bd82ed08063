/*
 * Shows a list of offers that unlock hidden ads, and runs the purchase flow when the user taps
 * one. onBindViewHolder fills each row from detailUnlock[0].unlock and sends row taps to
 * onUnlockClick. That method branches on login state and coin balance: a logged-out user goes to
 * the login screen, a user with no coins gets a host dismissal or a product-list request, and
 * anyone else gets a confirmation dialog. Confirming posts an encrypted, signed request, and
 * HideAdsResponseCallback stores the returned balance and expiry and then notifies the host. Each
 * tap disables the row button, and delayed main-thread runnables or the ready dialog re-enable it.
 * setListener must be called before any tap that reaches mClickUnlock.
 */
package adapters

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.billing.InAppDialogFragment
import app.billing.InAppPurchaseManager
import app.config.AesEncryptor
import app.config.AppInfo
import app.config.AppPrefs
import app.config.HttpRequest2
import app.config.Md5Hasher
import app.store.PriceListAccessor
import com.sollemex.centersdk.R
import com.sollemex.centersdk.databinding.ItemDesAdBinding
import com.sollemex.data.JsonParser
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.center.sub.models.SvSubDetailHideModels
import com.sollemex.view.center.sub.models.SvSubDetailUnlockModels
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import com.sollemex.view.login.SvLoginActivity
import dialogs.AlertDialogFragment
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Only the first element of detailUnlock is read, and each of its unlock entries must be an
 * ArrayDetail or the casts below throw; screen picks the zero-coin behaviour, with "full", "half"
 * and "split" handled explicitly.
 */
class DetailUnlockAdapter(
    val mActivity: FragmentActivity,
    val detailUnlock: ArrayList<SvSubDetailUnlockModels.Data.ArrayUnlock>,
    val screen: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = "f"
    /**
     * Stays null until the first bind and is replaced at every bind; any request made through ?.
     * is skipped silently while it is null.
     */
    private var apiClient: HttpRequest2? = null
    /**
     * Read in the "full" and "half" zero-coin paths and after every hide-ads response, so an unset
     * listener throws UninitializedPropertyAccessException there.
     */
    lateinit var mClickUnlock: UnlockClickListener
    fun setListener(l: UnlockClickListener) { mClickUnlock = l }

    companion object {
        /**
         * This method, restoreButtonAfterPurchase and enableButton all do the same thing,
         * re-enabling lnDetail; each casts to UnlockViewHolder, so any other holder type throws
         * ClassCastException.
         */
        fun restoreButtonAfterDialog(holder: RecyclerView.ViewHolder) {
            (holder as UnlockViewHolder).binding.lnDetail.isEnabled = true
        }

        fun restoreButtonAfterPurchase(holder: RecyclerView.ViewHolder) {
            (holder as UnlockViewHolder).binding.lnDetail.isEnabled = true
        }

        /**
         * position is the index captured at bind time and is used directly into
         * detailUnlock[0].unlock, so it must still match the bound row.
         */
        fun onUnlockClick(
            holder: RecyclerView.ViewHolder,
            adapter: DetailUnlockAdapter,
            position: Int,
            it: View
        ) {
            // Disable the button to block repeated taps; each path re-enables it after a delay
            (holder as UnlockViewHolder).binding.lnDetail.isEnabled = false

            // Login is checked first, so a logged-out user never reaches the coin check or the
            // confirmation dialog.
            if (!AppPrefs.isLoggedIn) {
                val enableButtonRunnable = Runnable { enableButton(holder) }
                // The handler is bound to the main looper so the view is touched on the UI thread;
                // after 1000 ms the button works again for a user coming back from login.
                Handler(Looper.getMainLooper()).postDelayed(enableButtonRunnable, 1000)
                val intent = Intent(adapter.mActivity, SvLoginActivity::class.java)
                adapter.mActivity.startActivity(intent)
            } else if (AppPrefs.coin.toInt() <= 0) {
                // When isPurInApp is true, this branch only schedules the re-enable below and
                // shows nothing.
                if (!SvConst.isPurInApp) {
                    // "full" and "half" hand control back to the host; "split" fetches the product
                    // list; any other screen value shows nothing.
                    when (adapter.screen) {
                        "full",
                        "half" -> adapter.mClickUnlock.onDismiss()

                        "split" -> adapter.apiClient?.requestGet(
                            "${SvConst.linkSdk?.url_product}?appid=${AppInfo.appId}&os=android&ver=5.0.0",
                            "",
                            UnlockPurchaseCallback(adapter)
                        )
                    }
                }
                // Scheduled whichever screen branch ran, including when no request or dismissal
                // happened.
                val restoreButtonRunnable = Runnable { restoreButtonAfterDialog(holder) }
                Handler(Looper.getMainLooper()).postDelayed(restoreButtonRunnable, 1000)
            } else {
                val dialog = AlertDialogFragment("Buy_Unlock_Ad")
                val restorePurchaseButton =
                    Runnable { restoreButtonAfterPurchase(holder) }
                // The button comes back after 1 s whether or not the dialog has been answered.
                Handler(Looper.getMainLooper()).postDelayed(restorePurchaseButton, 1000)
                // "day" and "price" carry the selected row's details and price into the dialog.
                val bundle = Bundle()
                bundle.putString(
                    "day",
                    (adapter.detailUnlock[0].unlock[position] as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail).details
                )
                bundle.putString(
                    "price",
                    (adapter.detailUnlock[0].unlock[position] as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail).price
                )
                dialog.arguments = bundle
                // The listener keeps the dialog, adapter, position and holder so the purchase
                // request and its response can reach the same row and dialog.
                dialog.clickListener = HideAdsClickListener(dialog, adapter, position, holder)
                dialog.show(adapter.mActivity.supportFragmentManager, "")
            }
        }

        fun enableButton(holder: RecyclerView.ViewHolder) {
            (holder as UnlockViewHolder).binding.lnDetail.isEnabled = true
        }
    }

    class HideAdsClickListener(
        private val dialog: AlertDialogFragment,
        private val adapter: DetailUnlockAdapter,
        private val position: Int,
        private val holder: RecyclerView.ViewHolder
    ) : AlertDialogFragment.DialogActionListener {
        /**
         * Runs when the user confirms the purchase in the "Buy_Unlock_Ad" dialog.
         */
        override fun onClickYes() {
            val params = SvParamUtil.paramsUid
            // Duration, coin and timestamp are each sent AES-encrypted, while the signature below
            // hashes the same values in plain text.
            params["duration"] =
                AesEncryptor.encrypt((adapter.detailUnlock[0].unlock[position] as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail).details)
            params["coin"] =
                AesEncryptor.encrypt((adapter.detailUnlock[0].unlock[position] as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail).price)
            params["ts"] = AesEncryptor.encrypt(SvConst.timeStamp)
            // Request signature over the plain values, joined by '|'
            params["sign"] =
                Md5Hasher.md5("HideAds|${AppPrefs.idx}|${AppInfo.appId}|${(adapter.detailUnlock[0].unlock[position] as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail).details}|${(adapter.detailUnlock[0].unlock[position] as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail).price}|${SvConst.timeStamp}")

            // If linkSdk or its url_buy_hideads is null, !! throws NullPointerException before any
            // request is sent.
            adapter.apiClient?.requestPost(
                SvConst.linkSdk?.url_buy_hideads!!,
                "",
                params,
                HideAdsResponseCallback(adapter, dialog, holder)
            )
        }

        class HideAdsResponseCallback(
            private val adapter: DetailUnlockAdapter,
            private val dialog: AlertDialogFragment,
            private val holder: RecyclerView.ViewHolder
        ) : HttpRequest2.RequestListener {
            override fun onSuccess(resp: String) {
                // The parsed body is cast to SvSubDetailHideModels; a result of another type
                // throws ClassCastException.
                val response =
                    JsonParser.parse(
                        resp,
                        "body",
                        resp,
                        SvSubDetailHideModels::class.java
                    ) as SvSubDetailHideModels
                // Only code "101" changes stored state; a null point or expiredate leaves the
                // saved value as it was.
                if (response.code == "101") {
                    response.data.point?.let { AppPrefs.coin = it }
                    response.data.expiredate?.let { AppPrefs.expDate = it }
                    SvConst.unlock = true

                    // The follow-up dialog's listener holds the same row holder, so confirming it
                    // re-enables this row and reports the unlock.
                    val readyDialog = AlertDialogFragment("Buy_Unlock_Ad_ready")
                    readyDialog.clickListener = ReadyDialogListener(holder, readyDialog)
                    readyDialog.show(adapter.mActivity.supportFragmentManager, "")

                    // The message shown is the server's own, taken from the parsed response.
                    Toast.makeText(adapter.mActivity, response.message, Toast.LENGTH_SHORT).show()
                } else if (response.code == "209" && !SvConst.isPurInApp) {
                    // Not enough coins: offer the coin purchase unless on the full screen
                    when (adapter.screen) {
                        "full" -> adapter.mClickUnlock.onDismiss()

                        else -> adapter.apiClient?.requestGet(
                            "${SvConst.linkSdk?.url_product}?appid=${AppInfo.appId}&os=android&ver=5.0.0",
                            "",
                            PurchaseDialogCallback(adapter)
                        )
                    }
                }
                // Runs for every parsed response code, so the confirmation dialog closes and the
                // host's onClickYes fires even when neither branch above matched.
                dialog.dismiss()
                adapter.mClickUnlock.onClickYes()
            }

            /**
             * Handles the product list fetched after a "209" reply; its processing is the same as
             * UnlockPurchaseCallback's.
             */
            class PurchaseDialogCallback(private val adapter: DetailUnlockAdapter) :
                HttpRequest2.RequestListener {
                override fun onSuccess(resp: String) {
                    val response =
                        JsonParser.parse(
                            resp,
                            "body",
                            resp,
                            SvInAppDataModels::class.java
                        ) as SvInAppDataModels
                    if (response.code == "101") {
                        val productList = arrayListOf<SvInAppDataModels.Data.ProductList>()
                        // A null priceList makes !! throw; each price entry is copied with its
                        // coin, USD price and product id, and the literal placeholders fill the
                        // remaining fields.
                        for (i in response.data.priceList?.indices!!) {
                            productList.add(
                                SvInAppDataModels.Data.ProductList(
                                    PriceListAccessor.getPriceAt(response, i).coin,
                                    "000",
                                    PriceListAccessor.getPriceAt(response, i).price_USD,
                                    PriceListAccessor.getPriceAt(response, i).product_id,
                                    "",
                                    "",
                                    ""
                                )
                            )
                        }
                        val inappBilling = InAppPurchaseManager(adapter.mActivity)
                        inappBilling.queryProductDetails(productList)
                        inappBilling.productListener =
                            object : InAppPurchaseManager.ProductDataListener {
                                // Only newList[0] is matched: for ids [a, b, c] and newList[0]
                                // with id b, only b's price_TH changes, and an empty newList
                                // throws IndexOutOfBoundsException.
                                override fun onData(newList: ArrayList<SvInAppDataModels.Data.ProductList>) {
                                    for (i in 0 until productList.size) {
                                        if (productList[i].product_id == newList[0].product_id) {
                                            productList[i].price_TH = newList[0].price_TH
                                        }
                                    }

                                    SvConst.loge(
                                        "SvInAppDialogFragment",
                                        "newList.size : ${newList.size}"
                                    )
                                    SvConst.loge(
                                        "SvInAppDialogFragment",
                                        "newList[0].price_TH : ${newList[0].price_TH}"
                                    )
                                }
                            }
                        // The dialog is shown at once, without waiting for onData to fill in
                        // price_TH.
                        val inAppDialogFragment = InAppDialogFragment(
                            false,
                            "Tup",
                            ""
                        )
                        inAppDialogFragment.buyListener = object : InAppDialogFragment.OnClickBuyListener {
                            override fun onClickBuy() {}
                        }
                        inAppDialogFragment.show(adapter.mActivity.supportFragmentManager, "")
                    }
                }

                override fun onFailed(error: String) {
                    SvConst.showToast(error)
                }
            }

            /**
             * A failed hide-ads request shows nothing, leaves the confirmation dialog open and
             * does not call the host listener.
             */
            override fun onFailed(error: String) {}

            class ReadyDialogListener(
                private val holder: RecyclerView.ViewHolder,
                private val readyDialog: AlertDialogFragment
            ) :
                AlertDialogFragment.DialogActionListener {
                /**
                 * Re-enables the row, reports a successful unlock to SvCenterShow's listener if
                 * one is set, then closes this dialog.
                 */
                override fun onClickYes() {
                    (holder as UnlockViewHolder).binding.lnDetail.isEnabled = true
                    SvCenterShow.mCheckListener?.onCheckUnlock(true)
                    readyDialog.dismiss()
                }

                override fun onClickBack() {}

                override fun onDismiss() {}
            }
        }

        /**
         * Back closes the confirmation dialog without sending a request; the 1 s runnable has
         * already restored the button.
         */
        override fun onClickBack() {
            dialog.dismiss()
        }

        override fun onDismiss() {}
    }

    /**
     * Handles the product list fetched from the "split" zero-coin path: it builds the product
     * entries, queries billing details and opens the coin purchase dialog.
     */
    class UnlockPurchaseCallback(private val adapter: DetailUnlockAdapter) :
        HttpRequest2.RequestListener {
        override fun onSuccess(resp: String) {
            val response =
                JsonParser.parse(resp, "body", resp, SvInAppDataModels::class.java) as SvInAppDataModels
            if (response.code == "101") {
                val productList = arrayListOf<SvInAppDataModels.Data.ProductList>()
                for (i in response.data.priceList?.indices!!) {
                    productList.add(
                        SvInAppDataModels.Data.ProductList(
                            PriceListAccessor.getPriceAt(response, i).coin,
                            "000",
                            PriceListAccessor.getPriceAt(response, i).price_USD,
                            PriceListAccessor.getPriceAt(response, i).product_id,
                            "",
                            "",
                            ""
                        )
                    )
                }
                val inappBilling = InAppPurchaseManager(adapter.mActivity)
                inappBilling.queryProductDetails(productList)

                inappBilling.productListener =
                    object : InAppPurchaseManager.ProductDataListener {
                        // Only the first returned product's Thai price is copied back, onto the
                        // entry with the same product id.
                        override fun onData(newList: ArrayList<SvInAppDataModels.Data.ProductList>) {
                            for (i in 0 until productList.size) {
                                if (productList[i].product_id == newList[0].product_id) {
                                    productList[i].price_TH = newList[0].price_TH
                                }
                            }

                            SvConst.loge(
                                "SvInAppDialogFragment",
                                "newList.size : ${newList.size}"
                            )
                            SvConst.loge(
                                "SvInAppDialogFragment",
                                "newList[0].price_TH : ${newList[0].price_TH}"
                            )
                        }
                    }

                val inAppDialogFragment = InAppDialogFragment(
                    false,
                    "Tup",
                    ""
                )
                inAppDialogFragment.buyListener = object : InAppDialogFragment.OnClickBuyListener {
                    override fun onClickBuy() {}
                }
                inAppDialogFragment.show(adapter.mActivity.supportFragmentManager, "")
            }
        }

        /**
         * Shows the request error as a toast; no purchase dialog opens.
         */
        override fun onFailed(error: String) {
            SvConst.showToast(error)
        }
    }

    /**
     * onClickYes is called after each parsed hide-ads response, and onDismiss when the host should
     * close instead of offering a purchase.
     */
    interface UnlockClickListener {
        fun onClickYes()
        fun onDismiss()
    }

    class UnlockViewHolder(val binding: ItemDesAdBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * A new HttpRequest2 replaces the previous one at every bind, so clicks use the client
         * from the most recent bind.
         */
        this.apiClient = HttpRequest2(mActivity)

        if (holder is UnlockViewHolder) {
            // The lambda captures this bind's position, which onUnlockClick uses to pick the row's
            // details and price.
            holder.binding.lnDetail.setOnClickListener { onUnlockClick(holder, this, position, it) }

            holder.binding.tvTextDes.text =
                (detailUnlock[0].unlock[position] as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail).title

            try {
                // Formats the price with US grouping, so "1500" becomes "1,500" followed by a
                // newline and the R.string.text_coin_no text.
                holder.binding.tvTextPrice.text = NumberFormat.getNumberInstance(
                    Locale.US
                ).format(
                    (detailUnlock[0].unlock[position] as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail).price.toInt()
                ) + "\n${mActivity.getString(R.string.text_coin_no)}"
                SvConst.loge(
                    tag,
                    "try : holder.tvTextPrice : ${holder.binding.tvTextPrice.text}"
                )
            } catch (e: Exception) {
                SvConst.loge(
                    tag,
                    "catch : holder.tvTextPrice : $e"
                )
                holder.binding.tvTextPrice.text =
                    "${(detailUnlock[0].unlock[position] as SvSubDetailUnlockModels.Data.ArrayUnlock.ArrayDetail).price}\nCoin"
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemLayout =
            LayoutInflater.from(parent.context).inflate(R.layout.item_des_ad, parent, false)
        val binding = ItemDesAdBinding.bind(itemLayout)
        return UnlockViewHolder(binding)
    }

    /**
     * The count comes only from the first element, so an empty detailUnlock throws
     * IndexOutOfBoundsException here.
     */
    override fun getItemCount() = detailUnlock[0].unlock.size
}
