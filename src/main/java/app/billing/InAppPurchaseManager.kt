/*
 * Connects Google Play Billing to a backend server for one-time in-app products. It loads store
 * prices for a server-supplied product list and reports each purchase result to server endpoints.
 * The BillingClient is created in init together with a purchase listener. That listener reads the
 * order number that initializeBilling stores in pendingMessage, then posts the purchase,
 * cancellation or already-owned data to the server. The outcome reaches the caller through
 * PurchaseResultListener. The KEY_PREFS_ORDER_ID, KEY_PREFS_ORIGINAL_JSON and KEY_PREFS_SIGNATURE
 * preferences carry state between purchases. After a confirmed top-up or cancel, billingClient is
 * ended and set to null, so this instance cannot start another flow.
 */
package app.billing

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.config.AesEncryptor
import app.config.AppInfo
import app.config.AppPrefs
import app.config.HttpRequest2
import app.config.HttpRequest2.RequestListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.sollemex.centersdk.R
import com.sollemex.data.JsonParser
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import com.sollemex.view.lgsdk.models.SvUpdateOrderInAppModels

/**
 * The FragmentActivity serves as the context for the BillingClient, for each HttpRequest2 created
 * in the purchase listener, and for the Toasts shown on server replies.
 */
class InAppPurchaseManager(val mContext: FragmentActivity) {

    val tags = "a"

    /**
     * Built once in init and set to null after the server confirms a top-up or a cancellation.
     * Every later use goes through ?., so initializeBilling, queryProductDetails and
     * consumePurchase silently do nothing once it is null.
     */
    var billingClient: BillingClient? = null
    /**
     * Stays null until the first purchase update arrives, because the purchase listener creates a
     * new HttpRequest2 at the start of every callback.
     */
    var apiClient: HttpRequest2? = null
    /**
     * Set by the caller before a purchase starts. If it is null, success and failure outcomes are
     * dropped without any notice.
     */
    var resultListener: PurchaseResultListener? = null
    /**
     * Receives the merged product list from queryProductDetails and must be set before that call
     * to see any data.
     */
    var productListener: ProductDataListener? = null

    /**
     * Order number saved by initializeBilling. Every branch of the purchase listener encrypts it
     * into order_no. It is read asynchronously, so a second initializeBilling call before the
     * callback arrives changes which order a purchase is reported under.
     */
    var pendingMessage: String = ""

    interface PurchaseResultListener {
        fun onPurchaseSuccess(coins: String)
        fun onPurchaseFailed()
        fun onPurchaseCleared()
    }

    interface ProductDataListener {
        fun onData(listOfItem: ArrayList<SvInAppDataModels.Data.ProductList>)
    }

    /** Starts the billing connection for productId, whose purchase is made under orderNo. */
    fun initializeBilling(productId: String, orderNo: String) {
        // Stored before the connection starts, because the purchase listener reads it later, once
        // Play reports the result.
        pendingMessage = orderNo
        billingClient?.startConnection(ProductBillingListener(this, productId))
    }

    /**
     * Opens a billing connection and then sends one product-details query per server item. Each
     * response is merged into a shared result list. The store's formatted price is paired with the
     * server's coin and price_USD values.
     */
    fun queryProductDetails(listOfItem: ArrayList<SvInAppDataModels.Data.ProductList>) {
        SvConst.loge(tags, "processPurchases listOfItem : ${listOfItem.size}")
        // A single list is shared by every per-product callback below, so it accumulates entries
        // across responses rather than being rebuilt for each one.
        val listData: ArrayList<SvInAppDataModels.Data.ProductList> = ArrayList()
        listData.clear()
        // The setup result code is never checked, so the queries run even when the connection
        // setup did not succeed.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                for (numItem in listOfItem.indices) {
                    // Each query holds exactly one INAPP product. The !! throws a
                    // NullPointerException for any server item without a product_id, which stops
                    // the remaining items in the loop.
                    val productList = listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(listOfItem[numItem].product_id!!)
                            .setProductType(BillingClient.ProductType.INAPP).build()
                    )
                    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    queryProductDetailsParams.setProductList(productList)
                    // The BillingResult passed to this callback is ignored. Only the returned
                    // details list is used, and it is empty when the query fails.
                    billingClient?.queryProductDetailsAsync(queryProductDetailsParams.build()
                    ) { _: BillingResult, prodDetailsList: MutableList<ProductDetails> ->
                        for (indexItem in prodDetailsList.indices) {
                            // Matches on product id. Because each query asks for one product, at
                            // most one entry normally matches.
                            if (listOfItem[numItem].product_id == prodDetailsList[indexItem].productId) {
                                // Combines the server's coin, price_USD and product_id with the
                                // store's formattedPrice. formattedPrice is null when the product
                                // has no one-time purchase offer. The last three fields are empty
                                // strings.
                                val item = SvInAppDataModels.Data.ProductList(
                                    listOfItem[numItem].coin,
                                    prodDetailsList[indexItem].oneTimePurchaseOfferDetails?.formattedPrice,
                                    listOfItem[numItem].price_USD,
                                    listOfItem[numItem].product_id,
                                    "",
                                    "",
                                    ""
                                )
                                // Inserts at the entry's position in the details list, which is 0
                                // for a single-product response. Each new match therefore goes to
                                // the front: if A's response arrives before B's, the list reads
                                // [B, A].
                                listData.add(indexItem, item)
                            }
                        }
                        // Fires after every per-product response, including ones with no match,
                        // and always passes the cumulative list. For three products the listener
                        // is called three times, and only the last call can hold all three
                        // entries.
                        productListener?.onData(listData)
                    }
                }
            }

            // Disconnection only shows a toast. Nothing retries the connection or notifies
            // productListener.
            override fun onBillingServiceDisconnected() {
                SvConst.showToast("Billing service disconnected")
            }
        })
    }

    /**
     * Runs at construction. It builds the purchase listener and the BillingClient, but does not
     * connect. Connecting happens only through initializeBilling or queryProductDetails.
     */
    init {
        // Handles three groups of response codes: OK with purchases; cancel, developer error and
        // unavailable item; and already owned. Any other code is only logged, and no listener is
        // called.
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            apiClient = HttpRequest2(mContext)
            SvConst.loge(tags, "billingResult : ${billingResult.responseCode}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && purchases != null
            ) {
                // Each purchase is posted in its own request, and all of them use the same
                // encrypted pendingMessage as order_no.
                for (purchase in purchases) {
                    val strOrderIdJson = purchase.originalJson
                    val strOrderSignature = purchase.signature
                    val paramsUid = SvParamUtil.getParamsUid()
                    val orderNo = AesEncryptor.encrypt(pendingMessage)
                    // The KEY_PREFS_ID_WC preference is read from AppPrefs, with an empty default,
                    // converted to a string and encrypted with AesEncryptor before it is sent as
                    // id_wc.
                    val strIdWc = AesEncryptor.encrypt(
                        AppPrefs.prefs.getPreferences(AppPrefs.context, "KEY_PREFS_ID_WC", "")
                            .toString()
                    )
                    // A brace-delimited text with unquoted keys, built by hand. It includes only
                    // products[0], so a purchase covering several products reports just the first
                    // id.
                    val strInAppData: String = "{orderId:" + purchase.orderId +
                            ",packageName:" + purchase.packageName +
                            ",productId:" + purchase.products[0] +
                            ",purchaseTime:" + purchase.purchaseTime +
                            ",purchaseState:" + purchase.purchaseState +
                            ",purchaseToken:" + purchase.purchaseToken +
                            ",quantity:" + purchase.quantity +
                            ",acknowledged:" + purchase.isAcknowledged + "}"
                    paramsUid["id_wc"] = strIdWc
                    paramsUid["app_id"] = AppInfo.getAppId()
                    paramsUid["os"] = "android"
                    paramsUid["order_no"] = orderNo
                    // data combines the hand-built text with the signature. inapp_data and
                    // inapp_data_signature carry Play's raw originalJson and signature separately.
                    paramsUid["data"] = "inapp_data:$strInAppData,inapp_data_signature:${purchase.signature}"
                    paramsUid["inapp_data"] = strOrderIdJson
                    paramsUid["inapp_data_signature"] = strOrderSignature
                    if (apiClient != null) {
                        // Posted to the top_product_and link from SvConst.getLinkSdk(). The !!
                        // throws if that configuration or the field is null.
                        apiClient!!.requestPost(
                            SvConst.getLinkSdk()?.top_product_and!!,
                            "",
                            paramsUid,
                            object : RequestListener {
                                // The encrypted order number is kept in KEY_PREFS_ORDER_ID when
                                // the request fails, and the caller is told the purchase failed.
                                override fun onFailed(t: String) {
                                    // save preference and input to orderNo
                                    AppInfo.svPrefs.setPreferences(
                                        AppInfo.context,
                                        "KEY_PREFS_ORDER_ID",
                                        orderNo
                                    )
                                    SvConst.showToast(t)
                                    // callback to activity/fragment
                                    resultListener?.onPurchaseFailed()
                                    SvConst.loge(tags, "top_product t : $t")
                                }

                                // Parses the body of the response into SvUpdateOrderInAppModels.
                                // The cast throws if the parser returns any other type.
                                override fun onSuccess(s: String) {
                                    val responseCallback =
                                        JsonParser.parse(s, "body", s, SvUpdateOrderInAppModels::class.java) as SvUpdateOrderInAppModels
                                    // Codes 1001 and 9999 are both treated as success. The branch
                                    // clears the three saved preferences, consumes the purchase,
                                    // ends the client and reports currentcoin.
                                    if (responseCallback.code == "1001" || responseCallback.code == "9999") {
                                        // save preference and input with empty value
                                        AppInfo.svPrefs.setPreferences(
                                            AppInfo.context,
                                            "KEY_PREFS_ORDER_ID",
                                            ""
                                        )
                                        AppInfo.svPrefs.setPreferences(
                                            AppInfo.context,
                                            "KEY_PREFS_ORIGINAL_JSON",
                                            ""
                                        )
                                        AppInfo.svPrefs.setPreferences(
                                            AppInfo.context,
                                            "KEY_PREFS_SIGNATURE",
                                            ""
                                        )
                                        // call consume and finish billing client
                                        consumePurchase(purchase)
                                        // Once the client is nulled here, later initializeBilling
                                        // calls on this instance do nothing. A new manager is
                                        // needed for another purchase.
                                        if (billingClient != null) {
                                            billingClient?.endConnection()
                                            billingClient= null
                                        }
                                        // callback to activity/fragment
                                        resultListener?.onPurchaseSuccess(responseCallback.data.currentcoin)
                                        // check flag if already buy first
                                        val flag = AppPrefs.prefs.getPreferences(
                                            AppPrefs.context,
                                            "KEY_PREFS_FIRST_TUP",
                                            false
                                        ) as Boolean
                                        // show toast success
                                        if (flag == false) {
                                            // Shown only while KEY_PREFS_FIRST_TUP is false or
                                            // absent. The server message is joined with
                                            // text_buy_first_time. Nothing in this class sets that
                                            // flag.
                                            Toast.makeText(
                                                mContext,
                                                responseCallback.message + " " + mContext.getText(R.string.text_buy_first_time),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    } else {
                                        // save preference and input to OrderNo
                                        AppInfo.svPrefs.setPreferences(
                                            AppInfo.context,
                                            "KEY_PREFS_ORDER_ID",
                                            orderNo
                                        )
                                        // callback to activity/fragment
                                        resultListener?.onPurchaseFailed()
                                        // show toast
                                        Toast.makeText(mContext, responseCallback.message, Toast.LENGTH_SHORT).show()
                                    }
                                    SvConst.loge(tags, "top_product body : $s")
                                }
                            })
                    }
                    // keep original json and signature so they can be resent when the item is already owned
                    AppInfo.svPrefs.setPreferences(
                        AppInfo.context,
                        "KEY_PREFS_ORIGINAL_JSON",
                        strInAppData
                    )
                    // Written for every purchase in the OK branch, even when apiClient is null.
                    // The saved JSON is the hand-built strInAppData, not originalJson, so the
                    // already-owned branch resends that text.
                    AppInfo.svPrefs.setPreferences(
                        AppInfo.context,
                        "KEY_PREFS_SIGNATURE",
                        strOrderSignature
                    )
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED
                || billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR
                || billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
            ) {
                // Cancellation, developer error and unavailable item all post only order_no and
                // id_wc to can_product, with no purchase data.
                val paramsUid = SvParamUtil.getParamsUid()
                val orderNo = AesEncryptor.encrypt(pendingMessage)
                paramsUid["order_no"] = orderNo
                val strIdWc = AesEncryptor.encrypt(
                    AppPrefs.prefs.getPreferences(AppPrefs.context, "KEY_PREFS_ID_WC", "")
                        .toString()
                )
                paramsUid["id_wc"] = strIdWc
                if (apiClient != null) {
                    apiClient!!.requestPost(
                        SvConst.getLinkSdk()?.can_product!!,
                        "",
                        paramsUid,
                        object : RequestListener {
                            // On a failed cancel report, the saved preferences are left unchanged
                            // and the caller only receives onPurchaseFailed.
                            override fun onFailed(t: String) {
                                // callback to activity/fragment
                                resultListener?.onPurchaseFailed()
                                SvConst.loge(tags, "USER_CANCELED t : $t")
                            }

                            override fun onSuccess(s: String) {
                                val responseCallback =
                                    JsonParser.parse(s, "body", s, SvUpdateOrderInAppModels::class.java) as SvUpdateOrderInAppModels
                                // Only code 1001 counts here; 9999 is not accepted in this branch.
                                // For any other code, only the body is logged and no listener is
                                // called. A confirmed cancel reaches the caller as
                                // onPurchaseFailed.
                                if (responseCallback.code == "1001") {
                                    // save preference and input with empty value
                                    AppInfo.svPrefs.setPreferences(
                                        AppInfo.context,
                                        "KEY_PREFS_ORDER_ID",
                                        ""
                                    )
                                    AppInfo.svPrefs.setPreferences(
                                        AppInfo.context,
                                        "KEY_PREFS_ORIGINAL_JSON",
                                        ""
                                    )
                                    AppInfo.svPrefs.setPreferences(
                                        AppInfo.context,
                                        "KEY_PREFS_SIGNATURE",
                                        ""
                                    )

                                    if (billingClient != null) {
                                        billingClient?.endConnection()
                                        billingClient = null
                                    }
                                    // callback to activity/fragment
                                    resultListener?.onPurchaseFailed()
                                    // show toast
                                    Toast.makeText(
                                        mContext,
                                        R.string.cancel_sdk,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                SvConst.loge(tags, "USER_CANCELED body : $s")
                            }
                        })
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // resend the saved original json & signature
                val strOrderIdJson =
                    AppInfo.svPrefs.getPreferences(AppInfo.context, "KEY_PREFS_ORIGINAL_JSON", "")
                        .toString()
                val strOrderSignature =
                    AppInfo.svPrefs.getPreferences(AppInfo.context, "KEY_PREFS_SIGNATURE", "")
                        .toString()
                // Rebuilds the top-up request from the values saved by an earlier OK callback,
                // which are empty strings if none were saved. It sends only the combined data
                // field, without separate inapp_data or inapp_data_signature. order_no comes from
                // the current pendingMessage.
                val paramsUid = SvParamUtil.getParamsUid()
                val orderNo = AesEncryptor.encrypt(pendingMessage)
                val strIdWc = AesEncryptor.encrypt(
                    AppPrefs.prefs.getPreferences(AppPrefs.context, "KEY_PREFS_ID_WC", "")
                        .toString()
                )
                paramsUid["id_wc"] = strIdWc
                paramsUid["app_id"] = AppInfo.getAppId()
                paramsUid["os"] = "android"
                paramsUid["data"] =
                    "inapp_data:$strOrderIdJson,inapp_data_signature:$strOrderSignature"
                paramsUid["order_no"] = orderNo
                if (apiClient != null) {
                    apiClient!!.requestPost(
                        SvConst.getLinkSdk()?.top_product_and!!,
                        "",
                        paramsUid,
                        object : RequestListener {
                            // Mirrors the OK branch on failure: the caller is notified and the
                            // encrypted order number is kept in KEY_PREFS_ORDER_ID.
                            override fun onFailed(t: String) {
                                // callback to activity/fragment
                                resultListener?.onPurchaseFailed()
                                // save preference and input to orderNo
                                AppInfo.svPrefs.setPreferences(
                                    AppInfo.context,
                                    "KEY_PREFS_ORDER_ID",
                                    orderNo
                                )
                                SvConst.showToast(t)
                                SvConst.loge(tags, "top_product t : $t")
                            }

                            override fun onSuccess(s: String) {
                                val responseCallback =
                                    JsonParser.parse(s, "body", s, SvUpdateOrderInAppModels::class.java) as SvUpdateOrderInAppModels
                                // Accepts the same two codes as the OK branch, but this path does
                                // not call consumePurchase. The server message is shown as a toast
                                // whether the result was success or failure.
                                if (responseCallback.code == "1001" || responseCallback.code == "9999") {
                                    // save preference and input with empty value
                                    AppInfo.svPrefs.setPreferences(
                                        AppInfo.context,
                                        "KEY_PREFS_ORDER_ID",
                                        ""
                                    )
                                    AppInfo.svPrefs.setPreferences(
                                        AppInfo.context,
                                        "KEY_PREFS_ORIGINAL_JSON",
                                        ""
                                    )
                                    AppInfo.svPrefs.setPreferences(
                                        AppInfo.context,
                                        "KEY_PREFS_SIGNATURE",
                                        ""
                                    )
                                    // callback to activity/fragment
                                    resultListener?.onPurchaseSuccess(responseCallback.data.currentcoin)
                                    // finish billing client
                                    if (billingClient != null) {
                                        billingClient?.endConnection()
                                        billingClient = null
                                    }
                                } else {
                                    // callback to activity/fragment
                                    resultListener?.onPurchaseFailed()
                                    // save preference and input to orderNo
                                    AppInfo.svPrefs.setPreferences(
                                        AppInfo.context,
                                        "KEY_PREFS_ORDER_ID",
                                        orderNo
                                    )
                                }
                                // show message from response api
                                Toast.makeText(mContext, responseCallback.message, Toast.LENGTH_SHORT)
                                    .show()
                                SvConst.loge(tags, "top_product body : $s")
                            }
                        })
                }
            }
        }

        // Enables pending purchases for one-time products and prepaid plans, which the
        // BillingClient builder takes as part of its setup.
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
            .enablePrepaidPlans()
            .enableOneTimeProducts()
            .build()
        // The purchase listener is attached here, so every purchase result for this client runs
        // through the code in init.
        billingClient =
            BillingClient.newBuilder(mContext).enablePendingPurchases(pendingPurchasesParams)
                .setListener(purchasesUpdatedListener).build()
    }

    /**
     * Consumes by purchase token so the one-time product can be bought again. The result is
     * delivered asynchronously to onConsumeResponse.
     */
    fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient?.consumeAsync(consumeParams, ::onConsumeResponse)
    }

    /**
     * Both branches are empty, so the consume result changes no state and is not passed to either
     * listener.
     */
    private fun onConsumeResponse(billingResult: BillingResult, outToken: String) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
            }

            else -> {

            }
        }
    }
}
