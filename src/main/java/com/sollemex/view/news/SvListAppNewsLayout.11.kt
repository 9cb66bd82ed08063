package com.sollemex.view.news

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class SvListAppNewsLayout(context: Context) : FrameLayout(context) {

    companion object Instance {
        const val VERSION = "2025.01.17.1036_BY_KAEW"

        private var mToast: Toast? = null
        private var mCallToViewPagerCategory: CallToViewPagerCategory? = null

        internal fun loge(msg: String) {
            Log.e("ListAppNewsLayout", "ListAppNewsLayout--$msg")
        }

        /**
         * Only one toast is kept for the whole process. Any pending toast is cancelled first, so
         * rapid calls show the latest message instead of queueing.
         */
        internal fun toast(msg: String, context: Context) {
            mToast?.cancel()
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            mToast!!.show()
        }

        /**
         * The pressed state is added before the empty wildcard state. StateListDrawable picks the
         * first match, so reversing the order would hide the pressed look.
         */
        fun createBtnRoundedRect(
            cornerRadiusDp: Int,
            intColor: Int,
            intColorOnPress: Int,
            res: Resources,
        ): StateListDrawable {
            val normalDrawable = createRoundedRectDrawable(cornerRadiusDp, intColor, res)
            val pressedDrawable = createRoundedRectDrawable(cornerRadiusDp, intColorOnPress, res)
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            stateListDrawable.addState(intArrayOf(), normalDrawable)
            return stateListDrawable
        }

        /**
         * When pressed, the button shows a plain fill with no border. The border appears only in
         * the normal state.
         */
        fun createBtnRoundedRectWithBorder(
            cornerRadiusDp: Int,
            fillIntColor: Int,
            borderIntColor: Int,
            intColorOnPress: Int,
            res: Resources,
        ): StateListDrawable {
            val normalDrawable = createRoundedRectWithBorderDrawable(cornerRadiusDp, fillIntColor, borderIntColor, res)
            val pressedDrawable = createRoundedRectDrawable(cornerRadiusDp, intColorOnPress, res)
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            stateListDrawable.addState(intArrayOf(), normalDrawable)
            return stateListDrawable
        }

        /**
         * Index i of states matches index i of colors. Pressed maps to intColorOnPress, and
         * everything else to intColor.
         */
        fun createColorStateList(intColor: Int, intColorOnPress: Int): ColorStateList {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed),
            )
            val colors = intArrayOf(intColorOnPress, intColor)
            return ColorStateList(states, colors)
        }

        /**
         * Returns null if either resource id cannot be resolved, instead of mixing in a default
         * colour.
         */
        fun createColorStateListByResId(colorResId: Int, colorOnPressResId: Int, res: Resources): ColorStateList? {
            val intColor = getColorWithCheckResId(colorResId, res) ?: return null
            val intColorOnPress = getColorWithCheckResId(colorOnPressResId, res) ?: return null
            return createColorStateList(intColor, intColorOnPress)
        }

        fun createProgressBar(
            sizeDp: Int,
            intColor: Int?,
            parentView: ViewGroup,
            intGravity: Int = Gravity.CENTER,
        ): ProgressBar {
            val progressBar = ProgressBar(parentView.context)
            // The gravity setting only takes effect for FrameLayout and LinearLayout parents. Any
            // other parent gets plain LayoutParams and ignores intGravity. sizeDp is passed as is
            // and is not converted to pixels.
            val params: ViewGroup.LayoutParams = when (parentView) {
                is FrameLayout -> Instance.getFlLp(sizeDp, sizeDp).apply { gravity = intGravity }
                is LinearLayout -> Instance.getLlLp(sizeDp, sizeDp).apply { gravity = intGravity }
                else -> Instance.getVgLp(sizeDp, sizeDp)
            }
            progressBar.layoutParams = params
            progressBar.max = 100
            progressBar.progress = 50
            // A null colour keeps the theme's indeterminate tint. max and progress matter only if
            // the bar is switched to determinate mode.
            intColor?.let {
                progressBar.indeterminateTintList = ColorStateList.valueOf(it)
            }
            return progressBar
        }

        fun createRoundedRectDrawable(
            cornerRadiusDp: Int,
            intColorStart: Int,
            intColorEnd: Int,
            res: Resources,
            orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        ): GradientDrawable {
            val cornerRadiusPx = dpToPx(cornerRadiusDp, res)
            val drawable = GradientDrawable(orientation, intArrayOf(intColorStart, intColorEnd))
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = cornerRadiusPx.toFloat()
            return drawable
        }

        fun createRoundedRectDrawable(cornerRadiusDp: Int, intColor: Int, res: Resources): GradientDrawable {
            val cornerRadiusPx = dpToPx(cornerRadiusDp, res)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = cornerRadiusPx.toFloat()
            drawable.setColor(intColor)
            return drawable
        }

        fun createRoundedRectWithBorderDrawable(
            cornerRadiusDp: Int,
            fillIntColor: Int,
            borderIntColor: Int,
            res: Resources,
        ): GradientDrawable {
            val cornerRadiusPx = dpToPx(cornerRadiusDp, res)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = cornerRadiusPx.toFloat()
            drawable.setColor(fillIntColor)
            // The stroke width of 2 is in raw pixels, not dp, so it looks thinner on denser
            // screens.
            drawable.setStroke(2, borderIntColor)
            return drawable
        }

        fun dpToPx(value: Float, resources: Resources): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
        }

        /**
         * Rounds to the nearest pixel, so 3 dp at density 1.5 gives 4.5, which becomes 5 px.
         */
        fun dpToPx(value: Int, resources: Resources): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value.toFloat(),
                resources.displayMetrics
            ).roundToInt()
        }

        fun getColorWithCheckResId(resId: Int, resources: Resources, defaultIntColor: Int): Int {
            return getColorWithCheckResId(resId, resources) ?: defaultIntColor
        }

        /**
         * Resource ids of zero or below are treated as unset and return null. Lookup failures are
         * swallowed and also give null.
         */
        fun getColorWithCheckResId(resId: Int, resources: Resources): Int? {
            var intColor: Int? = null
            if (resId > 0) {
                try {
                    intColor = ResourcesCompat.getColor(resources, resId, null)
                } catch (e: Exception) {
                }
            }
            return intColor
        }

        fun getCurrentDateEn(separateWith: String? = null, isYyyyMmDdFormat: Boolean = false): String? {
            // A null separator falls back to "/", so getCurrentDateEn() with no arguments yields a
            // date such as 07/01/2024.
            val separate = separateWith ?: "/"
            val pattern = if (isYyyyMmDdFormat) {
                "yyyy${separate}MM${separate}dd"
            } else {
                "dd${separate}MM${separate}yyyy"
            }
            // java.time is only available from API 26 (O). Older devices use Calendar with
            // SimpleDateFormat and the default locale, so digits there may follow the device
            // locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val formattedDate = LocalDate.now().format(DateTimeFormatter.ofPattern(pattern))
                loge("getCurrentDateEn api>=O formattedDate=$formattedDate")
                return formattedDate
            } else {
                val calendar = Calendar.getInstance()
                val formattedDate = SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
                loge("getCurrentDateEn api<O formattedDate=$formattedDate")
                return formattedDate
            }
        }

        // Converts the current date to the Buddhist era (year + 543)
        fun getCurrentDateTh(separateWith: String? = null, isYyyyMmDdFormat: Boolean = false): String? {
            // The date is requested without isYyyyMmDdFormat so it always arrives as day, month,
            // year; the requested order is applied afterwards when the string is rebuilt.
            val dateEn = getCurrentDateEn(separateWith) ?: return null
            val separate = separateWith ?: "/"
            // Splitting relies on the separator not occurring inside the digits. An empty
            // separator would split between every character, so parts[2] would no longer be the
            // year.
            val parts = dateEn.split(separate)
            val day: String
            val month: String
            val yearTh: Int
            try {
                day = parts[0]
                month = parts[1]
                // Adds 543 to the Gregorian year, so 2024 becomes 2567. Any failure to index or
                // parse a part returns null rather than a partly built date.
                yearTh = parts[2].toInt() + 543
            } catch (e: Exception) {
                return null
            }
            return if (isYyyyMmDdFormat) {
                "$yearTh$separate$month$separate$day"
            } else {
                "$day$separate$month$separate$yearTh"
            }
        }

        fun getDrawable(resId: Int, resources: Resources): Drawable? {
            return ResourcesCompat.getDrawable(resources, resId, null)
        }

        /**
         * Unlike getDrawable, this never queries resources for ids of zero or below.
         */
        fun getDrawableWithCheckResId(resId: Int, resources: Resources): Drawable? {
            return if (resId <= 0) null else getDrawable(resId, resources)
        }

        fun getFlLp(width: Int, height: Int): FrameLayout.LayoutParams {
            return FrameLayout.LayoutParams(width, height)
        }

        fun getFontWithCheckResId(
            resId: Int,
            context: Context,
            isBold: Boolean = false,
            isItalic: Boolean = false,
        ): Typeface? {
            // Bold together with italic returns BOLD_ITALIC, and bold alone returns BOLD. Italic
            // alone falls through to the shared return. If creating the styled typeface throws,
            // the unstyled font loaded from resources is returned. A missing or failed font gives
            // null.
            if (resId > 0) {
                var typeface: Typeface? = null
                try {
                    typeface = ResourcesCompat.getFont(context, resId)
                } catch (e: Exception) {
                }
                if (typeface != null) {
                    try {
                        if (isBold && isItalic) {
                            return Typeface.create(typeface, Typeface.BOLD_ITALIC)
                        }
                        if (isBold) {
                            return Typeface.create(typeface, Typeface.BOLD)
                        }
                        if (isItalic) {
                            typeface = Typeface.create(typeface, Typeface.ITALIC)
                        }
                    } catch (e: Exception) {
                    }
                    return typeface
                }
            }
            return null
        }

        fun getLlLp(width: Int, height: Int): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(width, height)
        }

        fun getLlLp(width: Int, height: Int, weight: Int): LinearLayout.LayoutParams {
            val params = LinearLayout.LayoutParams(width, height)
            params.weight = weight.toFloat()
            return params
        }

        fun getRvLp(width: Int, height: Int): RecyclerView.LayoutParams {
            return RecyclerView.LayoutParams(width, height)
        }

        fun getVgLp(width: Int, height: Int): ViewGroup.LayoutParams {
            return ViewGroup.LayoutParams(width, height)
        }

        fun setUserInputEnabledForMainViewPager(isEnabled: Boolean, from: String): Boolean {
            // Success only means that a receiver was registered. It does not mean the receiver
            // changed anything.
            val isSuccess = if (mCallToViewPagerCategory != null) {
                mCallToViewPagerCategory!!.setUserInputEnabled(isEnabled)
                true
            } else {
                false
            }
            loge("setUserInputEnabledForMainViewPager isSuccess=$isSuccess isEnabled=$isEnabled from=$from")
            return isSuccess
        }

        fun showDialogAskBeforeOpenNewsOnWebView(
            textTitle: String,
            textDetail: String?,
            urlImage: String?,
            drawableImage: Drawable?,
            urlNews: String,
            attrLayoutData: AttrLayoutData,
            fragmentManager: FragmentManager,
            callback: WebViewOnDialogCallback?,
            textBtnCancel: String = "\u0e1b\u0e34\u0e14",
            textBtnSubmit: String = "\u0e40\u0e1b\u0e34\u0e14\u0e14\u0e39\u0e15\u0e2d\u0e19\u0e19\u0e35\u0e49",
        ) {
            // Choosing the yes button dismisses this dialog before the web view dialog is shown on
            // the same fragmentManager.
            AlertBoxWithNoYesBtnDialog(
                attrLayoutData,
                object : AlertBoxWithNoYesBtnDialog.OnClickBtnListener {
                    override fun onClickBtnNo(dialog: AlertBoxWithNoYesBtnDialog) {
                        dialog.dismiss()
                    }

                    override fun onClickBtnYes(dialog: AlertBoxWithNoYesBtnDialog) {
                        dialog.dismiss()
                        WebViewOnDialogFragment(urlNews, textTitle, attrLayoutData, callback)
                            .show(fragmentManager, WebViewOnDialogFragment::class.java.simpleName)
                    }
                },
                textTitle,
                textDetail,
                urlImage,
                drawableImage,
                textBtnCancel,
                textBtnSubmit,
            ).show(fragmentManager, "static.showDialogAskBeforeOpenNewsOnWebView")
        }

        fun showDialogWelcome(
            textTitle: String,
            textDetail: String?,
            attrLayoutData: AttrLayoutData,
            fragmentManager: FragmentManager,
            textBtnSubmit: String = "\u0e1b\u0e34\u0e14",
        ) {
            // Both buttons only dismiss, so the welcome dialog has no outcome apart from closing.
            AlertBoxWithNoYesBtnDialog(
                attrLayoutData,
                object : AlertBoxWithNoYesBtnDialog.OnClickBtnListener {
                    override fun onClickBtnNo(dialog: AlertBoxWithNoYesBtnDialog) {
                        dialog.dismiss()
                    }

                    override fun onClickBtnYes(dialog: AlertBoxWithNoYesBtnDialog) {
                        dialog.dismiss()
                    }
                },
                textTitle,
                textDetail,
                textBtnSubmit = textBtnSubmit,
            ).show(fragmentManager, "static.showDialogWelcome")
        }
    }

    interface CallToViewPagerCategory {
        fun setUserInputEnabled(value: Boolean)
    }

    /**
     * Each value is the integer RecyclerView view type. The numbers must stay unique and stable
     * because BaseItemData subclasses store them.
     */
    internal enum class ViewType(val value: Int) {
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

    private var callback: Callback? = null

    private var fragmentManager: FragmentManager? = null
    private var attrLayoutData: AttrLayoutData? = null

    private var containerView: LinearLayout? = null

    private var rvAppNews: RecyclerView? = null
    private var lytLoadingAppNews: LinearLayout? = null
    private var pbAppNews: ProgressBar? = null
    private var tvAppNewsStatus: TextView? = null
    private var btnReloadAppNews: Button? = null
    private var tvPageAppNews: TextView? = null
    private var edtPageAppNews: EditText? = null
    private var btnNextPageAppNews: Button? = null
    private var btnPrevPageAppNews: Button? = null

    private var rvListOfCategoryNews: RecyclerView? = null
    private var expandableCategoryNewsGroup: LinearLayout? = null

    private fun setupView(context: Context) {
        // container layout
        containerView = inflate(context, R.layout.sv_list_app_news_layout, this)
            .findViewById<LinearLayout>(R.id.container_layout)
            .apply {
                findViewById<RecyclerView>(R.id.rv_app_news)
                    .apply {
                        rvAppNews = this
                        isFocusable = true
                        isFocusableInTouchMode = true
                        isNestedScrollingEnabled = false
                    }
                findViewById<LinearLayout>(R.id.expandable_category_news_group)
                    .apply {
                        expandableCategoryNewsGroup = this
                        this.gone()
                    }
                findViewById<RecyclerView>(R.id.rv_list_of_category_news)
                    .apply {
                        rvListOfCategoryNews = this
                        isFocusable = true
                        isFocusableInTouchMode = true
                    }
                findViewById<LinearLayout>(R.id.lyt_loading_app_news)
                    .apply {
                        lytLoadingAppNews = this
                        this.gone()
                        findViewById<ProgressBar>(R.id.pb_app_news)
                            .apply {
                                pbAppNews = this
                            }
                        findViewById<TextView>(R.id.tv_app_news_status)
                            .apply {
                                tvAppNewsStatus = this
                                text = context.getString(R.string.list_app_news_is_loading_string)
                            }
                        findViewById<Button>(R.id.btn_reload_app_news)
                            .apply {
                                btnReloadAppNews = this
                                isEnabled = true
                                text = context.getString(R.string.list_app_news_reload_btn_string)
                                this.gone()
                            }
                    }
                findViewById<LinearLayout>(R.id.lyt_pagination_app_news)
                    .apply {
                        this.gone()
                        findViewById<TextView>(R.id.tv_page_app_news)
                            .apply {
                                tvPageAppNews = this
                                text = context.getString(R.string.list_app_news_page_of_default_string)
                            }
                        findViewById<EditText>(R.id.edt_page_app_news)
                            .apply {
                                edtPageAppNews = this
                                // Limits typed page numbers to four digits, 9999 at most.
                                filters = arrayOf(InputFilter.LengthFilter(4))
                                isEnabled = true
                                text.clear()
                                // text.clear() runs first, so the field always starts at page 1
                                // even if the layout supplied other text.
                                setText((1).toString())
                                gravity = Gravity.CENTER
                                inputType = InputType.TYPE_CLASS_NUMBER
                                // This runs on every edit, including the setText(1) just above.
                                // The prev and next buttons show only while a callback exists and
                                // its pageTotalOfData is at least 1. The typed value itself is
                                // never checked.
                                doOnTextChanged { _, _, _, _ ->
                                    val isShowBtnChangePage = run {
                                        val isZeroPageTotalOfData = if (callback == null) {
                                            true
                                        } else if (callback!!.pageTotalOfData <= 0) {
                                            true
                                        } else {
                                            false
                                        }
                                        isZeroPageTotalOfData == false
                                    }
                                    btnNextPageAppNews?.isVisible = isShowBtnChangePage
                                    btnPrevPageAppNews?.isVisible = isShowBtnChangePage
                                }
                            }
                        findViewById<Button>(R.id.btn_next_page_app_news)
                            .apply {
                                btnNextPageAppNews = this
                                isEnabled = true
                                text = context.getString(R.string.list_app_news_page_of_next_btn_string)
                                this.gone()
                            }
                        findViewById<Button>(R.id.btn_prev_page_app_news)
                            .apply {
                                btnPrevPageAppNews = this
                                isEnabled = true
                                text = context.getString(R.string.list_app_news_page_of_prev_btn_string)
                                this.gone()
                            }

                        // These heights are in dp and are converted to pixels below, so on a
                        // density of 2.0 the buttons become 40 px tall and the field 32 px.
                        val edtHeightDp = 16
                        val btnHeightDp = 20
                        // The next button is dereferenced without being included in this check. It
                        // was assigned just above, so it is non-null unless findViewById failed.
                        if (btnPrevPageAppNews != null && edtPageAppNews != null) {
                            btnPrevPageAppNews!!.updateLayoutParams {
                                height = Instance.dpToPx(
                                    value = btnHeightDp,
                                    resources = context.resources,
                                )
                            }
                            edtPageAppNews!!.updateLayoutParams {
                                height = Instance.dpToPx(
                                    value = edtHeightDp,
                                    resources = context.resources,
                                )
                            }
                            btnNextPageAppNews!!.updateLayoutParams {
                                height = Instance.dpToPx(
                                    value = btnHeightDp,
                                    resources = context.resources,
                                )
                            }
                        }
                    }

            }


        // rvAppNews was assigned inside the inflate block. This dereference throws if
        // R.id.rv_app_news is absent from the layout.
        rvAppNews!!
            .apply {
                this.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                    loge("onFocusChangeListener() v=$v hasFocus=$hasFocus")
                }
            }

        lytLoadingAppNews!!
            .apply {
                // A default highlight item is seeded only when a callback is already attached at
                // setup time. Otherwise itemHighlightAppNews stays null.
                if (callback != null) {
                    callback!!.itemHighlightAppNews = ItemNewsData(
                        newsTitle = "${context.getString(R.string.callback_news_highlight_title_default_string)} 1",
                        newsDate = "07/01/2567",
                        newsTotalView = "1",
                        newsImageUrl = "",
                        newsUrl = "https://www.nbt.go.th/service/show_news.asp?RefID=10628",
                        newsImagePinVisibility = View.VISIBLE,
                    )
                }
            }
    }

    abstract class BaseItemData(val viewType: Int)

    class ItemListHighlightAppNewsData(
        var listNews: List<ItemNewsData>,
    ) : BaseItemData(viewType = ViewType.ListHighlightAppNews.value)

    class ItemListHighlightCategoryNewsData(
        var listNews: List<ItemNewsData>,
    ) : BaseItemData(viewType = ViewType.ListHighlightCategoryNews.value)

    class ItemNewsData(
        var newsImageUrl: String,
        var newsTitle: String,
        var newsDate: String,
        var newsTotalView: String,
        var newsUrl: String,
        var newsSource: String = "",
        var newsImagePinVisibility: Int = View.GONE,
    ) : BaseItemData(viewType = ViewType.ItemNews.value)

    /**
     * A category item uses view type 0, the same value as ItemNews.
     */
    class ItemCategoryData(
        var name: String,
    ) : BaseItemData(viewType = 0)

    data class AttrLayoutData(
        val c: Context,
        val isShowBtnPrevNextPage: Boolean = false,
        val styleBtnPrevNextPage: Int,
        val isDebugLogKeyboard: Boolean,
        val isToastForDebug: Boolean,
        val urlPdpaLpacht: String,
        val detailLpacht: String,
        val urlLogoImage: String,
        val colorInt: Int,
        val colorIntBackground: Int,
        val colorIntBackgroundList: Int,
        val sizeProgressDp: Int,
        val colorIntProgress: Int?,
        val colorIntTextTitle: Int,
        val sizeIntTextTitle: Int,
        val styleTextTitle: Int,
        val colorIntTextTotalView: Int,
        val sizeIntTextTotalView: Int,
        val styleTextTotalView: Int,
        val colorIntTextDate: Int,
        val sizeIntTextDate: Int,
        val styleTextDate: Int,
        val colorIntTextCategory: Int,
        val sizeIntTextCategory: Int,
        val styleTextCategory: Int,
        val styleBtnDrawable: Int,
        val styleBtnDrawablePress: Int,
    )

    data class PdpaLpachtData(
        val date: String,
        val title: String,
        val detail: String?,
        val url: String,
    )

    abstract class Callback {

        internal var mLayout: SvListAppNewsLayout? = null

        // Every Callback that is constructed replaces the single shared mCallToViewPagerCategory,
        // so only the most recently created Callback answers setUserInputEnabledForMainViewPager.
        init {
            mCallToViewPagerCategory = object : CallToViewPagerCategory {
                override fun setUserInputEnabled(value: Boolean) {
                    // Nothing happens until mLayout is set. Until then the call is accepted
                    // silently, and the companion function still reports success.
                    if (mLayout != null) {
                        var isNeedExpand = false
                        if (mLayout!!.callback == null) {
                            isNeedExpand = true
                        } else {
                            // Only a ViewPagerCategoryCallback can turn expansion off. A null
                            // callback or any other Callback type counts as needing expansion.
                            if (mLayout!!.callback is ViewPagerCategoryCallback) {
                                val callback = mLayout!!.callback!! as ViewPagerCategoryCallback
                                isNeedExpand = callback.isShowCurrentCategoryNews()
                            } else {
                                isNeedExpand = true
                            }
                        }

                        loge("Callback.mCallToViewPagerCategory.setUserInputEnabled(${isNeedExpand})")
                    }
                    return
                }
            }
        }

        // Pages are counted from 1. pageTotalOfData at 0 or below hides the paging buttons.
        internal var currentPageAppNews: Int = 1
        internal var startPageAppNews: Int = 1
        internal var pageTotalOfData: Int = 1
        abstract fun getAppNewsListener(): SvAppNewsListener?
        abstract fun getSvLogoListener(): SvLogoListener?

        abstract fun getListCategoryNews(): List<ItemCategoryData>

        internal var itemHighlightAppNews: ItemNewsData? = null

    }

    abstract class WebViewOnDialogCallback {
        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)
        /**
         * Returns false by default. The Boolean result is left to the caller to interpret.
         */
        open fun onClickBtn(dl: WebViewOnDialogFragment, btn: OnClickBtnInWebViewOnDialog): Boolean {
            return false
        }
    }

    enum class OnClickBtnInWebViewOnDialog {
        BtnViewOnClick,
        BtnReloadOnClick,
        BtnLpachtOnClick,
        BtnPdpaOnClick,
        BtnCloseOnClick,
        BtnCancelOnClick,
    }

}
