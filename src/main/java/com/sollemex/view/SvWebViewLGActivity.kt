/*
 * Hosts a full-screen WebView that loads the page passed in the "link" extra and decides where the
 * user lands when leaving it. onCreate reads the extras, installs a back handler, and wires an
 * SslWebViewClient for page, navigation and error events, plus a WebChromeClient that watches
 * JavaScript alerts. The back handler and a "closeGame" alert leave the same way. Unless fromTab
 * is "TAB_LG", SvMainActivity is started with "clickPPP" set to "TAB_LG", and then this activity
 * finishes. onDestroy unregisters the back handler.
 */
package com.sollemex.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import databinding.WebviewBinding

import com.sollemex.data.SvConst
import com.sollemex.view.center.SvMainActivity

class SvWebViewLGActivity : AppCompatActivity() {
    private val tags = "SvWebViewLGActivity"
    /**
     * The first read of binding, in setContentView, inflates the layout; every later use in this
     * class and its inner client shares that one instance.
     */
    private val bindingLazy = lazy { WebviewBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    /**
     * Both start empty and are overwritten from the intent extras in onCreate; fromTab is compared
     * with "TAB_LG" to decide whether leaving reopens SvMainActivity.
     */
    private var link = ""
    private var fromTab = ""
    private var backCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        supportActionBar?.hide()
        // The bars are hidden, and with this behavior a swipe from the screen edge only shows them
        // briefly before they hide again.
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)!!
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())

        val bundle = intent.extras
        // Calling toString on a null String? yields the text "null". A missing extra therefore
        // leaves link as "null" and fromTab as "null", which never equals "TAB_LG".
        link = bundle?.getString("link").toString()
        fromTab = bundle?.getString("fromTab").toString()

        SvConst.loge(tags, "link : $link")
        SvConst.loge(tags, "checkTab : $fromTab")

        // Back first walks the WebView's own history. Only when there is no earlier page does it
        // leave, reopening SvMainActivity on the TAB_LG tab unless the activity was started from
        // that tab.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    if (fromTab != "TAB_LG") {
                        val intent = Intent(this@SvWebViewLGActivity, SvMainActivity::class.java)
                        intent.putExtra("clickPPP", "TAB_LG")
                        startActivity(intent)
                    }
                    finish()
                }
            }
        }
        // Registered with this activity as lifecycle owner, so it only receives back events while
        // the activity is started; onDestroy also removes it explicitly.
        onBackPressedDispatcher.addCallback(this, backCallback!!)

        // Cache and history are cleared before the first load, so each visit begins with no cached
        // responses and canGoBack starts out false.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webView.webViewClient = SslWebViewClient()

        binding.webView.webChromeClient = object : WebChromeClient() {
            // Every alert is confirmed at once and true is returned, so no native dialog appears
            // and the page's script carries on; the message is only inspected for "closeGame".
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                SvConst.loge(tags, "url : $url")
                SvConst.loge(tags, "message : $message")
                result.confirm().also { SvConst.loge(tags, "result : $it") }
                if (message.contains("closeGame")) {
                    val handler = Handler(Looper.getMainLooper())
                    // Posting to the main looper with a 500 ms delay makes closeToLgTab run after
                    // onJsAlert has already returned to the WebView.
                    handler.postDelayed({
                        closeToLgTab()
                    }, 500)
                }
                return true
            }

            private fun closeToLgTab() {
                if (fromTab != "TAB_LG") {
                    val intent = Intent(this@SvWebViewLGActivity, SvMainActivity::class.java)
                    intent.putExtra("clickPPP", "TAB_LG")
                    startActivity(intent)
                }
                finish()
            }
        }

        // JavaScript is switched on before loadUrl, so the first page can run scripts and raise
        // the alerts handled above.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(link)
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setSupportMultipleWindows(true)
    }

    inner class SslWebViewClient: WebViewClient() {
        /**
         * Fires for each finished page; the progress bar is hidden on the first one and is never
         * shown again here.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.progressBar.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        /**
         * Returning false lets the WebView load every link itself instead of handing it elsewhere;
         * the !! throws if the request is null.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            SvConst.loge(tags, "url : ${request!!.url}")
            return false
        }

        private fun onOkClicked(di: DialogInterface, i: Int) {
            SvConst.loge("CHECK", "Button ok pressed")
        }

        /**
         * Both SSL dialog buttons call cancel on the handler, so the pending load is stopped
         * whichever button is pressed.
         */
        private fun onSslOkClicked(handler: SslErrorHandler, di: DialogInterface, i: Int) {
            SvConst.loge("CHECK", "Button ok pressed")
            handler.cancel()
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)

            val alertDialog: AlertDialog = AlertDialog.Builder(this@SvWebViewLGActivity).create()
            SvConst.loge("tags", "onReceivedError : ${error!!.errorCode}")
            alertDialog.setCancelable(false)
            var message =  when (error.errorCode) {
                SslError.SSL_NOTYETVALID -> "The certificate is not yet valid"
                SslError.SSL_EXPIRED -> "The certificate has expired."
                SslError.SSL_IDMISMATCH -> "The certificate hostname mismatch."
                SslError.SSL_UNTRUSTED -> "The certificate is untrusted."
                SslError.SSL_DATE_INVALID -> "The certificate date is invalid."
                SslError.SSL_INVALID -> "The certificate is invalid."
                else -> ""
            }

            if (TextUtils.equals("", message)) {
                return
            } else {
                message += " Do you want to continue anyway?"
            }

            alertDialog.setMessage(message)
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                "OK") { di, i -> onOkClicked(di, i) }
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                "Cancel") { di, i -> onCancelClicked(di, i) }

            if (!alertDialog.isShowing) {
                alertDialog.show()
            }
        }

        private fun onSslCancelClicked(handler: SslErrorHandler, di: DialogInterface, i: Int) {
            SvConst.loge("CHECK", "Button cancel pressed")
            handler.cancel()
        }

        private fun onCancelClicked(di: DialogInterface, i: Int) {
            SvConst.loge("CHECK", "Button cancel pressed")
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            SvConst.loge("tags", "onReceivedSslError")

            val alertDialog: AlertDialog = AlertDialog.Builder(this@SvWebViewLGActivity).create()
            alertDialog.setCancelable(false)
            var message = when (error.primaryError) {
                SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
                SslError.SSL_EXPIRED -> "The certificate has expired."
                SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
                SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
                else -> ""
            }

            if (message != "") {
                message += " The page cannot be loaded securely."
                alertDialog.setMessage(message)
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                    "OK") { di, i -> onSslOkClicked(handler, di, i) }
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                    "Cancel") { di, i -> onSslCancelClicked(handler, di, i) }
                // Display the dialog
                alertDialog.show()
            }
        }
    }

    /**
     * Removes the back callback and sets SvConst.clickAble back to true before the superclass
     * teardown.
     */
    override fun onDestroy() {
        backCallback?.remove()
        SvConst.clickAble = true
        super.onDestroy()
    }
}
