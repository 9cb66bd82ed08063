package com.sollemex.view.news

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.AppInfo
import java.net.URISyntaxException
import java.util.Date

class SvListAppNewsLayout : FrameLayout {
    companion object Instance

    //region Const
    internal var callback: Callback? = null
    internal var attrLayoutData: AttrLayoutData? = null
    //endregion

    //region Data
    data class NewsData(
        val article_date: String?,
        var artide_date: String?,
        val webview: String,
        val title: String,
        val article_order: Int,
        val image: String,
        val total_view : Int,
        val is_pin_news : Boolean
    )

    class ItemNewsData(jsonStr: String) : BaseItemData(jsonStr) {
        val id = mJSonObject?.getValue("CHANGE_ME").cast<String>()
        val title_th = mJSonObject?.getValue("CHANGE_ME").cast<String>()
        val title_en = mJSonObject?.getValue("CHANGE_ME").cast<String>()
        val description_th = mJSonObject?.getValue("CHANGE_ME").cast<String>()
        val description_en = mJSonObject?.getValue("CHANGE_ME").cast<String>()
        val start_date = mJSonObject?.getValue("CHANGE_ME").cast<String>()
        val expire_date = mJSonObject?.getValue("CHANGE_ME").cast<String>()
        val image = mJSonObject?.getValue("CHANGE_ME").cast<String>()
        val highlight_image = mJSonObject?.getValue("CHANGE_ME").cast<String>()
        val redirect_url = mJSonObject?.getValue("CHANGE_ME").cast<String>()
        val redirect_type = mJSonObject?.getValue("CHANGE_ME").cast<String>()
        val order_priority = mJSonObject?.getValue("CHANGE_ME").cast<String>()

        /**
         * Shows "start-end" in DDMMMYY form; a missing expire date is replaced by today, a missing
         * start date shows only today, and any formatting failure yields an empty string.
         */
        val dateDisplay: String
            get() {
                return try {
                    val fullDate = dateStartDate
                    var fullDateEnd = dateEndDate
                    // isEmpty here is called on a Date, so it relies on an extension for that
                    // type.
                    if (fullDateEnd == null || fullDateEnd.isEmpty()) {
                        fullDateEnd = dateToday
                    }
                    if (fullDate != null) {
                        fullDate.toString(DDMMMYY) + "-" + fullDateEnd.toString(DDMMMYY)
                    } else {
                        dateToday.toString(DDMMMYY)
                    }
                } catch (e: Exception) {
                    ""
                }
            }

        val titleDisplay: String
            get() {
                val defaultTitle: String = AppInfo.appLang.asAny(title_th, title_en)

                // Appends the priority in full-width parentheses only when it is non-empty;
                // otherwise the localized title is shown alone.
                return if (order_priority != null && order_priority!!.isNotEmpty()) {
                    "$defaultTitle（$order_priority）"
                } else {
                    defaultTitle
                }
            }

        val detailDisplay: String
            get() {
                return AppInfo.appLang.asAny(description_th, description_en)
            }

        val dateStartDate: Date?
            get() = toDate(start_date)

        val dateEndDate: Date?
            get() = toDate(expire_date)

        val titleToNewsDetail: String
            get() {
                // Uses title_en when title_th is null or empty, otherwise title_th, regardless of
                // the current app language.
                return title_th.isNullOrEmpty().getValueByCondition(title_en, title_th)
            }

        /**
         * Any parse failure becomes null, so callers treat an unparseable date the same as a
         * missing one.
         */
        private fun toDate(dateStr: String?): Date? {
            return try {
                dateStr?.toDate(YYYYMMDDHHmmss)
            } catch (e: Exception) {
                null
            }
        }
    }

    class ItemHighlightCategoryNewsData(jsonStr: String) : BaseItemData(jsonStr)
    //endregion

    //region Define
    enum class ViewType(val value: Int) {
        ItemNews(0),
        ListHighlightAppNews(1),
        ListAppNews(2),
        ListHighlightCategoryNews(3),
        ListCategoryNews(4),
        TitleListHighlightNews(5),
        TitleListNews(6),
        ItemHighlightAppNews(7),
        ItemHighlightCategoryNews(8),
    }

    class AttrLayoutData(
        var allowAccessAppNews: Boolean,
        var tagOnShareNews: String?,
        var isRightToLeft: Boolean,
        var categoryNameToUrlWebView: String?,
        var span: Int,
        var onlyNewAppNews: Boolean?,
        var itemNewsBgColor: Int,
        var itemNewsTitleTextBgColor: String?,
        var itemNewsTitleTxtColor: Int?,
        var itemNewsTitlePadStart: Int,
        var itemNewsTitlePadTop: Int,
        var itemNewsTitleTextSize: Float,
        var itemNewsTitleTxtStyle: Int,
        var itemNewsTitleTxtFont: String?,
        var itemNewsTitleTxtAlignGravity: Int,
        var itemNewsTitleMarginTop: Int,
        var itemNewsTitleRoundShape: Int,
        var itemNewsTitleTextOnShare: String?,
        var itemNewsTagTextBgColor: String?,
        var itemNewsTagTextColor: Int?,
        var itemNewsTagTextMarginEnd: Int,
        var itemNewsTagTextAlignGravity: String?,
        var isItemNewsTagTextWithSingleLine: Boolean,
        var itemNewsTagTextOnShare: String
    ) {
        /**
         * Defaults first, then each styleable attribute from XML overrides its matching default;
         * the argument order must match the primary constructor exactly.
         */
        constructor(context: Context, attrs: AttributeSet?) : this(
            true,
            "",
            false,
            "",
            1,
            false,
            R.color.iColorWhite_FCFCFC,
            "",
            Color.parseColor("#676767"),
            10.dp8(context),
            0.dp8(context),
            16f.sp8(context),
            Bold,
            Montserrat_Font.numberValue,
            Center,
            0.dp8(context),
            0,
            "",
            "",
            Color.parseColor("#FFFFFF"),
            0.dp8(context),
            Center,
            false,
            "",

        ) {
            context.obtainStyledAttributes(attrs, R.styleable.SvNewsLayout).apply {
                allowAccessAppNews = getBoolean(R.styleable.SvNewsLayout_allowAccessAppNews, allowAccessAppNews)
                tagOnShareNews = getStringOrNull(R.styleable.SvNewsLayout_tagOnShareNews) ?: Empty_String
                // Right-to-left comes from the context, not from an XML attribute, so it cannot be
                // set in layout.
                isRightToLeft = isRightToLeft(context)
                categoryNameToUrlWebView = getStringOrNull(R.styleable.SvNewsLayout_categoryNameToUrlWebView) ?: Empty_String
                span = getInt(R.styleable.SvNewsLayout_span, span)
                // onlyNewAppNews and the two colour fields are non-null here because the defaults
                // above set them, so the !! cannot fail in this constructor.
                onlyNewAppNews = getBoolean(R.styleable.SvNewsLayout_onlyNewAppNews, onlyNewAppNews!!)

                itemNewsBgColor = getResourceId(R.styleable.SvNewsLayout_itemNewsBgColor, itemNewsBgColor)
                itemNewsTitleTextBgColor = getHexColorOrNull(R.styleable.SvNewsLayout_itemNewsTitleTextBgColor)
                itemNewsTitleTxtColor = getResourceId(R.styleable.SvNewsLayout_itemNewsTitleTxtColor, itemNewsTitleTxtColor!!)
                itemNewsTitlePadStart = getDimensionPixelSize(R.styleable.SvNewsLayout_itemNewsTitlePadStart, itemNewsTitlePadStart)
                itemNewsTitlePadTop = getDimensionPixelSize(R.styleable.SvNewsLayout_itemNewsTitlePadTop, itemNewsTitlePadTop)

                // The XML dimension is already in pixels and is converted again with sp8, and its
                // fallback is a fixed 16f rather than the current field value.
                itemNewsTitleTextSize = getDimension(R.styleable.SvNewsLayout_itemNewsTitleTextSize, 16f).sp8(context)
                itemNewsTitleTxtStyle =
                    getInt(R.styleable.SvNewsLayout_itemNewsTitleTxtStyle, itemNewsTitleTxtStyle)
                // An unknown font name maps to null in the lookup and then falls back to the
                // default font.
                itemNewsTitleTxtFont =
                    getStringOrNull(R.styleable.SvNewsLayout_itemNewsTitleTxtFont)
                        ?.let { font ->
                            Montserrat_Font.name[font]
                        } ?: Montserrat_Font.defaultFont
                itemNewsTitleTxtAlignGravity =
                    getInt(R.styleable.SvNewsLayout_itemNewsTitleTxtAlignGravity, itemNewsTitleTxtAlignGravity)
                itemNewsTitleMarginTop = getDimensionPixelSize(R.styleable.SvNewsLayout_itemNewsTitleMarginTop, itemNewsTitleMarginTop)
                itemNewsTitleRoundShape =
                    getInt(R.styleable.SvNewsLayout_itemNewsTitleRoundShape, itemNewsTitleRoundShape)
                itemNewsTitleTextOnShare = getStringOrNull(R.styleable.SvNewsLayout_itemNewsTitleTextOnShare) ?: Empty_String

                itemNewsTagTextBgColor = getHexColorOrNull(R.styleable.SvNewsLayout_itemNewsTagTextBgColor)
                itemNewsTagTextColor = getResourceId(R.styleable.SvNewsLayout_itemNewsTagTextColor, itemNewsTagTextColor!!)
                itemNewsTagTextMarginEnd = getDimensionPixelSize(R.styleable.SvNewsLayout_itemNewsTagTextMarginEnd, itemNewsTagTextMarginEnd)
                // Unlike the other string attributes this uses getString, so an absent attribute
                // falls back to Center.
                itemNewsTagTextAlignGravity = getString(R.styleable.SvNewsLayout_itemNewsTagTextAlignGravity) ?: Center
                isItemNewsTagTextWithSingleLine = getBoolean(R.styleable.SvNewsLayout_itemNewsTagTextWithSingleLine, isItemNewsTagTextWithSingleLine)
                itemNewsTagTextOnShare = getStringOrNull(R.styleable.SvNewsLayout_itemNewsTagTextOnShare) ?: Empty_String

                // The TypedArray is recycled only after every attribute is read; reading after
                // this line would fail.
                recycle()


            }

        }

        val tagOnShareNewsWithUri: String
            get() {
                val appInfo = AppInfo
                // Builds a query-string tail beginning with "&", so it must be appended to a URL
                // that already has a query; categoryNameToUrlWebView is inserted as-is, without
                // encoding.
                return "&tag_open=push&app=" + AppInfo.appId() + "&targetUrl=$categoryNameToUrlWebView"
            }

        /**
         * "Stretch" fills the width, "Start"/"End" wrap; Center fills the width only when
         * multi-line is allowed, and any other value returns null so the caller keeps its own
         * width.
         */
        val itemNewsTagTextWidth: Int?
            get() {
                return when (itemNewsTagTextAlignGravity) {
                    "Stretch" -> {
                        MATCH_PARENT
                    }
                    "Start", "End" -> {
                        WRAP_CONTENT
                    }
                    else -> {
                        if (!isItemNewsTagTextWithSingleLine && itemNewsTagTextAlignGravity == "Center") {
                            MATCH_PARENT
                        } else {
                            null
                        }
                    }
                }
            }

        /**
         * An alignment string outside Start, End and Center gives null, leaving the view's gravity
         * unchanged.
         */
        val itemNewsTagTextGravity: Int?
            get() {
                return when (itemNewsTagTextAlignGravity) {
                    "Start" -> {
                        Gravity.START
                    }
                    "End" -> {
                        Gravity.END
                    }
                    "Center" -> {
                        Gravity.CENTER
                    }
                    else -> {
                        null
                    }
                }
            }

        val itemNewsTitleTxtGravity: Int?
            get() {
                return when (itemNewsTitleTxtAlignGravity) {
                    Start -> {
                        Gravity.START
                    }
                    End -> {
                        Gravity.END
                    }
                    Center -> {
                        Gravity.CENTER
                    }
                    else -> {
                        null
                    }
                }
            }

        /**
         * Builds a fresh instance from fixed defaults, carrying over only allowAccessAppNews; all
         * other current values are dropped.
         */
        fun newInstance(): AttrLayoutData {
            return AttrLayoutData(
                allowAccessAppNews,
                Empty_String, //Allow Access With AppNews (Tag AppId)
                false, //Move to isRightToLeft(context)
                Empty_String, //Allow Access With AppNews (Category Name)
                1,
                false,
                R.color.iColorWhite_FCFCFC, //Background Item News
                "", // background title text
                Color.parseColor("#676767"),
                10.dpToPx, //Padding Start Item News
                0.dpToPx, //Padding Top Item News
                16f, //Size in sp
                Bold,
                Montserrat_Font.numberValue, //ให้ใช้ ชื่อตัว font ที่ไม่ซ้ำ
                Center,
                0.dpToPx, //Size in dp
                Cut,
                "",
                "#00A651",
                Color.parseColor("#FFFFFF"),
                0.dpToPx,
                Center,
                true,
                String()
            )
        }
    }

    internal class VHLayoutItemNews(val view: LayoutItemNews) : RecyclerView.ViewHolder(view)

    internal class VHLayoutTitleOfListHighlightNews(val view: LayoutTitleOfListHighlightNews) :
        RecyclerView.ViewHolder(view)

    internal class VHLayoutListHighlightAppNews(val view: LayoutListHighlightAppNews) :
        RecyclerView.ViewHolder(view)

    internal class VHLayoutListHighlightCategoryNews(val view: LayoutListHighlightCategoryNews) :
        RecyclerView.ViewHolder(view)

    internal class VHLayoutTitleOfListNews(val view: LayoutTitleOfListNews) :
        RecyclerView.ViewHolder(view)

    internal class VHLayoutItemHighlightAppNews(val view: LayoutItemHighlightAppNews) :
        RecyclerView.ViewHolder(view)

    internal class VHLayoutItemHighlightCategoryNews(val view: LayoutItemHighlightCategoryNews) :
        RecyclerView.ViewHolder(view)

    internal class VHLayoutItemCategory(val view: LayoutItemCategory) :
        RecyclerView.ViewHolder(view)

    internal class VHLayoutItemLineIndicator(val view: LayoutItemLineIndicator) :
        RecyclerView.ViewHolder(view)

    internal data class OnClickItemNewsData(
        val viewType: ViewType,
        val itemNewsData: ItemNewsData,
        val view: View,
        val categoryName: String,
        val attrLayoutData: AttrLayoutData
    )

    /**
     * Enum entries hold mutable url, title and detail, so values set on one entry are shared by
     * every user of that constant.
     */
    enum class OnClickBtnInWebViewOnDialog(
        val valueBtn: Int,
        var url: String = "",
        var title: String = "",
        var detail: String = ""
    ) {
        BtnBack(0),
        BtnShare(1),
        BtnClose(2),
        BtnHome(3),
    }

    abstract class NoYesDialogCallback {
        open fun onCreatedView(alertView: LayoutAlertBoxWithNoYesBtn) {}
        abstract fun onClickCancel(dl: AlertBoxWithNoYesBtnDialog)
        abstract fun onClickSubmit(dl: AlertBoxWithNoYesBtnDialog)
    }

    abstract class WebViewOnDialogCallback {
        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)
        /**
         * The default returns false for every button.
         */
        open fun onClickBtn(
            dl: WebViewOnDialogFragment,
            btn: OnClickBtnInWebViewOnDialog
        ): Boolean {
            return false
        }

    }
    //endregion

    //region Classns
    class WebViewOnDialogFragment(
        private val url: String,
        private val title: String,
        private val attrLayoutData: AttrLayoutData,
        private var callback: WebViewOnDialogCallback?,
        private val viewMode: Int = 0,
        private val tagOnShareNews: String = attrLayoutData.itemNewsTagTextOnShare,
    ) : DialogFragment() {
        private var cdtToHideHomeBtn: CountDownTimer? = null
        private var isDesktopMode: Boolean = false
        private var isDialogOnScreen: Boolean = false
        private var isRequestHideBtnHome: Boolean = false
        private lateinit var layoutWebView: LayoutWebView
        private lateinit var mContext: Context
        private var progressBarCenter: ProgressBar? = null
        private var newsDetail: String = ""
        private var titleOnShareNews: String = ""

        private val webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Instance.loge("onPageFinished url=$url")
                // The spinner is removed only once and the field cleared, so later onPageFinished
                // calls for redirects or sub-pages do nothing.
                if (progressBarCenter != null) {
                    layoutWebView.flWebView.removeView(progressBarCenter)
                    progressBarCenter = null
                }
            }

            @SuppressLint("NewApi")
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                handleOnReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Instance.loge("shouldOverrideUrlLoading url=${request?.url}")
                // A request without a URL is consumed rather than passed on, so nothing is loaded
                // for it.
                if (request == null || request.url == null) {
                    return true
                }

                val requestUrl = request.url.toString()
                // Any scheme starting with "http" (including https) is left to the WebView to load
                // itself; returning false means the page navigates in place.
                if (requestUrl.startsWith("http") || requestUrl.startsWith("https")) {
                    return false
                }

                // For an intent: URI the WebView cannot open it, so only its browser_fallback_url
                // extra is loaded; with no fallback or a URI that fails to parse, the request
                // falls through and is swallowed.
                if (requestUrl.startsWith("intent")) {
                    try {
                        val intent = Intent.parseUri(requestUrl, Intent.URI_INTENT_SCHEME)

                        // fetch the fallback url and load it into the webview
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        Instance.loge("fallbackUrl : $fallbackUrl")
                        if (fallbackUrl != null) {
                            view?.loadUrl(fallbackUrl)
                            return true
                        }
                    } catch (e: URISyntaxException) {
                        Instance.loge("webview is catch e : $e")
                    }
                }

                // Every other scheme, and an intent without a usable fallback, is consumed here so
                // the WebView never tries to load it and shows no error page.
                return true
            }
        }

        // Shows the home button and hides it again after two seconds
        private fun cdtToHideHomeBtn() {
            layoutWebView.flBtnHome.visibility = View.VISIBLE
            // Cancelling the old timer first keeps only one countdown alive, so repeated calls
            // restart the two seconds rather than stacking hides.
            cdtToHideHomeBtn?.cancel()
            // Two-second countdown ticking every 500 ms; a tick lets the timer notice early that
            // the dialog left the screen instead of waiting the full two seconds.
            cdtToHideHomeBtn = object : CountDownTimer(2000L, 500L) {
                override fun onFinish() {
                    cdtToHideHomeBtn = null
                    if (isDialogOnScreen) {
                        layoutWebView.flBtnHome.visibility = View.GONE
                    } else {
                        // The view cannot be hidden while the dialog is off screen, so the hide is
                        // recorded in isRequestHideBtnHome to be applied later.
                        isRequestHideBtnHome = true
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Once the dialog is gone the timer stops early, marks the hide as pending and
                    // clears its reference so a later call starts fresh.
                    if (!isDialogOnScreen) {
                        isRequestHideBtnHome = true
                        cancel()
                        cdtToHideHomeBtn = null
                    }
                }
            }
            cdtToHideHomeBtn!!.start()
        }

        private fun checkContain(shareText: String): String {
            // Strips the tag/app query fragment that tagOnShareNewsWithUri adds, so shared text
            // does not carry it twice; text without it is returned unchanged.
            return if (shareText.contains("&tag_open=push&app=${AppInfo.appId()}")) {
                shareText.replace("&tag_open=push&app=${AppInfo.appId()}", "")
            } else {
                shareText
            }
        }
    }
//endregion
}
