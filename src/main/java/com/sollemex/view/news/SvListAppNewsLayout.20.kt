package com.sollemex.view.news

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.sollemex.data.SvConst
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class SvListAppNewsLayout(context: Context) : FrameLayout(context){
    var attrLayoutData : AttrLayoutData? = null
    var callback : Callback? = null

    /**
     * This is notified when a news item is clicked. It receives the item's position, its data and
     * the whole list keyed by position.
     */
    abstract class Callback{
        abstract fun onClickNewsItem(position: Int,
                                     newsData: JSONObject,
                                     newsDataList: ConcurrentHashMap<Int, JSONObject>)
    }

    abstract class WebViewOnDialogCallback{
        /**
         * Return true to keep the dialog open after a button press. The default of false lets it
         * dismiss.
         */
        open fun onClickBtn(dl: WebViewOnDialogFragment, btn: OnClickBtnInWebViewOnDialog): Boolean{
            return false
        }

        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)
    }

    /**
     * This is a full-screen dialog hosting a WebView for one URL. viewMode 1 enables the
     * share-style toolbar and the scroll-driven home button.
     */
    class WebViewOnDialogFragment(private val url: String,
                                  private val title: String,
                                  private val attrLayoutData: AttrLayoutData,
                                  private val viewMode: Int,
                                  private val tagOnShareNews: String): DialogFragment(){
        var callback: WebViewOnDialogCallback? = null

        private lateinit var mContext: Context
        private lateinit var layoutWebView: LayoutWebView

        /**
         * This is true only between onResume and onPause or onDestroyView. requestHideBtnHome uses
         * it to decide whether to touch the views now or later.
         */
        private var isDialogOnScreen = false
        private var isRequestHideBtnHome = false
        private var isDesktopMode = false

        private var newsDetail: String? = null
        private var titleOnShareNews: String? = null

        private val webViewClient = object: WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling the handler stops the load on any certificate problem, so pages with
                // certificate errors never display.
                handler?.cancel();
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                handleOnReceivedError(view, request, error)
            }
        }

        private fun handleOnReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (error == null) return

            val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
            val alertDialog: AlertDialog = builder.create()
            // This default text is kept when the code matches none of the four SslError constants
            // below.
            var message = "Certificate error. ErrorCode is "+error.errorCode+" "+error.description
            when (error.errorCode) {
                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
            }
            message += " Do you want to continue anyway?"
            alertDialog.setTitle("SSL Certificate Error")
            alertDialog.setMessage(message)
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                "OK"
            ) { dialog, which ->
            }
            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                "Cancel"
            ) { dialog, which ->
            }

            // The dialog is only shown for non-negative error codes. The message mapping above
            // compares WebView error codes against SslError constants.
            if (error.errorCode >= 0) alertDialog.show()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // STYLE_NO_FRAME removes the default dialog frame, so the window background set in
            // onStart is the only one shown.
            setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            mContext = inflater.context
            layoutWebView = LayoutWebView(mContext, attrLayoutData)

            return layoutWebView
        }

        override fun onDestroyView() {
            super.onDestroyView()
            isDialogOnScreen = false
        }

        override fun onPause() {
            super.onPause()
            isDialogOnScreen = false
        }

        override fun onResume() {
            super.onResume()
            isDialogOnScreen = true
            // Applies a hide requested while paused, then clears the flag so it runs only once.
            if (isRequestHideBtnHome){
                isRequestHideBtnHome = false
                layoutWebView.flBtnHome.visibility = View.GONE
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun onStart() {
            super.onStart()

            dialog?.window?.let {
                it.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // A radius of 0 gives square corners on a white background that stretches to fill
                // the window.
                it.setBackgroundDrawable(Instance.createRoundedRectDrawable(
                    0,
                    0xFFFFFFFF.toInt(),
                    resources))
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The WebView must be configured before loadUrl below, so the client and settings
            // apply to the first load.
            setupWebView()

            // Taps outside the dialog do not close it. The back key is handled by the listener
            // below instead.
            isCancelable = false

            layoutWebView.tvWebTitle.text = title
            setViewMode()

            layoutWebView.ivBtnBack.setOnClickListener {
                Instance.loge("dismiss from ivBtnBack")
                // A callback returning true keeps the dialog open. With no callback set, the
                // dialog always dismisses.
                val isNotDismiss = callback?.onClickBtn(WebViewOnDialogFragment@this, OnClickBtnInWebViewOnDialog.BtnBack) ?: false
                if (!isNotDismiss) dismiss()
            }

            dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Instance.loge("dismiss from KEYCODE_BACK")
                    val isNotDismiss = callback?.onClickBtn(WebViewOnDialogFragment@this, OnClickBtnInWebViewOnDialog.BtnBack) ?: false
                    if (!isNotDismiss) dismiss()
                }
                // Returning false lets the dialog also process the key after this listener has
                // run.
                false
            }

            layoutWebView.ivBtnShare.setOnClickListener {
                Instance.loge("click ivBtnShare")
                // An empty share title falls back to the dialog title.
                val titles = if (titleOnShareNews == "") title else titleOnShareNews
                var shareText = "$titles:$newsDetail\n$url"
                if (tagOnShareNews.isNotEmpty())
                    shareText += tagOnShareNews
                SvConst.loge("SvListAppNewsLayout", "shareText : $shareText")
                SvConst.loge("SvListAppNewsLayout", "checkContain(shareText) : ${checkContain(shareText)}")
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, checkContain(shareText))
                intent.type = "text/plain"
                startActivity(Intent.createChooser(intent, "แชร์ข่าวจากแอพ"))
            }

            layoutWebView.ivBtnClose.setOnClickListener {
                Instance.loge("dismiss from ivBtnClose")
                val isNotDismiss = callback?.onClickBtn(WebViewOnDialogFragment@this, OnClickBtnInWebViewOnDialog.BtnClose) ?: false
                if (!isNotDismiss) dismiss()
            }

            layoutWebView.tvBtnHome.setOnClickListener {
                Instance.loge("dismiss from tvBtnHome")
                val isNotDismiss = callback?.onClickBtn(WebViewOnDialogFragment@this, OnClickBtnInWebViewOnDialog.BtnHome) ?: false
                if (!isNotDismiss) dismiss()
            }

            layoutWebView.webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                Instance.loge("webView.setOnScrollChangeListener scrollX=$scrollX , scrollY=$scrollY , v 1 =${v.canScrollVertically(1)} , v -1 =${v.canScrollVertically(-1)}")
                // Only view mode 1 toggles the home button. Scrolling up or reaching the bottom
                // shows it, and scrolling down hides it. The bottom check runs before the down
                // check, so a downward scroll that hits the end still shows the button.
                if (viewMode == 1)
                    if (scrollY < oldScrollY){ // up
                        layoutWebView.flBtnHome.visibility = View.VISIBLE
                    }else if (!v.canScrollVertically(1)){
                        layoutWebView.flBtnHome.visibility = View.VISIBLE
                    }else if (scrollY > oldScrollY){ // down
                        layoutWebView.flBtnHome.visibility = View.GONE
                    }
            }
            layoutWebView.webView.loadUrl(url)
            // Runs after loadUrl, so the callback receives a WebView that has already started
            // loading.
            callback?.onCreatedWebView(layoutWebView)
        }

        fun isDesktopMode() = isDesktopMode

        /**
         * If the dialog is not on screen, the request is stored and applied in onResume. This also
         * avoids touching layoutWebView before onCreateView has assigned it.
         */
        fun requestHideBtnHome(){
            isRequestHideBtnHome = true
            if (isDialogOnScreen) {
                isRequestHideBtnHome = false
                layoutWebView.flBtnHome.visibility = View.GONE
            }
        }

        fun setDesktopMode(isDesktopMode: Boolean) {
            this.isDesktopMode = isDesktopMode
        }

        fun setNewsDetail(detail: String){
            newsDetail = detail
        }

        fun setTitleOnShareNews(text: String){
            titleOnShareNews = text
        }

        /**
         * This must run after onCreateView, because it reads layoutWebView.
         */
        fun setViewMode(){
            when(viewMode){
                1 -> {
                    layoutWebView.flLineVerticalAfterBtnBack.visibility = View.GONE
                    layoutWebView.ivImageAfterBtnBack.visibility = View.VISIBLE
                    layoutWebView.ivBtnShare.visibility = View.VISIBLE
                    layoutWebView.ivBtnClose.visibility = View.GONE
                }
                else -> {
                    layoutWebView.flLineVerticalAfterBtnBack.visibility = View.VISIBLE
                    layoutWebView.ivImageAfterBtnBack.visibility = View.VISIBLE
                    layoutWebView.ivBtnShare.visibility = View.VISIBLE
                    layoutWebView.ivBtnClose.visibility = View.GONE
                }
            }
            // The home button starts hidden in every mode. In mode 1 the scroll listener reveals
            // it later.
            layoutWebView.flBtnHome.visibility = View.GONE
        }

        @SuppressLint("SetJavaScriptEnabled")
        private fun setupWebView(){
            layoutWebView.webView.apply {
                webViewClient = this@WebViewOnDialogFragment.webViewClient
                settings.apply {
                    javaScriptEnabled = true
                    allowFileAccess = true
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    
                    // isDesktopMode is read only here, during onViewCreated. setDesktopMode must
                    // therefore be called before the view is created to have any effect.
                    if (isDesktopMode) {
                        useWideViewPort = true
                    }
                    
                    loadWithOverviewMode = true
                    loadsImagesAutomatically = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    setSupportZoom(true)
                    displayZoomControls = false
                    builtInZoomControls = true
                }
            }
        }
    }

    companion object Instance{
        fun createRoundedRectDrawable(radius: Int, fillColor: Int, res: Resources): Drawable? {
            val defaultRadius = 10

            // A 1x1 bitmap is drawn once and then scaled by the drawable to whatever size the
            // window needs.
            val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG)
            paint.color = fillColor
            paint.isFilterBitmap = true
            paint.isDither = true
            val rectF = RectF(0f, 0f, 1f, 1f)

            // If displayMetrics is absent, the density is 0 and the radius becomes 0 px.
            val density = res.displayMetrics?.density ?: 0f
            // A negative radius uses the default of 10 dp. For example, at density 2.0, radius -1
            // gives 10 * 2 = 20 px, and radius 3 gives 6 px.
            val radiusPx = (if (radius >= 0) radius else defaultRadius) * density
            canvas.drawRoundRect(rectF, radiusPx, radiusPx, paint)
            return BitmapDrawable(res, bitmap)
        }
    }
}
