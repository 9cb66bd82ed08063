/*
 * Hosts one WebView page whose address and heading come from the launching intent's link and title
 * extras. A back arrow in the top bar closes the screen, and a back handler steps through WebView
 * history before closing. On open, the activity sets SvConst's check coin value and, when
 * SvConst.isSdkAd() is true, fills the small banner slot through SvGetViews. The inner
 * PageWebViewClient shows the mPbLoad progress bar when a navigation starts and hides it when a
 * page finishes. It also turns load and certificate errors into alert dialogs whose buttons call
 * the companion's handlers. onDestroy removes the back callback and resets SvConst's clickable
 * flag.
 */
package com.sollemex.view

import android.content.DialogInterface
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import databinding.PageNewsBinding
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

class SvWebViewActivity : AppCompatActivity() {
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Inflated lazily on first access through binding, which setContentView triggers in onCreate.
     * Every later access reuses that same instance.
     */
    private val viewBinding by lazy { PageNewsBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.hide()
        // extras!! requires the launching intent to carry a Bundle, or onCreate throws. The link
        // and title values are read as nullable strings.
        intent.extras!!.apply {
            val url = getString("link")
            val title = getString("title")
            binding.tvTitle.text = title
            binding.tvTitle.isSelected = true
            SvConst.setCheckCoin(1)
            if (SvConst.isSdkAd() == true) {
                SvGetViews.getBannerSmall(binding.ViewBannerSmall)
            }
            binding.topBar.visibility = View.VISIBLE
            binding.imgBack.setOnClickListener {
                finish()
            }
            // The callback is enabled from the start, so it takes every back press. For example,
            // after following two links, two presses walk back through history and a third press
            // finishes the activity.
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val pageIdx = initialIndex
                    if (binding.mWebView.canGoBack()) {
                        binding.mWebView.goBack()
                    } else {
                        finish()
                    }
                }
            }
            // Registered with this activity as its lifecycle owner, and also removed by hand in
            // onDestroy.
            onBackPressedDispatcher.addCallback(this@SvWebViewActivity, backCallback!!)
            binding.mWebView.settings.javaScriptEnabled = true
            binding.mWebView.loadUrl("$url")
            binding.mWebView.webChromeClient = SvWebChromeClient("webview", this@SvWebViewActivity)
            binding.mWebView.webViewClient = PageWebViewClient()
        }
    }

    private val binding get() = viewBinding
    inner class PageWebViewClient : WebViewClient() {
        /**
         * Returning the superclass result keeps the navigation inside this WebView. The only added
         * effect is showing the progress bar, which onPageFinished hides again.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val pageIdx = initialIndex
            binding.mPbLoad.visibility = View.VISIBLE
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            val pageIdx = initialIndex
            binding.mPbLoad.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Error codes 0 through 5 each select a certificate message. Any other code leaves
            // message empty so no dialog appears; for example, code 7 is only logged.
            var message = ""
            val builder = AlertDialog.Builder(this@SvWebViewActivity).create()
            // error!! requires the WebView to pass a non-null error, or this callback throws.
            SvConst.loge("TAG", "onReceivedError : " + error!!.errorCode)

            // Determine error by error code
            when (error.errorCode) {
                0 -> message = "The certificate is not yet valid"
                1 -> message = "The certificate has expired."
                2 -> message = "The certificate hostname mismatch."
                3 -> message = "The certificate is untrusted."
                4 -> message = "The certificate date is invalid."
                5 -> message = "The certificate is invalid."
            }

            // Show alert box when there are error
            if ("" != message) {
                builder.setMessage("${message} Do you want to continue anyway?")
                // Both buttons only log through the companion handlers. Tapping either one closes
                // the dialog and leaves the WebView as it is.
                builder.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { dialog, which -> onOkClicked(dialog, which) }
                builder.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel") { dialog, which -> onCancelClicked(dialog, which) }
                if (!builder.isShowing) builder.show()
            }
        }

        /**
         * Only the four listed primary errors build a dialog. Any other value, such as
         * SSL_DATE_INVALID, only produces the log line.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            SvConst.loge("TAG", "onReceivedSslError")
            val builder = AlertDialog.Builder(this@SvWebViewActivity).create()
            var message = ""
            when (error.primaryError) {
                SslError.SSL_NOTYETVALID     -> message = "The certificate is not yet valid."
                SslError.SSL_EXPIRED         -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH      -> message = "The certificate Hostname mismatch."
                SslError.SSL_UNTRUSTED       -> message = "The certificate authority is not trusted."
            }
            if (message != "") {
                builder.setMessage("${message} The page cannot be loaded securely.")
                // Both choices end in handler.cancel(), so the load stops whichever button is
                // tapped. The two buttons differ only in the text they log.
                builder.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { dialog, which -> onSslOkClicked(handler, dialog, which) }
                builder.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel") { dialog, which -> onSslCancelClicked(handler, dialog, which) }
                builder.show()
            }
        }
    }

    override fun onDestroy() {
        // backCallback!! relies on onCreate having assigned the callback. Removing it detaches the
        // handler from the activity's back dispatcher.
        backCallback!!.remove()
        SvConst.setClickAble(true)
        super.onDestroy()
    }

    companion object {
        const val initialIndex = 0

        /**
         * These handlers receive the dialog and button index from the listener lambdas but use
         * neither. They use only SvConst.loge and, in the SSL versions, the handler.
         */
        private fun onOkClicked(dialog: DialogInterface, which: Int) {
            SvConst.loge("CHECK", "Button ok pressed")
        }

        private fun onSslOkClicked(handler: SslErrorHandler, dialog: DialogInterface, which: Int) {
            SvConst.loge("CHECK", "Button ok pressed")
            handler.cancel()
        }

        private fun onCancelClicked(dialog: DialogInterface, which: Int) {
            SvConst.loge("CHECK", "Button cancel pressed")
        }

        private fun onSslCancelClicked(handler: SslErrorHandler, dialog: DialogInterface, which: Int) {
            SvConst.loge("CHECK", "Button cancel pressed")
            handler.cancel()
        }
    }
}
