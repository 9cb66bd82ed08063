/*
 * Shows a full-screen dialog whose WebView loads the URL passed in at construction, and passes the
 * page's signals back to the opener and into the in-app purchase flow. When the page raises a
 * JavaScript alert whose text contains "closeGame", it requests a price list. PriceListCallback
 * then builds product entries, asks InAppPurchaseManager for store details and shows an
 * InAppDialogFragment, whose buy button reloads the starting URL. Navigating to a URL without
 * "Short_video?vid=" closes the dialog and reports onDismissed, while the shared SvConst.checkCoin
 * flag, cleared when the view is created and checked on resume, closes it with onDismissedWithUrl
 * instead.
 */
package app.webpay

import android.content.DialogInterface
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import databinding.PageDialogFullscreenBinding

import app.billing.InAppDialogFragment
import app.billing.InAppPurchaseManager
import app.config.AppInfo
import app.config.HttpRequest2
import app.store.PriceListAccessor

import com.sollemex.centersdk.R
import com.sollemex.data.JsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import com.sollemex.view.lgsdk.models.SvInAppDataModels.Data

/**
 * The default value gives Kotlin a no-argument constructor, so the class can be built without a
 * URL.
 */
class WebDialogFragment(private val viewVideo: String = "") : DialogFragment() {

    /**
     * Logging tag taken from the runtime class's simple name.
     */
    private val TAG = this::class.java.simpleName

    /**
     * Inflated on first access from the fragment's layoutInflater; onCreateView, onDestroy and
     * BuyClickListener all use this same instance.
     */
    private val binding by lazy {
        PageDialogFullscreenBinding.inflate(layoutInflater)
    }
    /**
     * Created in onViewCreated and cleared in onDestroy, so an error callback that arrives after
     * that creates no alert, because the calls go through ?. .
     */
    private var dialogBuilder: AlertDialog.Builder? = null
    /**
     * Replaced by a fresh dialog on each error callback; onDestroy cancels only the latest one.
     */
    private var alertDialog: AlertDialog? = null
    private var requester: HttpRequest2? = null

    /**
     * Assigned by the opener before the dialog is dismissed, because onDismiss and onResume call
     * it; a copy the system recreates has none, and closes without reporting.
     */
    lateinit var mDismissFull: DismissListener
    /**
     * Reads and writes the same lateinit backing field as mDismissFull, so reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    var dismissListener: DismissListener
        get() = mDismissFull
        set(value) { mDismissFull = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost what its opener handed in, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    /**
     * Stops any page load still running before the fragment is torn down.
     */
    override fun onDestroy() {
        dialogBuilder = null
        alertDialog?.cancel()
        binding.frameFullscreen.stopLoading()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The guard lets a recreated copy, which onCreate dismisses at once, close without
        // throwing on the unassigned listener.
        if (::mDismissFull.isInitialized) mDismissFull.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before dismissing so a later resume does not close again.
        // dialog.dismiss() also reaches onDismiss, so the opener gets onDismissed as well as
        // onDismissedWithUrl.
        if (SvConst.checkCoin == 1) {
            SvConst.checkCoin = 0
            dialog!!.dismiss()
            mDismissFull.onDismissedWithUrl(viewVideo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a page opened over this dialog closes it on return (the page it opens from set the flag too).
        SvConst.checkCoin = 0
        // Stretches the window to the full screen, because the dialog default is wrap-sized.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_black)

        // Both are tied to the activity and need it attached, which is why they are built here
        // rather than at construction.
        dialogBuilder = AlertDialog.Builder(requireActivity())
        requester = HttpRequest2(requireActivity())

        // We can now use our custom ChromeClient to listen to JavaScript Alerts
        binding.frameFullscreen.webChromeClient = object : WebChromeClient() {
            // The alert is confirmed inside the log string itself. Returning true tells the
            // WebView the alert was handled, so it shows no native popup.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                SvConst.loge(TAG, "onJsAlert : message : $message")
                SvConst.loge(TAG, "onJsAlert : result : ${result!!.confirm()}")
                if (message!!.contains("closeGame")) {
                    // Query for the price list: url_product from SvConst.linkSdk plus the app id,
                    // os=android and a fixed ver; the reply goes to PriceListCallback.
                    requester?.requestGet("${SvConst.linkSdk?.url_product}?appid=${AppInfo.appId()}&os=android&ver=5.0.0", "", PriceListCallback(this@WebDialogFragment))
                }
                return true
            }
        }
        binding.frameFullscreen.webViewClient = WebDialogClient()
        binding.frameFullscreen.settings.javaScriptEnabled = true
        binding.frameFullscreen.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.frameFullscreen.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Every load goes to the network rather than the cache, so reloading the URL fetches fresh
        // content.
        binding.frameFullscreen.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Loading starts before show(), on a WebView already set up with the clients and settings
        // above.
        binding.frameFullscreen.loadUrl(viewVideo)
        dialog!!.show()
    }

    inner class WebDialogClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // A new alert is built per error from the shared builder; if the builder is already
            // null, nothing is shown.
            alertDialog = dialogBuilder?.create()

            SvConst.loge("TAG", "onReceivedError : ${error!!.errorCode}")

            val message: String
            // Only the listed codes produce a message; any other code shows no alert.
            when (error.errorCode) {
                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid"
                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message = "The certificate hostname mismatch."
                SslError.SSL_UNTRUSTED -> message = "The certificate is untrusted."
                SslError.SSL_DATE_INVALID -> message = "The certificate date is invalid."
                SslError.SSL_INVALID -> message = "The certificate is invalid."
                else -> message = ""
            }

            if (!TextUtils.equals("", message)) {
                // notify end user
                val messageNotifySslError = "$message Do you want to continue anyway?"
                alertDialog?.setMessage(messageNotifySslError)
                // Both buttons only log, and pressing either closes the alert as AlertDialog
                // buttons do by default.
                alertDialog?.setButton(DialogInterface.BUTTON_POSITIVE, "OK", {
                    dialog: DialogInterface?, which: Int ->    onOkPressed(dialog, which)
                })
                alertDialog?.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", {
                    dialog: DialogInterface?, which: Int ->    onCancelPressed(dialog, which)
                })

                if (alertDialog != null && !alertDialog!!.isShowing) {
                    alertDialog?.show()
                }
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            SvConst.loge("TAG", "onReceivedSslError")
            // The load is cancelled before the alert appears, so it stays halted whichever button
            // is pressed.
            handler.cancel()
            alertDialog = dialogBuilder?.create()

            val message: String
            // SSL_DATE_INVALID and SSL_INVALID are not listed here, so those errors cancel the
            // load silently.
            when (error.primaryError) {
                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
                else -> message = ""
            }

            if (message != "") {
                // notify end user
                alertDialog?.setMessage(message)
                alertDialog?.setButton(DialogInterface.BUTTON_POSITIVE, "OK", {
                    dialog: DialogInterface?, which: Int ->    onOkPressed(dialog, which)
                })
                alertDialog?.show()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request!!.url.toString()
            SvConst.loge(TAG, "request : ${request.url}")
            // For example, a URL containing "Short_video?vid=12" keeps the dialog open, while any
            // other URL closes it. Returning the default false still lets the WebView load the URL
            // itself.
            if (!url.contains("Short_video?vid=")) {
                this@WebDialogFragment.dismiss()
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        private fun onOkPressed(dialog: DialogInterface?, which: Int) {
            SvConst.loge("CHECK", "Button ok pressed")
        }

        private fun onSslOkPressed(handler: SslErrorHandler, dialog: DialogInterface?, which: Int) {
            SvConst.loge("CHECK", "Button ok pressed")
            handler.proceed()
        }

        /**
         * Only logs; the alert itself closes on the button press.
         */
        private fun onCancelPressed(dialog: DialogInterface?, which: Int) {
            SvConst.loge("CHECK", "Button cancel pressed")
        }

        private fun onSslCancelPressed(handler: SslErrorHandler, dialog: DialogInterface?, which: Int) {
            SvConst.loge("CHECK", "Button cancel pressed")
            handler.cancel()
        }
    }

    /**
     * onDismissed fires on any dismissal through onDismiss; onDismissedWithUrl fires only from
     * onResume and carries the starting URL.
     */
    interface DismissListener {
        fun onDismissed()
        fun onDismissedWithUrl(url: String)
    }

    companion object {
        const val DEFAULT_REQUEST = 0
    }

    // Builds the coin price list from the response and opens the purchase dialog
    class PriceListCallback(private val fragment: WebDialogFragment) : HttpRequest2.RequestListener {
        /**
         * The body is parsed into SvInAppDataModels; any code other than "101" ends here with
         * nothing shown.
         */
        override fun onSuccess(body: String) {
            val resultData = JsonParser.parse(
                    body,
                    "body",
                    body,
                    SvInAppDataModels::class.java
            ) as SvInAppDataModels

            if (resultData.code == "101") {
                val newList = ArrayList<SvInAppDataModels.Data.ProductList>()

                // Each price entry becomes a ProductList holding its coin, price_USD and
                // product_id; price_TH is filled in later by ProductListListener. A null priceList
                // throws.
                for (i in resultData.data.priceList!!.indices) {
                    newList.add(
                            Data.ProductList(
                                    PriceListAccessor.getPriceAt(resultData, i).coin,
                                    "000",
                                    PriceListAccessor.getPriceAt(resultData, i).price_USD,
                                    PriceListAccessor.getPriceAt(resultData, i).product_id,
                                    "",
                                    "",
                                    ""
                            )
                    )
                }

                val inAppManager = InAppPurchaseManager(fragment.requireActivity())
                inAppManager.queryProductDetails(newList)
                // The listener receives the same newList object, so prices it copies change the
                // entries the purchase flow holds.
                inAppManager.productListener = ProductListListener(newList)
                val inAppDialogFragment = InAppDialogFragment(true, "PP", "")
                inAppDialogFragment.buyListener = BuyClickListener(fragment)
                // Shown through childFragmentManager, so it belongs to this fragment and goes away
                // with it.
                inAppDialogFragment.show(fragment.childFragmentManager, "")
            }
        }

        /**
         * The failure text is shown to the user as a toast; no purchase dialog opens.
         */
        override fun onFailed(result: String) {
            SvConst.showToast(result)
        }

        class ProductListListener(private val list: ArrayList<Data.ProductList>) : InAppPurchaseManager.ProductDataListener {
            override fun onData(newList: ArrayList<Data.ProductList>) {
                for (i in list.indices) {
                    // Only newList's first entry is used: with ids A, B, C and a reply holding
                    // just B, only B gets a price_TH. An empty reply throws
                    // IndexOutOfBoundsException.
                    if (list[i].product_id == newList[0].product_id) {
                        list[i].price_TH = newList[0].price_TH
                    }
                }
                SvConst.loge("SvInAppDialogFragment", "newList.size : ${newList.size}")
                SvConst.loge("SvInAppDialogFragment", "newList[0].price_TH : ${newList[0].price_TH}")
            }

        }

        class BuyClickListener(private val fragment: WebDialogFragment) : InAppDialogFragment.OnClickBuyListener {
            override fun onClickBuy() {
                // As a nested class it can reach the outer fragment's private binding and
                // viewVideo, and it reloads the starting page after a purchase click.
                fragment.binding.frameFullscreen.loadUrl(fragment.viewVideo)
            }
        }
    }
}
