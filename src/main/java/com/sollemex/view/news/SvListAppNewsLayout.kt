/*
 * Builds a self-contained news browser as one Android view: a horizontal strip of category tabs
 * above a ViewPager2 of per-category pages, where each page is a pull-to-refresh list that pages
 * through JSON feeds fetched with Retrofit, shows highlight carousels and news rows, and opens a
 * tapped story in a full-screen WebView dialog. Setup runs in a fixed order: a setData overload
 * stores the lifecycle, fragment manager and AttrLayoutData, and at ON_CREATE the widget builds
 * its views, wires the pager adapter and requests the category list. The companion object is
 * shared by every nested class. It holds the drawable, layout-param, color and font helpers, and a
 * static hook through which touched carousels switch the category pager's swiping off, with
 * CountDownTimers switching it back on. Looping carousels are made by padding the item list with
 * copies whose refPosition names the real item to jump to.
 */
package com.sollemex.view.news

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The widget itself. Until a setData overload has been called and the lifecycle has reached
 * ON_CREATE, it only shows the placeholder label added by the two-argument constructor. After
 * that, addViewToFirstLayer clears every child and builds the real layout.
 */
@Suppress("SameParameterValue", "MemberVisibilityCanBePrivate", "unused")
class SvListAppNewsLayout: FrameLayout {
    /**
     * Lets nested lists turn the category pager's swiping on or off without holding a reference to
     * it. The one implementation is created in startEverythingJingKabell and kept in the
     * companion's mCallToViewPagerCategory.
     */
    interface CallToViewPagerCategory {
        fun setUserInputEnabled(value: Boolean)
    }

    /**
     * Entry of listItemCategory for one category tab. viewType 0 is the same number as
     * ViewType.ItemNews.value, and isSelected (inherited) marks the tab of the current pager page.
     */
    class ItemCategoryData(var name: String): BaseItemData(0)

    /**
     * Gson target of the category list response. Besides data, it inherits the code and message
     * fields that every response in this file carries.
     */
    class ListCategoryData(val data: List<CategoryData>): BaseResponseWithCodeMsgData()

    /**
     * Shared state and helpers. mToast and mCallToViewPagerCategory are single static slots, so
     * with several widgets alive, swipe toggles reach only the widget that ran
     * startEverythingJingKabell most recently.
     */
    companion object Instance {
        const val VERSION = "2025.01.17.1036_BY_DEV"
        const val VERSION_NOTE = "First version"

        /**
         * URL_BASE is the Retrofit base used for the category request. The paths actually
         * requested come from the same-named fields of AttrLayoutData, which default to empty
         * strings and so must be filled by the host.
         */
        const val URL_BASE = "https://app.news.example/"
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"

        /**
         * Holds the last toast shown by toast() so the next call can cancel it, which keeps at
         * most one toast from this helper on screen.
         */
        private var mToast: Toast? = null
        /**
         * Null until a widget has run startEverythingJingKabell. While it is null,
         * setUserInputEnabledForMainViewPager changes nothing and returns false.
         */
        private var mCallToViewPagerCategory: CallToViewPagerCategory? = null

        /**
         * All diagnostic output of this file goes through here at error level under one tag, with
         * a fixed prefix so the lines can be filtered together.
         */
        internal fun loge(msg: String) {
            Log.e("ListAppNewsLayout", "ListAppNewsLayout--$msg")
        }

        /**
         * Cancelling first makes rapid calls replace the visible toast instead of queueing behind
         * it.
         */
        internal fun toast(msg: String, context: Context) {
            mToast?.cancel()
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            mToast!!.show()
        }

        /**
         * Returns a two-state background: the pressed fill while pressed, and the plain fill
         * otherwise.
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
            // The pressed entry has to be added before the empty state set. StateListDrawable uses
            // the first entry that matches, and the empty set matches every state, so in the
            // reverse order the pressed color would never show.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            stateListDrawable.addState(intArrayOf(), normalDrawable)
            return stateListDrawable
        }

        /**
         * Only the normal state gets the border. While pressed, the button shows a plain
         * intColorOnPress fill with no stroke.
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
         * Pairs each state row with the color at the same index. For example, pressed maps to
         * intColorOnPress, and not-pressed (the negated attribute) maps to intColor.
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
         * Returns null if either id is zero, negative or cannot be resolved, so a resolved color
         * is never mixed with a missing one.
         */
        fun createColorStateListByResId(colorResId: Int, colorOnPressResId: Int, res: Resources): ColorStateList? {
            val intColor = getColorWithCheckResId(colorResId, res) ?: return null
            val intColorOnPress = getColorWithCheckResId(colorOnPressResId, res) ?: return null
            return createColorStateList(intColor, intColorOnPress)
        }

        /**
         * Creates a spinner whose layout params match the parent type, so that gravity takes
         * effect. For any other ViewGroup, plain params are used and intGravity is ignored.
         */
        fun createProgressBar(
            sizeDp: Int,
            intColor: Int?,
            parentView: ViewGroup,
            intGravity: Int = Gravity.CENTER,
        ): ProgressBar {
            val progressBar = ProgressBar(parentView.context)
            // sizeDp goes straight into the layout params as a pixel count. For example, the 70
            // used by ListNewsFragment gives a 70 × 70 px spinner.
            val params: ViewGroup.LayoutParams = when (parentView) {
                is FrameLayout -> Instance.getFlLp(sizeDp, sizeDp).apply { gravity = intGravity }
                is LinearLayout -> Instance.getLlLp(sizeDp, sizeDp).apply { gravity = intGravity }
                else -> Instance.getVgLp(sizeDp, sizeDp)
            }
            progressBar.layoutParams = params
            progressBar.max = 100
            progressBar.progress = 50
            // The tint goes to the indeterminate drawable, which is what a ProgressBar built with
            // the default style displays. A null color keeps the theme's tint.
            intColor?.let {
                progressBar.indeterminateTintList = ColorStateList.valueOf(it)
            }
            return progressBar
        }

        /**
         * Fills the rectangle with a gradient from intColorStart to intColorEnd along orientation.
         * The highlight cards pass 0 (fully transparent) as start and translucent black as end,
         * which darkens the bottom of the card under its white title.
         */
        fun createRoundedRectDrawable(
            cornerRadiusDp: Int,
            intColorStart: Int,
            intColorEnd: Int,
            res: Resources,
            orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        ): GradientDrawable {
            // Radius arrives in dp and is converted here, so callers must not pass values that are
            // already in pixels.
            val cornerRadiusPx = dpToPx(cornerRadiusDp, res)
            val drawable = GradientDrawable(orientation, intArrayOf(intColorStart, intColorEnd))
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = cornerRadiusPx.toFloat()
            return drawable
        }

        /**
         * Single-color rounded rectangle. A radius of 0 gives square corners, which several
         * callers use to get a plain color fill.
         */
        fun createRoundedRectDrawable(cornerRadiusDp: Int, intColor: Int, res: Resources): GradientDrawable {
            val cornerRadiusPx = dpToPx(cornerRadiusDp, res)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = cornerRadiusPx.toFloat()
            drawable.setColor(intColor)
            return drawable
        }

        /**
         * Fill plus an outline, used as the normal state of bordered buttons.
         */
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
            // The stroke width is 2 raw pixels, not dp, so its physical thickness varies with
            // screen density.
            drawable.setStroke(2, borderIntColor)
            return drawable
        }

        /**
         * Float variant keeps fractions, for corner radii, elevations and stroke thickness.
         */
        fun dpToPx(value: Float, resources: Resources): Float {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
        }

        /**
         * Int variant rounds to the nearest pixel. For example, 10 dp at density 2.625 is 26.25 px
         * and becomes 26.
         */
        fun dpToPx(value: Int, resources: Resources): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value.toFloat(),
                resources.displayMetrics
            ).roundToInt()
        }

        /**
         * Same lookup as below, but with the caller's fallback in place of null.
         */
        fun getColorWithCheckResId(resId: Int, resources: Resources, defaultIntColor: Int): Int {
            return getColorWithCheckResId(resId, resources) ?: defaultIntColor
        }

        /**
         * An id of zero or below returns null without a lookup, so AttrLayoutData's 0 defaults
         * mean "use the fallback". A failed lookup is swallowed and also yields null.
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

        /**
         * separateWith defaults to "/", so the default pattern is dd/MM/yyyy, and isYyyyMmDdFormat
         * reverses it to yyyy/MM/dd. The pattern letters are fixed, and the separator is pasted in
         * unquoted.
         */
        fun getCurrentDateEn(separateWith: String? = null, isYyyyMmDdFormat: Boolean = false): String? {
            val separate = separateWith ?: "/"
            val pattern = if (isYyyyMmDdFormat) {
                "yyyy${separate}MM${separate}dd"
            } else {
                "dd${separate}MM${separate}yyyy"
            }
            // From API 26, java.time formats the current local date. Older releases use Calendar
            // with SimpleDateFormat in the default locale, applying the same pattern.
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
            // Always requests the day-first form, because the split below reads day, month and
            // year from indexes 0, 1 and 2. isYyyyMmDdFormat only chooses the output order here.
            val dateEn = getCurrentDateEn(separateWith) ?: return null
            val separate = separateWith ?: "/"
            // Kotlin's split with a String delimiter matches it literally, not as a regex, so a
            // separator such as "." works.
            val parts = dateEn.split(separate)
            val day: String
            val month: String
            val yearTh: Int
            try {
                day = parts[0]
                month = parts[1]
                // A year field of 2000 becomes 2543. A non-numeric year, or fewer than three
                // parts, throws here and the method returns null.
                yearTh = parts[2].toInt() + 543
            } catch (e: Exception) {
                return null
            }
            // Day and month keep the zero padding produced by the pattern. Only the year is
            // recomputed.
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
         * An id of zero or below gives null without a lookup. Callers rely on this to fall back
         * with ?: when an AttrLayoutData drawable field is left at 0.
         */
        fun getDrawableWithCheckResId(resId: Int, resources: Resources): Drawable? {
            return if (resId <= 0) null else getDrawable(resId, resources)
        }

        fun getFlLp(width: Int, height: Int): FrameLayout.LayoutParams {
            return FrameLayout.LayoutParams(width, height)
        }

        /**
         * Returns null when resId is zero or below, or when the font fails to load. Otherwise it
         * returns the font, styled as requested.
         */
        fun getFontWithCheckResId(
            resId: Int,
            context: Context,
            isBold: Boolean = false,
            isItalic: Boolean = false,
        ): Typeface? {
            if (resId > 0) {
                var typeface: Typeface? = null
                try {
                    // Loading errors are swallowed, which leaves typeface null and sends the
                    // method to its final return null.
                    typeface = ResourcesCompat.getFont(context, resId)
                } catch (e: Exception) {
                }
                if (typeface != null) {
                    try {
                        // Bold with italic returns BOLD_ITALIC, and bold alone returns BOLD, both
                        // immediately. Italic alone replaces typeface and falls through to the
                        // return below.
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
                    // Reached with the unstyled font when no style was asked for, or when creating
                    // the styled variant threw.
                    return typeface
                }
            }
            return null
        }

        fun getLlLp(width: Int, height: Int): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(width, height)
        }

        /**
         * The weight is given as an Int and stored as a float. It is used with a 0 size along the
         * layout's axis, so the view shares leftover space.
         */
        fun getLlLp(width: Int, height: Int, weight: Int): LinearLayout.LayoutParams {
            val params = LinearLayout.LayoutParams(width, height)
            params.weight = weight.toFloat()
            return params
        }

        /**
         * Used for the root views of RecyclerView items, whose parent expects
         * RecyclerView.LayoutParams.
         */
        fun getRvLp(width: Int, height: Int): RecyclerView.LayoutParams {
            return RecyclerView.LayoutParams(width, height)
        }

        fun getVgLp(width: Int, height: Int): ViewGroup.LayoutParams {
            return ViewGroup.LayoutParams(width, height)
        }

        /**
         * Returns whether a hook was present. The from argument only labels the log line. Across
         * this file, callers pass false on touch down and
         * attrLayoutData.swipeListNewsToChangeCategoryEnabled when restoring, so a restore never
         * enables swiping that the configuration turns off.
         */
        fun setUserInputEnabledForMainViewPager(isEnabled: Boolean, from: String): Boolean {
            val isSuccess = if (mCallToViewPagerCategory != null) {
                mCallToViewPagerCategory!!.setUserInputEnabled(isEnabled)
                true
            } else {
                false
            }
            loge("setUserInputEnabledForMainViewPager isSuccess=$isSuccess isEnabled=$isEnabled from=$from")
            return isSuccess
        }

        /**
         * Shows a two-button confirmation before a story is opened. The default button labels are
         * fixed escaped string literals. Button behaviour belongs to
         * ShowDialogAskBeforeOpenNewsOnWebViewCallback, which receives the url, title, layout
         * data, host callback and fragment manager.
         */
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
            // Both labels are non-null by default, so the dialog shows both buttons and, per
            // onStart, cannot be dismissed by back press or an outside tap.
            AlertBoxWithNoYesBtnDialog(
                attrLayoutData,
                ShowDialogAskBeforeOpenNewsOnWebViewCallback(urlNews, textTitle, attrLayoutData, callback, fragmentManager),
                textTitle,
                textDetail,
                urlImage,
                drawableImage,
                textBtnCancel,
                textBtnSubmit,
            ).show(fragmentManager, "static.showDialogAskBeforeOpenNewsOnWebView")
        }

        /**
         * textBtnCancel stays null here. onViewCreated therefore hides the cancel button and
         * centres the submit button, and the dialog remains non-cancelable because one label is
         * set.
         */
        fun showDialogWelcome(
            textTitle: String,
            textDetail: String?,
            attrLayoutData: AttrLayoutData,
            fragmentManager: FragmentManager,
            textBtnSubmit: String = "\u0e1b\u0e34\u0e14",
        ) {
            // What the lone button does is up to ShowDialogWelcomeCallback, because
            // AlertBoxWithNoYesBtnDialog never dismisses itself on a click.
            AlertBoxWithNoYesBtnDialog(
                attrLayoutData,
                ShowDialogWelcomeCallback(),
                textTitle,
                textDetail,
                textBtnSubmit = textBtnSubmit,
            ).show(fragmentManager, "static.showDialogWelcome")
        }
    }


    /**
     * Assigned in the three-argument setData before the observer is registered.
     * startEverythingJingKabell reads them only when fragmentActivity is null.
     */
    private lateinit var lifecycle: Lifecycle
    private lateinit var fragmentManager: FragmentManager
    /**
     * Local copies of the -1 and -2 layout constants. ListAppNewsLayoutFragment also reads them
     * from a fresh widget.
     */
    private val matchParent = LayoutParams.MATCH_PARENT
    private val wrapContent = LayoutParams.WRAP_CONTENT
    /**
     * Created in addViewToFirstLayer, so touching it before ON_CREATE has been dispatched throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vpCategory: ViewPager2
    /**
     * Still null when addViewToFirstLayer first hands it to the pager. startEverythingJingKabell
     * builds the real adapter afterwards and assigns it again.
     */
    var vpAdapterCategory: FragmentStateAdapter? = null
    lateinit var rvListCategory: RecyclerView
    /**
     * Index of the tab currently marked selected. onPageSelected uses it to clear the old tab
     * before moving it to the new page.
     */
    private var currentCategoryPage = 0
    /**
     * Host hooks stored by setCallback. Nothing in this class calls it directly.
     */
    internal var callback: Callback? = null
    /**
     * Non-null only when a FragmentActivity overload of setData was used. It decides which
     * FragmentStateAdapter constructor startEverythingJingKabell uses.
     */
    private var fragmentActivity: FragmentActivity? = null
    /**
     * Must hold the final configuration before ON_CREATE, because the views and requests built
     * then read it. The overloads that take AttrLayoutData assign it before delegating.
     */
    var attrLayoutData = AttrLayoutData()
    /**
     * Tab data, indexed in step with the pager pages. onPageSelected indexes it directly with both
     * the old and the new position, so it must have an entry for every page before pages can be
     * selected.
     */
    var listItemCategory = arrayListOf<BaseItemData>()
    /**
     * Built during construction, so the adapter exists before the tab RecyclerView that
     * addViewToFirstLayer attaches it to.
     */
    val rvAdapterCategory = CategoryRvAdapter(context, this)
    /**
     * Backing list for both adapter variants. getItemCount and createFragment read it live, so
     * after a change the adapter must be notified for the pager to see it.
     */
    var listFragment: ArrayList<FragmentData> = arrayListOf()

    /**
     * Inflation constructor. Shows a placeholder label that addViewToFirstLayer later removes with
     * removeAllViews.
     */
    constructor(context: Context, attrSet: AttributeSet?): super(context, attrSet) {
        addView(TextView(context).apply {
            layoutParams = Instance.getFlLp(wrapContent, wrapContent).apply {
                gravity = Gravity.CENTER
            }
            text = "MY CUSTOM VIEW"
            textSize = 30F
        })
    }

    /**
     * Builds a vertical stack: the category strip at wrap-content height with 10 dp above and 4 dp
     * below, then the pager with height 0 and weight 1, so that it takes all remaining height.
     */
    private fun addViewToFirstLayer() {
        loge("addViewToFirstLayer")
        // Clearing first drops the placeholder label, and it also drops a previous build if
        // ON_CREATE is delivered again.
        removeAllViews()

        val ivTopMarginPx = dpToPx(10, resources)
        val fragmentGapPx = dpToPx(4, resources)
        addView(LinearLayout(context).apply {
            layoutParams = getVgLp(matchParent, matchParent)
            orientation = LinearLayout.VERTICAL

            rvListCategory = RecyclerView(context).apply {
                layoutParams = getLlLp(matchParent, wrapContent).apply {
                    setMargins(0, ivTopMarginPx, 0, fragmentGapPx)
                }
                // 0 is LinearLayoutManager.HORIZONTAL, so the tabs scroll sideways.
                layoutManager = LinearLayoutManager(context, 0, false)
                adapter = rvAdapterCategory
                background = attrLayoutData.listCategoryBg
            }.also { addView(it) }

            vpCategory = ViewPager2(context).apply {
                // Height 0 with weight 1 lets the pager fill what the tab strip leaves.
                layoutParams = getLlLp(matchParent, 0, 1)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // On the first build this is still null. The working adapter is attached later in
                // startEverythingJingKabell.
                adapter = vpAdapterCategory
                // Initial swiping state, taken from the configuration. Later toggles go through
                // the companion hook.
                isUserInputEnabled = attrLayoutData.swipeListNewsToChangeCategoryEnabled
            }.also { addView(it) }
        })
    }

    /**
     * Sends os=android and app=appId as query parameters to URL_BASE plus
     * attrLayoutData.URL_PATH_LIST_CATEGORY. The reply is typed as ListCategoryData and passed,
     * together with isReset and this widget, to an anonymous subclass of ListCategoryCallback.
     */
    private fun downloadListCategory(appId: String, isReset: Boolean = false) {
        val parameters: HashMap<String, String> = hashMapOf<String, String>().apply {
            put("os", "android")
            put("app", appId)
        }

        // Constructing DownloadData issues the request at once, and the object is not kept.
        DownloadData(
            URL_BASE,
            attrLayoutData.URL_PATH_LIST_CATEGORY,
            parameters,
            ListCategoryData::class.java,
            object: ListCategoryCallback(isReset, this@SvListAppNewsLayout) {}
        )
    }

    /**
     * Must run after addViewToFirstLayer, because it registers a listener on vpCategory and
     * assigns its adapter. The steps run in this order: build the adapter, listen for page
     * changes, attach the adapter, publish the swipe hook, then request the categories.
     */
    private fun startEverythingJingKabell(appId: String) {
        loge("startEverythingJingKabell")

        // With an activity, the adapter uses the activity's fragment manager and lifecycle.
        // Otherwise it falls back to the manager and lifecycle given to setData. The two anonymous
        // adapters are otherwise identical.
        vpAdapterCategory = (fragmentActivity?.let { activity ->
            object: FragmentStateAdapter(activity) {
                override fun getItemCount(): Int = listFragment.size
                override fun createFragment(position: Int): Fragment = listFragment[position].fragment
            }
        } ?: object: FragmentStateAdapter(fragmentManager, lifecycle) {
            override fun getItemCount(): Int = listFragment.size
            override fun createFragment(position: Int): Fragment = listFragment[position].fragment
        })

        // Keeps the tab strip in step with the pager. Each selected page moves the highlight and
        // scrolls the strip.
        vpCategory.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // True when moving to a higher page index, which is used below to reveal the next
                // tab in that direction.
                val nextIsPlus = position - currentCategoryPage > 0

                // Clears the tab of the page being left before currentCategoryPage moves. Both
                // this call and the next one index listItemCategory, so it must already be filled.
                listItemCategory[currentCategoryPage].isSelected = false
                rvAdapterCategory.notifyItemChanged(currentCategoryPage)

                // From here on, currentCategoryPage names the new page.
                currentCategoryPage = position

                listItemCategory[currentCategoryPage].isSelected = true
                rvAdapterCategory.notifyItemChanged(currentCategoryPage)

                // Scrolls one tab beyond the new page in the direction of travel, so that the
                // neighbour is visible, and clamps at the ends. For example, moving from 2 to 3 in
                // six tabs asks for 4, while moving to 5 would ask for 6, which is out of range,
                // so 5 is used.
                rvListCategory.scrollToPosition(
                    (if(nextIsPlus) currentCategoryPage + 1 else currentCategoryPage - 1)
                        .let { if(it >= listItemCategory.size || it < 0) currentCategoryPage else it }
                )
            }
        })

        // Re-ViewPager
        vpCategory.adapter = vpAdapterCategory;

        // Call/CallBack fun
        mCallToViewPagerCategory = object: CallToViewPagerCategory {
            // Captures this widget's vpCategory. Any widget that runs startEverythingJingKabell
            // later replaces the hook.
            override fun setUserInputEnabled(value: Boolean) {
                vpCategory.isUserInputEnabled = value
            }
        }

        // Download the category list
        downloadListCategory(appId, true)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Records the activity so the activity-based adapter is chosen, then delegates with the
     * activity's lifecycle and support fragment manager.
     */
    fun setData(appId: String, fragmentActivity: FragmentActivity) {
        this.fragmentActivity = fragmentActivity
        this.setData(appId, fragmentActivity.lifecycle, fragmentActivity.supportFragmentManager)
    }

    /**
     * attrLayoutData is stored before delegating, so it is in place when ON_CREATE builds the
     * views.
     */
    fun setData(appId: String, fragmentActivity: FragmentActivity, attrLayoutData: AttrLayoutData) {
        this.attrLayoutData = attrLayoutData
        this.setData(appId, fragmentActivity)
    }

    /**
     * Defers all building to ON_CREATE. A newly added observer receives the events it missed, so a
     * call made after the lifecycle has passed CREATED still gets ON_CREATE at once. Each call
     * adds its own observer, so calling twice builds everything twice.
     */
    fun setData(appId: String, lifecycle: Lifecycle, fragmentManager: FragmentManager) {
        loge("setData appId=$appId")

        this.lifecycle = lifecycle
        this.fragmentManager = fragmentManager

        // appId is captured by the observer and used at ON_CREATE, not when setData runs.
        lifecycle.addObserver(object: LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when(event) {
                    Lifecycle.Event.ON_CREATE -> {
                        addViewToFirstLayer()
                        startEverythingJingKabell(appId)
                    }
                    // The observer unregisters itself at ON_DESTROY, so the lifecycle keeps no
                    // reference to this widget after that.
                    Lifecycle.Event.ON_DESTROY -> lifecycle.removeObserver(this)
                    else -> {}
                }
            }
        })
    }

    /**
     * Same ordering rule: configuration first, then the observer.
     */
    fun setData(appId: String, lifecycle: Lifecycle, fragmentManager: FragmentManager, attrLayoutData: AttrLayoutData) {
        this.attrLayoutData = attrLayoutData
        this.setData(appId, lifecycle, fragmentManager)
    }

    /**
     * Programmatic constructor. Unlike the inflation constructor, it adds no placeholder.
     */
    constructor(context: Context) : super(context)

    /**
     * Gson fills these fields by their JSON key names, so renaming a property changes which key is
     * read. pin_news_title and list_news_title match ListNewsFragment's section-title parameters
     * of the same names.
     */
    data class CategoryData(
        val cat_name: String,
        val cat: String,
        val app: String,
        val cat_default: Boolean,
        val pin_news_title: String,
        val list_news_title: String,
    )

    /**
     * Property names are JSON keys as written, so both date spellings are read if the feed sends
     * them. Gson can leave any of these null, whatever the declared Kotlin type.
     */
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

    /**
     * pin_news is nullable. list_news is declared non-null, but Gson does not enforce that and can
     * still leave it null when the key is missing.
     */
    data class AppNewsData (
        val pin_news: List<NewsData>?,
        val list_news: List<NewsData>
    )


    /*================================================================*\
     data
    \*================================================================*/
    open class BaseResponseWithCodeMsgData {
        // Gson fills these fields reflectively. Reading one that the JSON lacked throws
        // UninitializedPropertyAccessException, because the field stays null.
        lateinit var code: String
        lateinit var message: String
    }

    /*================================================================*\
     baseItemData
    \*================================================================*/
    open class BaseItemData(
        val viewType: Int,
        var isSelected: Boolean = false,
        var marginTop: Int = 0,
        var refPosition: Int = RecyclerView.NO_POSITION
    )

    /**
     * Reply type for both feeds requested by downloadListAppNews.
     */
    class ListAppNewsData(val data: AppNewsData) : BaseResponseWithCodeMsgData()

    /**
     * Reply type of downloadListCategoryNews. data may be null when the feed sends none.
     */
    class ListCategoryNewsData(val data: List<NewsData>?) : BaseResponseWithCodeMsgData()

    /**
     * listNews is a var because setDataForListHighlightCategoryNews swaps in the padded looping
     * list.
     */
    class ItemListHighlightCategoryNewsData(var listNews: List<ItemNewsData>) : BaseItemData(ViewType.ListHighlightCategoryNews.value)
    /**
     * One entry in listItemNews that stands for a whole carousel. setListHighlightAppNews turns
     * its listNews into pager pages.
     */
    class ItemListHighlightAppNewsData(var listNews: List<ItemNewsData>) : BaseItemData(ViewType.ListHighlightAppNews.value)

    /**
     * newsTotalView is kept as display text. The click counter parses it and treats non-numbers as
     * 0. newsImagePinVisibility holds a View visibility constant that is applied directly to the
     * pin icon.
     */
    class ItemNewsData(
        var newsImageUrl: String,
        var newsTitle: String,
        var newsDate: String,
        var newsTotalView: String,
        var newsUrl: String,
        var newsSource: String = "",
        var newsImagePinVisibility: Int = View.GONE,
    ) : BaseItemData(viewType = ViewType.ItemNews.value)

    data class PdpaLpachtData(
        val date: String,
        val title: String,
        val detail: String?,
        val url: String,
    )

    /**
     * Styling and behaviour switches shared by every nested view. Int fields for colors, drawables
     * and fonts hold resource ids, where 0 means the built-in fallback, and Float sizes are
     * applied through TextView.textSize, that is, in sp. itemLineIndicatorColor,
     * itemLineIndicatorColorOnSelected and itemCategoryLineUnderTextColor are loaded as drawables,
     * not colors. Being a data class, copy() shares the Drawable and WebChromeClient instances.
     */
    data class AttrLayoutData(
                                var URL_PATH_LIST_CATEGORY: String = "",
                                var URL_PATH_LIST_CATEGORY_NEWS: String = "",
                                var URL_PATH_LIST_APP_NEWS: String = "",
                                //Set
                                var showBlankTemplateViewEnabled: Boolean = true,
                                var swipeListNewsToChangeCategoryEnabled: Boolean = true,
                                var loadingIndicatorColor: Int = 0,
                                var loopingListHighlightNewsEnabled: Boolean = true,
                                var autoSwipeListHighlightNewsEnabled: Boolean = true,
                                var countOnClickItemNewsEnabled: Boolean = false,
                                var appName: String = "",
                                // init
                                var allTextViewFontFamily: Int = 0,
                                var listCategoryBg: Drawable? = null,
                                var listNewsBg: Drawable? = null,
                                var itemCategoryTextColor: Int = 0,
                                var itemCategoryTextColorOnSelected: Int = 0,
                                var itemCategoryTextSize: Float = 16F,
                                var itemCategoryBg: Int = 0,
                                var itemCategoryBgOnSelected: Int = 0,
                                var itemCategoryLineUnderTextVisibility: Int = 0,
                                var itemCategoryLineUnderTextColor: Int = 0,
                                var listHighlightNewsTextTitleColor: Int = 0,
                                var listHighlightNewsTextTitleSize: Float = 20F,
                                var listNewsTextTitleColor: Int = 0,
                                var listNewsTextTitleSize: Float = 26F,
                                //Item News
                                var itemNewsBg: Int = 0,
                                var itemNewsImageBg: Int = 0,
                                var itemNewsImageShadowOfCardElevatedEnabled: Boolean = false,
                                var itemNewsTextTitleColor: Int = 0,
                                var itemNewsTextTitleSize: Float = 19F,
                                var itemNewsTextDateColor: Int = 0,
                                var itemNewsTextDateSize: Float = 14F,
                                var itemNewsIconTotalView: Int = 0,
                                var itemNewsTextTotalViewColor: Int = 0,
                                var itemNewsTextTotalViewSize: Float = 14F,
                                var itemNewsPinImageResId: Int = 0,
                                var itemNewsTagTextOnShare: String
                                = if (appName == "") "" else "\n\nติดตามข่าวใหม่ได้ในแอพ $appName",
                                //Item Highlight News
                                var itemHighlightAppNewsOnClick: Int = 0,
                                var itemHighlightAppNewsImageBg: Int = 0,
                                var itemHighlightAppNewsShadowOfCardElevatedEnabled: Boolean = true,
                                var itemHighlightAppNewsTextTitleColor: Int = 0,
                                var itemHighlightAppNewsTextTitleSize: Float = 22F,
                                var itemHighlightAppNewsTextTitleBoldEnabled: Boolean = true,
                                var itemHighlightAppNewsTextSourceColor: Int = 0,
                                var itemHighlightAppNewsTextSourceSize: Float = 14F,
                                var itemLineIndicatorColor: Int = 0,
                                var itemLineIndicatorColorOnSelected: Int = 0,
                                //Item Category
                                var itemHighlightCategoryNewsOnClick: Int = 0,
                                var itemHighlightCategoryNewsImageBg: Int = 0,
                                var itemHighlightCategoryNewsShadowOfCardElevatedEnabled: Boolean = true,
                                var itemHighlightCategoryNewsTextTitleColor: Int = 0,
                                var itemHighlightCategoryNewsTextTitleSize: Float = 22F,
                                var itemHighlightCategoryNewsTextTitleBoldEnabled: Boolean = true,
                                var itemHighlightCategoryNewsTextBtnReadMoreSize: Float = 14F,
                                //Alert no data
                                var alertNoDataTextColor: Int = 0,
                                var alertNoDataTextSize: Float = 14F,
                                //Web View Config
                                var webViewDialogTopBarBg: Int = 0,
                                var webViewDialogTopBarBtnBackResId: Int = 0,
                                var webViewDialogTopBarBtnBackColor: Int = 0,
                                var webViewDialogTopBarImageResId: Int = 0,
                                var webViewDialogTopBarTextColor: Int = 0,
                                var webViewDialogTopBarTextSize: Float = 25F,
                                var webViewDialogTopBarTextBoldEnabled: Boolean = true,
                                var webViewDialogTopBarBtnShareResId: Int = 0,
                                var webViewDialogTopBarBtnCloseResId: Int = 0,
                                var webViewDialogBtnHomeText: String = "กลับหน้าหลัก",
                                var webViewDialogBtnHomeTextColor: Int = 0,
                                var webViewDialogBtnHomeTextSize: Float = 20F,
                                var webViewDialogBtnHomeResId: Int = 0,
                                var webViewDialogBtnHomeColor: Int = 0,
                                var webViewDialogBtnHomeColorOnClick: Int = 0,
                                //AlertBoxWithNoYesBtnDialog web view
                                var webChromeClientCustom: WebChromeClient = WebChromeClient(),
                                var alertBoxWithNoYesBtnDialogTextTitleSize: Float = 18F,
                                var alertBoxWithNoYesBtnDialogTextTitleColor: Int = 0,
                                var alertBoxWithNoYesBtnDialogTextTitleBoldEnabled: Boolean = true,
                                var alertBoxWithNoYesBtnDialogTextDetailSize: Float = 14F,
                                var alertBoxWithNoYesBtnDialogTextDetailColor: Int = 0,
                                var alertBoxWithNoYesBtnDialogTextDetailBoldEnabled: Boolean = true,
                                var alertBoxWithNoYesBtnDialogTextBtnSize: Float = 14F,
                                var alertBoxWithNoYesBtnDialogBtnCancelBgColor: Int = 0,
                                var alertBoxWithNoYesBtnDialogBtnCancelTextColor: Int = 0,
                                var alertBoxWithNoYesBtnDialogBtnSubmitBgColor: Int = 0,
                                var alertBoxWithNoYesBtnDialogBtnSubmitTextColor: Int = 0
    )

    /**
     * value is the RecyclerView view type. ListNewsFragment maps 1, 3, 5 and 6 to their own
     * layouts, and every other value, including 0, to LayoutItemNews, unless the host Callback
     * returns a holder first.
     */
    @Suppress("unused")
    enum class ViewType(val value: Int) {
        ItemNews(value = 0),
        ListHighlightAppNews(value = 1),
        ListAppNews(value = 2),
        ListHighlightCategoryNews(value = 3),
        ListCategoryNews(value = 4),
        TitleListHighlightNews(value = 5),
        TitleListNews(value = 6),
        ItemHighlightAppNews(value = 7),
        ItemHighlightCategoryNews(value = 8),
    }

    /**
     * Host hooks for the story dialog. onCreatedWebView receives the built layout after loading
     * has started.
     */
    abstract class WebViewOnDialogCallback {
        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)

        /**
         * Returning true keeps the dialog open. The default false lets the back, close and home
         * buttons dismiss it.
         */
        open fun onClickBtn(
            dl: WebViewOnDialogFragment,
            btn: OnClickBtnInWebViewOnDialog,
        ): Boolean {
            return false
        }
    }

    /**
     * Everything a click handler needs: which kind of item was tapped, its data, its view, the
     * category title, and the styling in effect.
     */
    data class OnClickItemNewsData(
        val viewType: ViewType,
        val itemNewsData: ItemNewsData,
        val view: View,
        val categoryName: String,
        val attrLayoutData: AttrLayoutData
    )

    /**
     * Enum constants are single shared instances, so the mutable url, title and detail fields are
     * shared across every use of a constant.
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

    /**
     * Cancel and submit are both required. Neither click closes the dialog on its own.
     */
    abstract class NoYesDialogCallback {
        abstract fun onClickCancel(dl: AlertBoxWithNoYesBtnDialog)
        abstract fun onClickSubmit(dl: AlertBoxWithNoYesBtnDialog)
        /**
         * Called last in onViewCreated, after texts, images and click listeners are set, so
         * anything changed here wins.
         */
        open fun onCreatedView(alertView: LayoutAlertBoxWithNoYesBtn) {}
    }

    /**
     * All content comes through constructor properties rather than fragment arguments. A null text
     * or image hides its view. When both button labels are null, onStart makes the dialog
     * cancelable, because no button could close it otherwise.
     */
    class AlertBoxWithNoYesBtnDialog (private val attrLayoutData: AttrLayoutData = AttrLayoutData(), private val noYesDialogCallback: NoYesDialogCallback? = null, private var textTitle: String? = null, private var textDetail: String? = null, private var imageUrl: String? = null, private var imageDrawable: Drawable? = null, private var textBtnCancel: String? = null, private var textBtnSubmit: String? = null) : DialogFragment() {

        private lateinit var alertView : LayoutAlertBoxWithNoYesBtn
        /**
         * Gates getViewAlertBoxWithNoYesBtn, because reading alertView before onCreateView would
         * throw.
         */
        private var isCreatedView = false
        /**
         * Tracks whether the dialog is between onResume and onPause.
         */
        private var isResumedFragment = false

        /**
         * Each button forwards to the callback with this dialog. Nothing here calls dismiss, so
         * the callback must do it.
         */
        private fun setOnClick() {
            class MyClickBtnCancel : View.OnClickListener {
                override fun onClick(v: View?) {
                    noYesDialogCallback?.onClickCancel(this@AlertBoxWithNoYesBtnDialog)
                }
            }; alertView.tvBtnCancel.setOnClickListener(MyClickBtnCancel())
            class MyClickBtnSubmit : View.OnClickListener {
                override fun onClick(v: View?) {
                    noYesDialogCallback?.onClickSubmit(this@AlertBoxWithNoYesBtnDialog)
                }
            }; alertView.tvBtnSubmit.setOnClickListener(MyClickBtnSubmit())
        }

        /**
         * Shrinks the button row to wrap content and centres it 40 dp below the text. The lone
         * submit button gets 40 dp side padding and 6 dp top and bottom padding, in place of its
         * half-width weighted slot.
         */
        private fun setShowOnlyBtnSubmit() {
            Instance.apply {
                val paddingW = dpToPx(40, resources)
                val paddingH = dpToPx(6, resources)
                val marginTop = dpToPx(40, resources)
                alertView.llBtnContainer.apply {
                    // -2 is WRAP_CONTENT for both dimensions.
                    val p = getLlLp(-2, -2)
                    p.gravity = Gravity.CENTER; p.setMargins(0, marginTop, 0, 0)
                    layoutParams = p
                }
                alertView.tvBtnSubmit.setPadding(paddingW, paddingH, paddingW, paddingH)
            }
        }

        /**
         * Null before onViewCreated has run, and the real layout afterwards.
         */
        fun getViewAlertBoxWithNoYesBtn () : LayoutAlertBoxWithNoYesBtn? = if (isCreatedView) alertView else null

        /**
         * Taken from the inflater in onCreateView. It is used only while the view exists.
         */
        private lateinit var mContext: Context
        /**
         * Theme 0 keeps the default dialog theme; STYLE_NO_FRAME drops the frame so the inflated
         * layout draws the whole box. A copy the system recreates has lost its callback, so it closes.
         */
        override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); setStyle(STYLE_NO_FRAME, 0); if (savedInstanceState != null) dismiss() }
        /**
         * The whole box is built in code from attrLayoutData. There is no XML layout.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View { mContext = inflater.context; alertView = LayoutAlertBoxWithNoYesBtn(mContext, attrLayoutData); return alertView }
        override fun onPause() { super.onPause(); isResumedFragment = false }
        override fun onResume() { super.onResume(); isResumedFragment = true }
        /**
         * -1, -1 is MATCH_PARENT, so the dimmed backdrop of LayoutAlertBoxWithNoYesBtn covers the
         * whole window. Cancelable is set again on every start, and is true only when neither
         * button label is set.
         */
        override fun onStart() { super.onStart(); dialog?.window?.setLayout(-1, -1); isCancelable = false; if (textBtnCancel == null && textBtnSubmit == null) { isCancelable = true } }
        /**
         * Order matters here. Labels are applied first, which hides the null buttons and the
         * spacer. setShowOnlyBtnSubmit then relaxes the row. The callback hook runs last.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Set before any other step, so that getViewAlertBoxWithNoYesBtn already returns the
            // view while the callback runs.
            isCreatedView = true

            setTextNullableToTextView(textTitle, alertView.tvTitle, true)
            setTextNullableToTextView(textDetail, alertView.tvDetail, true)
            setTextNullableToTextView(textBtnCancel, alertView.tvBtnCancel, true)
            setTextNullableToTextView(textBtnSubmit, alertView.tvBtnSubmit, true)
            setImageToImageViewWithCheckUrlBeforeDrawable(imageUrl, imageDrawable, alertView.imageView, true)

            setOnClick()

            // Only the submit-only case is rearranged. With cancel alone, that button keeps its
            // half-width weighted slot.
            if (textBtnSubmit != null && textBtnCancel == null)
                setShowOnlyBtnSubmit()

            // The callback may replace texts or listeners set above.
            noYesDialogCallback?.onCreatedView(alertView)
        }

        // The url takes precedence over the drawable; returns whether an image was set
        fun setImageToImageViewWithCheckUrlBeforeDrawable(imgUrl: String?, imgDrawable: Drawable?, imageView: ImageView, goneViewIfNull: Boolean = false): Boolean {
            var isImageSet = false
            // Resetting to VISIBLE first lets a view hidden by an earlier call show again. A
            // non-null but empty url still goes to Glide and counts as set.
            imageView.visibility = View.VISIBLE
            if (imgUrl != null) {
                Glide.with(imageView).load(imgUrl).centerCrop().into(imageView)
                isImageSet = true
            }
            if (!isImageSet && imgDrawable != null) {
                imageView.setImageDrawable(imgDrawable)
                isImageSet = true
            }
            if (!isImageSet && goneViewIfNull) {
                imageView.visibility = View.GONE
            }
            return isImageSet
        }

        /**
         * With goneViewIfNull false, a null leaves the view untouched. The method reads alertView,
         * so it is valid only after onCreateView.
         */
        fun setTextNullableToTextView(text: String?, textView: TextView, goneViewIfNull: Boolean = false) {
            if (text == null) {
                if (!goneViewIfNull) return
                textView.visibility = View.GONE
                // a hidden button also hides the space between the two buttons
                val id = textView.id
                if (id == alertView.tvBtnCancel.id || id == alertView.tvBtnSubmit.id) {
                    alertView.spaceBetweenCancelSubmitBtn.visibility = View.GONE
                }
            } else {
                textView.text = text
                textView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The HTTP request is sent from init. Building the object is the whole call, and the instance
     * keeps nothing afterwards. The Call is typed String and the Scalars converter is registered
     * first, so the raw body string is what DownloadDataCallback receives, along with classOfData
     * and the expected success code.
     */
    class DownloadData<DataClass>(
        baseUrl: String,
        pathUrl: String,
        params: HashMap<String, String>,
        classOfData: Class<DataClass>,
        callback: LoadDataCallback<DataClass>,
        successCode: String,
    ) {
        /**
         * Convenience form that expects "101" as the success code.
         */
        constructor(
            baseUrl: String,
            pathUrl: String,
            params: HashMap<String, String>,
            classOfData: Class<DataClass>,
            callback: LoadDataCallback<DataClass>,
        ) : this(baseUrl, pathUrl, params, classOfData, callback, "101")

        /**
         * Builds the query string only for the log line, because Retrofit encodes the real query
         * from the map. For example, os=android and app=x give ?os=android&app=x, in HashMap
         * order. An empty map gives an empty string, and values are not URL-encoded here.
         */
        private fun convertParamHashMapToParamString(hashMap: HashMap<String, String>): String {
            val builderParam = StringBuilder()
            val set = hashMap.entries
            set.forEach {
                builderParam.append("&" + it.key + "=" + it.value)
            }
            // Turns the leading "&" into "?".
            if (builderParam.isNotEmpty()) {
                builderParam.deleteCharAt(0)
                builderParam.insert(0, "?")
            }
            return builderParam.toString()
        }

        /**
         * Runs at construction, so each DownloadData instance is one request.
         */
        init {
            val paramString = convertParamHashMapToParamString(params)
            loge("DownloadData with fullUrl=${baseUrl}${pathUrl}${paramString}\ndataClassName=${classOfData.simpleName}")
            // Retrofit hands every response callback to this executor. Posting to the main looper
            // lets callbacks update views directly.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            // Retrofit builds a fresh implementation of Api for each request.
            val api = retrofit.create(Api::class.java)
            // The Call<String> is widened to Call<Any>, and the typed callback to
            // LoadDataCallback<Any>, so that one DownloadDataCallback class serves every data
            // class. Both casts are unchecked.
            @Suppress("UNCHECKED_CAST")
            (api.getData(pathUrl, params) as Call<Any>)
                .enqueue(DownloadDataCallback(classOfData, baseUrl, pathUrl, paramString, callback as LoadDataCallback<Any>, successCode))
        }
    }

    /**
     * Wraps a page fragment for listFragment. The fragment is a var, so a page can be swapped in
     * place.
     */
    data class FragmentData(var fragment: Fragment)

    /**
     * Called from ListAppNewsLayoutFragment.onViewCreated with the freshly created widget, which
     * is the point where a host can call setData on it.
     */
    interface FragmentListener {
        fun setupDataOnViewCreated(
            listAppNewsLayout: SvListAppNewsLayout,
            listAppNewsLayoutFragment: SvListAppNewsLayout.ListAppNewsLayoutFragment,
        )
    }

    /**
     * One page of the app-news carousel. A refPosition of -1 marks a real story. The looping
     * copies carry the pager index of the story they repeat. Constructor arguments do not survive
     * a system recreation, which is why onCreate removes recreated copies.
     */
    class HighlightNewsFragment(
        private val newsData: ItemNewsData = ItemNewsData("", "", "", "", ""),
        private val categoryName: String = "",
        private val attrLayoutData: AttrLayoutData = AttrLayoutData(),
        private val callback: Callback? = null,
        val refPosition: Int = -1,
    ) : Fragment() {
        /**
         * At most one pending timer. Each new touch cancels the previous one.
         */
        private var cdtForResetUserInput: CountDownTimer? = null
        /**
         * True only between onResume and onPause or onDestroyView. The timer checks it so a hidden
         * page never re-enables swiping.
         */
        private var isViewReadyToDisplayOnScreen = false
        private lateinit var mContext: Context
        private lateinit var newsView: LayoutItemHighlightAppNews

        // Restores swiping of the main view pager shortly after a touch on this item
        private fun cdtForResetUserInput() {
            // 600 ms in total with 200 ms ticks. Cancelling inside onTick also skips onFinish, so
            // a page that pauses mid-countdown leaves swiping as it is.
            cdtForResetUserInput?.cancel()
            cdtForResetUserInput = object : CountDownTimer(600, 200) {
                override fun onFinish() {
                    // Restores to the configured value, not to true.
                    if (isViewReadyToDisplayOnScreen) {
                        setUserInputEnabledForMainViewPager(
                            attrLayoutData.swipeListNewsToChangeCategoryEnabled,
                            "reset from cdt LayoutItemHighlightAppNews"
                        )
                    }
                }

                // Stops the countdown as soon as the page is no longer in front.
                override fun onTick(millisUntilFinished: Long) {
                    if (!isViewReadyToDisplayOnScreen) cancel()
                }
            }
            cdtForResetUserInput!!.start()
        }

        /**
         * Removing the recreated copy keeps an empty carousel page from showing until setData
         * rebuilds the pages.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A copy the system recreates has lost its data and callback; setData makes the pages anew.
            if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
        }

        /**
         * Builds the card view in code from the styling given to the constructor.
         */
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            mContext = inflater.context
            newsView = LayoutItemHighlightAppNews(mContext, attrLayoutData)
            return newsView
        }

        override fun onDestroyView() {
            super.onDestroyView()
            isViewReadyToDisplayOnScreen = false
        }

        override fun onPause() {
            super.onPause()
            isViewReadyToDisplayOnScreen = false
        }

        override fun onResume() {
            super.onResume()
            isViewReadyToDisplayOnScreen = true
        }

        /**
         * Binds the story to the card and sets up tap and touch handling.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Glide ties the request to the image view, so the load is cleared when that view is
            // detached.
            Glide.with(newsView.ivNewsImage).load(newsData.newsImageUrl).centerCrop()
                .into(newsView.ivNewsImage)
            newsView.tvNewsTitle.text = newsData.newsTitle
            // The second line shows newsDate.
            newsView.tvNewsSource.text = newsData.newsDate

            // If Callback.onClickItemNews returns true, the host has handled the tap. Otherwise a
            // WebViewOnDialogFragment opens newsUrl, with the category as its title, the story
            // title as share detail, and a share title made of fixed Thai text plus the category
            // name.
            newsView.setOnClickListener {
                loge("on clicked VHLayoutItemHighlightNews app newsTitle=${newsData.newsTitle}")
                val viewType = ViewType.ItemHighlightAppNews
                val data = OnClickItemNewsData(
                    viewType,
                    newsData,
                    newsView,
                    categoryName,
                    attrLayoutData,
                )
                // == true treats a missing callback as not handled.
                if (callback?.onClickItemNews(data) == true) return@setOnClickListener
                val url = newsData.newsUrl
                val callback3 = callback?.webViewOnDialogCallback
                val dl = WebViewOnDialogFragment(url, categoryName, attrLayoutData, callback3)
                dl.setNewsDetail(newsData.newsTitle)
                dl.setTitleOnShareNews("ข่าว$categoryName")
                dl.show(parentFragmentManager, "LayoutItemHighlightAppNews")
            }

            // Returning false passes the gesture on, so the click listener still fires.
            newsView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent?): Boolean {
                    when (event?.action) {
                        // Touch down disables the category pager's swiping, so that a horizontal
                        // drag moves this carousel instead of the category. The timer turns
                        // swiping back on after 600 ms even if no ACTION_UP arrives, for example
                        // when the gesture ends in ACTION_CANCEL.
                        MotionEvent.ACTION_DOWN -> {
                            loge("on touch down newsTitle=${newsData.newsTitle} from=LayoutItemHighlightAppNews")
                            setUserInputEnabledForMainViewPager(
                                false,
                                "disabled swiping from LayoutItemHighlightAppNews"
                            )
                            cdtForResetUserInput()
                        }

                        // On release, swiping is restored at once. The timer started on touch down
                        // may repeat the same restore later.
                        MotionEvent.ACTION_UP -> {
                            loge("on touch up newsTitle=${newsData.newsTitle} from=LayoutItemHighlightAppNews")
                            setUserInputEnabledForMainViewPager(
                                attrLayoutData.swipeListNewsToChangeCategoryEnabled,
                                "reset from LayoutItemHighlightAppNews"
                            )
                        }
                    }
                    // Other actions, including cancel and move, fall through without handling.
                    return false
                }
            })
        }
    }

    /**
     * encoded = true keeps any slashes in path from being percent-encoded, so multi-segment paths
     * work. The map becomes the query string.
     */
    interface Api {
        @GET("{path}")
        fun getData(
            @Path(value = "path", encoded = true) path: String,
            @QueryMap params: HashMap<String, String>,
        ): Call<String>
    }

    /**
     * beforeSubmitListItemNews receives a list together with an insert position and returns the
     * list to use. onClickItemNews returning true suppresses the built-in story dialog.
     * onCreateViewHolderForAdapterNews is asked first for every view type, and any holder it
     * returns wins. Holders the adapter does not know are bound by
     * onBindOtherViewHolderForAdapterNews.
     */
    abstract class Callback {
        abstract fun beforeSubmitListItemNews(type: ViewType, listItemNews: ArrayList<BaseItemData>, positionInsert: Int): ArrayList<BaseItemData>
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData): Boolean {
            return false
        }

        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData): Boolean
        abstract fun onCreateViewHolderForAdapterNews(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder?
        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        abstract val webViewOnDialogCallback: WebViewOnDialogCallback?
    }

    /**
     * The url in both methods lets one callback tell its requests apart.
     */
    interface LoadDataCallback<DataClass> {
        fun onSuccess(url: String, data: DataClass)

        fun onFailure(url: String, msg: String)

    }

//===============================================================================================

    //=================================================
    //backBtnView
    //=================================================
    class BackButtonDrawable : Drawable {

        /**
         * Filled rather than stroked: the arrow outline itself has the thickness.
         */
        private val paint = Paint()
        private val resources: Resources
        private val thickness: Float


        /**
         * -0x1 is 0xFFFFFFFF, opaque white. The constructors without a color draw in white with a
         * 1.5 dp band.
         */
        constructor(resources: Resources) : this(
            resources,
            -0x1,
            Instance.dpToPx(1.5f, resources)
        )


        constructor(
            resources: Resources,
            thickness: Float
        ) : this(resources, -0x1, thickness)


        constructor(
            resources: Resources,
            intColor: Int
        ) : this(resources, intColor, dpToPx(1.5f, resources))


        constructor(
            resources: Resources,
            intColor: Int,
            thickness: Float
        ) : super() {
            this.resources = resources
            this.thickness = thickness
            paint.color = intColor
            paint.style = Paint.Style.FILL
            paint.isAntiAlias = true

        }


        /**
         * Draws a left-pointing chevron as one filled outline. The outer edge runs from top right
         * to the left middle to bottom right, and the inner edge comes back offset by thickness.
         * For example, 40×40 bounds with thickness 4 give outer 36,0 → 0,20 → 36,40 and inner
         * 40,36 → 6,20 → 40,4. size and centerX only feed the log.
         */
        override fun draw(canvas: Canvas) {
            val path = android.graphics.Path()
            val minWH = min(bounds.width(), bounds.height())
            val size = minWH * 0.8f
            val centerX = bounds.centerX()
            val centerY = bounds.centerY()
            val boundsWidth: Float = bounds.width().toFloat()
            val boundsHeight: Float = bounds.height().toFloat()
            loge(
                "BackButtonDrawable" +
                        " size=" + size +
                        " centerX=" + centerX +
                        " centerY=" + centerY +
                        "\nbounds.width()=" + bounds.width() +
                        "\nbounds.height()=" + bounds.height()
            )


            // Inset the arrow tip by the stroke thickness unless the bounds are too narrow
            val boundsX = if (boundsWidth - thickness < 0f) {
                boundsWidth
            } else {
                boundsWidth - thickness
            }

            // Coordinates start at 0, so the drawable assumes its bounds begin at the origin, as
            // they do for an ImageView drawable.
            path.moveTo(boundsX, 0f)
            path.lineTo(0f, centerY.toFloat())
            path.lineTo(boundsX, boundsHeight)
            // When either side is not larger than thickness, only the outer triangle is drawn, as
            // a solid shape.
            if (boundsWidth > thickness && boundsHeight > thickness) {
                path.lineTo(boundsWidth, boundsHeight - thickness)
                path.lineTo(thickness * 1.5f, centerY.toFloat())
                path.lineTo(boundsWidth, thickness)
            }
            // Closing joins the last inner point back to the start, which seals the band.
            path.close()
            canvas.drawPath(path, paint)

        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha

        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter;

        }


        override fun getOpacity(): Int {
            return if (paint.alpha < 255) PixelFormat.TRANSLUCENT else PixelFormat.OPAQUE
        }


    }

    /**
     * Draws a filled X as one twelve-point outline. Each arm runs in from a corner, and the inner
     * corners meet 1.5 × thickness from the centre. For example, 40×40 bounds with thickness 4
     * give points 36,0 → 20,14 → 4,0 → 0,4 → 14,20 → 0,36 → 4,40 → 20,26 → 36,40 → 40,36 → 26,20 →
     * 40,4.
     */
    class CloseButtonDrawable(
        private val resources: Resources,
        intColor: Int,
        private val thickness: Float,
    ) : Drawable() {
        constructor(resources: Resources) : this(resources, Color.WHITE, dpToPx(1.5f, resources))
        constructor(resources: Resources, thickness: Float) : this(
            resources,
            Color.WHITE,
            thickness
        )

        constructor(resources: Resources, intColor: Int) : this(
            resources,
            intColor,
            dpToPx(1.5f, resources)
        )

        /**
         * Property initialisers run after the primary constructor parameters are bound, so
         * intColor is available here.
         */
        private val paint = Paint().apply {
            color = intColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        override fun draw(canvas: Canvas) {
            val path = android.graphics.Path()
            val size = min(bounds.width(), bounds.height()) * 0.8f
            val centerX = bounds.centerX()
            val centerY = bounds.centerY()
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()

            loge("CloseButtonDrawable size=$size centerX=$centerX centerY=$centerY\nbounds.width()=${bounds.width()}\nbounds.height()=${bounds.height()}")
            // Offsets are kept inside the bounds. When the bounds are narrower than thickness, the
            // full width is used instead.
            val tSubWidth = if(width - thickness < 0f){
                width
            }else{
                width - thickness
            }

            val tSubHeight = if(height - thickness < 0f){
                height
            }else{
                height - thickness
            }

            // The twelve-point outline is used only when both sides exceed thickness.
            if (width > thickness && height > thickness) {
                // Half a band again beyond the thickness, so the four arms meet in a small diamond
                // rather than at a point.
                val centerDif = thickness * 1.5F
                path.moveTo(tSubWidth, 0F)
                path.lineTo(centerX.toFloat(), centerY.toFloat() - centerDif)
                path.lineTo(thickness, 0F)
                path.lineTo(0F, thickness)
                path.lineTo(centerX.toFloat() - centerDif, centerY.toFloat())
                path.lineTo(0F, tSubHeight)
                path.lineTo(thickness, height)
                path.lineTo(centerX.toFloat(), centerY.toFloat() + centerDif)
                path.lineTo(tSubWidth, height)
                path.lineTo(width, tSubHeight)
                path.lineTo(centerX.toFloat() + centerDif, centerY.toFloat())
                path.lineTo(width, thickness)
            } else {
                path.moveTo(width, 0F)
                path.lineTo(centerX.toFloat(), centerY.toFloat())
                path.lineTo(0F, 0F)
                path.lineTo(centerX.toFloat(), centerY.toFloat())
                path.lineTo(0F, height)
                path.lineTo(centerX.toFloat(), centerY.toFloat())
                path.lineTo(width, height)
                path.lineTo(centerX.toFloat(), centerY.toFloat())
            }
            path.close()

            canvas.drawPath(path, paint)
        }

        // Other methods to override to make the drawable work properly
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int {
            return if (paint.alpha < 255) PixelFormat.TRANSLUCENT else PixelFormat.OPAQUE
        }
    }

    /**
     * Drives one step of a carousel. ListNewsFragment keeps the wrapper for whichever highlight
     * list was bound most recently in mCallToSubListView.
     */
    interface CallToSubListView {
        fun moveToNextItem()
    }

    /**
     * Full-screen dimmer (#99000000 with 40 dp padding) that holds a white card with 20 dp
     * corners. The card contains an icon and title row, a detail of up to three lines, and two
     * equal-weight buttons separated by a 10 dp spacer. The buttons get generated ids because
     * setTextNullableToTextView compares ids to recognise them.
     */
    class LayoutAlertBoxWithNoYesBtn(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        val parentFl: FrameLayout = this
        val imageView: ImageView
        val tvTitle: TextView
        val tvDetail: TextView
        val llBtnContainer: LinearLayout
        val tvBtnCancel: TextView
        val spaceBetweenCancelSubmitBtn: FrameLayout
        val tvBtnSubmit: TextView
        init {
            val padding4dp = Instance.dpToPx(4, resources)
            val padding6dp = Instance.dpToPx(6, resources)
            val padding8dp = Instance.dpToPx(8, resources)
            val gap10dp = Instance.dpToPx(10, resources)
            val sizePx40dp = Instance.dpToPx(40, resources)
            val sizePx60dp = Instance.dpToPx(60, resources)
            val sizePx20dp = Instance.dpToPx(20, resources)
            val sizeRound = Instance.dpToPx(20f, resources)

            val sizePx80dp = Instance.dpToPx(80, resources)

            // -1, -1 is MATCH_PARENT, so the dimmer fills the dialog window that onStart
            // stretches.
            this.layoutParams = Instance.getVgLp(-1, -1)
            this.background = Instance.createRoundedRectDrawable(
                cornerRadiusDp = 0,
                intColor = Color.parseColor("#99000000"),
                res = resources
            )
            // The 40 dp padding keeps the card clear of the screen edges on every side.
            this.setPadding(sizePx40dp,sizePx40dp,sizePx40dp,sizePx40dp)

            // Centred vertically with wrap-content height. Elevation 0 leaves no shadow on the
            // dimmer.
            val cardView = CardView(context).apply {
                layoutParams = getFlLp(-1, -2).apply {
                    gravity = Gravity.CENTER
                }
                radius = sizeRound
                elevation = 0f

                addView(
                    LinearLayout(context).apply {
                        layoutParams = Instance.getFlLp(-1, -2)
                        orientation = LinearLayout.VERTICAL
                        // Square-cornered white fill. The card's radius clips it to rounded
                        // corners.
                        background = Instance.createRoundedRectDrawable(
                            cornerRadiusDp = 0,
                            intColor = Color.WHITE,
                            res = resources
                        )
                        setPadding(sizePx20dp,gap10dp,sizePx20dp,gap10dp)

                        addView(
                            LinearLayout(context).apply {
                                layoutParams = getLlLp(-2, -2).apply {
                                    gravity = Gravity.CENTER
                                }
                                orientation = LinearLayout.HORIZONTAL
                                addView(
                                    ImageView(context).apply {
                                        layoutParams = getLlLp(sizePx40dp, sizePx40dp).apply {
                                            gravity = Gravity.CENTER
                                        }
                                        imageView = this
                                    }
                                )
                                addView(
                                    TextView(context).apply {
                                        layoutParams = getLlLp(-2,-2).apply {
                                            gravity=Gravity.CENTER
                                        }
                                        text = "Title"
                                        textSize = attrLayoutData.alertBoxWithNoYesBtnDialogTextTitleSize
                                        setTextColor(
                                            Instance.getColorWithCheckResId(
                                                attrLayoutData.alertBoxWithNoYesBtnDialogTextTitleColor,
                                                resources,
                                                Color.BLACK
                                            )
                                        )
                                        Instance.getFontWithCheckResId(
                                            attrLayoutData.allTextViewFontFamily,
                                            context,
                                            isBold = attrLayoutData.alertBoxWithNoYesBtnDialogTextTitleBoldEnabled
                                        ).let { this.typeface = it }
                                        // Text is centred inside the view, and the view itself is
                                        // centred by its gravity.
                                        textAlignment=LinearLayout.TEXT_ALIGNMENT_CENTER
                                        tvTitle = this
                                    }
                                )
                            }
                        )
                        addView(
                            TextView(context).apply {
                                layoutParams = getLlLp(-1,-2).apply {
                                    setMargins(0,padding8dp,0,0)
                                    gravity=Gravity.CENTER
                                }
                                text = "Detail"
                                textSize = attrLayoutData.alertBoxWithNoYesBtnDialogTextDetailSize
                                setTextColor(
                                    Instance.getColorWithCheckResId(
                                        attrLayoutData.alertBoxWithNoYesBtnDialogTextDetailColor,
                                        resources,
                                        Color.BLACK
                                    )
                                )
                                Instance.getFontWithCheckResId(
                                    attrLayoutData.allTextViewFontFamily,
                                    context,
                                    isBold = attrLayoutData.alertBoxWithNoYesBtnDialogTextDetailBoldEnabled
                                ).let { this.typeface = it }
                                textAlignment=LinearLayout.TEXT_ALIGNMENT_CENTER
                                // Long details are cut at three lines with an ellipsis.
                                maxLines = 3
                                ellipsize = TextUtils.TruncateAt.END
                                tvDetail = this
                            }
                        )

                        // Row of the two buttons. setShowOnlyBtnSubmit replaces its layout params
                        // in the submit-only case.
                        addView(
                            LinearLayout(context).apply {
                                layoutParams = getLlLp(-1,-2).apply {
                                    gravity = Gravity.CENTER
                                    setMargins(0, gap10dp,0,0)
                                }
                                orientation = LinearLayout.HORIZONTAL
                                llBtnContainer = this
                                addView(
                                    TextView(context).apply {
                                        // A unique id lets setTextNullableToTextView tell the
                                        // buttons apart from the title and detail.
                                        id = FrameLayout.generateViewId()
                                        layoutParams = Instance.getLlLp(-1, -2, 1).apply {
                                            gravity = Gravity.CENTER
                                        }
                                        setPadding(padding8dp,padding6dp,padding8dp,padding6dp)
                                        text = "Cancel"
                                        textSize = attrLayoutData.alertBoxWithNoYesBtnDialogTextBtnSize
                                        setTextColor(
                                            Instance.getColorWithCheckResId(
                                                attrLayoutData.alertBoxWithNoYesBtnDialogBtnCancelTextColor,
                                                resources,
                                                Color.BLACK
                                            )
                                        )
                                        this.typeface = Instance.getFontWithCheckResId(
                                            attrLayoutData.allTextViewFontFamily, context
                                        )
                                        textAlignment=LinearLayout.TEXT_ALIGNMENT_CENTER
                                        // Bordered white button whose border takes the configured
                                        // cancel color, or dark grey, and which turns light grey
                                        // while pressed.
                                        background = Instance.createBtnRoundedRectWithBorder(
                                            cornerRadiusDp = gap10dp,
                                            fillIntColor = Color.WHITE,
                                            borderIntColor = Instance.getColorWithCheckResId(
                                                attrLayoutData.alertBoxWithNoYesBtnDialogBtnCancelBgColor,
                                                resources,
                                                Color.DKGRAY
                                            ),
                                            intColorOnPress = Color.LTGRAY,
                                            resources
                                        )

                                        tvBtnCancel = this
                                    }
                                )

                                // Fixed 10 dp gap between the buttons. It is hidden whenever
                                // either button is hidden.
                                addView(
                                    (FrameLayout(context)).apply {
                                        layoutParams = Instance.getLlLp(
                                            gap10dp,
                                            gap10dp
                                        )

                                        spaceBetweenCancelSubmitBtn = this
                                    }
                                )
                                addView(
                                    TextView(context).apply {
                                        id = FrameLayout.generateViewId()
                                        layoutParams = Instance.getLlLp(-1, -2, 1).apply {
                                            gravity = Gravity.CENTER
                                        }
                                        setPadding(padding8dp,padding6dp,padding8dp,padding6dp)
                                        text = "Submit"
                                        textSize = attrLayoutData.alertBoxWithNoYesBtnDialogTextBtnSize
                                        setTextColor(
                                            Instance.getColorWithCheckResId(
                                                attrLayoutData.alertBoxWithNoYesBtnDialogBtnSubmitTextColor,
                                                resources,
                                                Color.WHITE
                                            )
                                        )
                                        this.typeface = Instance.getFontWithCheckResId(
                                            attrLayoutData.allTextViewFontFamily, context
                                        )
                                        textAlignment=LinearLayout.TEXT_ALIGNMENT_CENTER

                                        // Solid button in the configured submit color, or dark
                                        // grey, which turns light grey while pressed.
                                        background = Instance.createBtnRoundedRect(
                                            cornerRadiusDp = gap10dp,
                                            intColor = Instance.getColorWithCheckResId(attrLayoutData.alertBoxWithNoYesBtnDialogBtnSubmitBgColor,resources, Color.DKGRAY),
                                            intColorOnPress = Color.LTGRAY,
                                            resources
                                        )


                                        tvBtnSubmit = this
                                    }
                                )
                            }

                        )
                    }
                )
            }.let { addView(it) }
        }
    }
    /**
     * One tab of the category strip. Text color is left to the theme here. The default
     * itemCategoryLineUnderTextVisibility is 0, which equals View.VISIBLE, so by default every tab
     * gets a 20×2 dp bar at the bottom centre.
     */
    class LayoutItemCategory(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        val parentLayout: FrameLayout = this
        val tvCategory: TextView
        /**
         * Null when the underline was not configured as visible, so code that reads it has to
         * handle that.
         */
        var lineUnderText: FrameLayout? = null
        init {
            val padding2dp = Instance.dpToPx(2, resources)
            val padding4dp = Instance.dpToPx(4, resources)
            val padding8dp = Instance.dpToPx(8, resources)
            val paddingWidth20dp = Instance.dpToPx(20, resources)

            // 8 dp side margins space the tabs apart in the horizontal list.
            this.layoutParams = Instance.getFlLp(-2, -2).apply {
                setMargins(padding8dp, 0,padding8dp,0)
            }
            // null when itemCategoryBg is 0, which leaves the tab without a background.
            this.background = Instance.getDrawableWithCheckResId(attrLayoutData.itemCategoryBg, resources)
            TextView(context).apply {
                layoutParams = Instance.getVgLp(-2, -2)
                tvCategory = this
            }.let { tv->
                tv.text = "TEXT"
                tv.setPadding(padding8dp,padding4dp,padding8dp,padding4dp)
                tv.textSize = attrLayoutData.itemCategoryTextSize
                tv.typeface = Instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                this.addView(tv)
            }

            // The underline is only created when it is configured as visible; it falls back to black
            if(attrLayoutData.itemCategoryLineUnderTextVisibility == View.VISIBLE) {
                (FrameLayout(context).apply {
                    layoutParams = Instance.getFlLp(
                        paddingWidth20dp,
                        padding2dp
                    )
                        .apply {
                            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                        }
                    lineUnderText = this

                    // The color field is loaded as a drawable resource.
                    background = Instance.getDrawableWithCheckResId(
                        attrLayoutData.itemCategoryLineUnderTextColor,
                        resources
                    ) ?: ColorDrawable(Color.BLACK)
                    visibility = attrLayoutData.itemCategoryLineUnderTextVisibility

                }).let {
                    this@LayoutItemCategory.addView(it)
                }
            }
        }
    }

    /**
     * Inside a 20 dp rounded card, the layers from back to front are: the image, a
     * transparent-to-dark gradient that keeps the white text readable, a press overlay, and a
     * bottom-aligned column with a two-line title and a one-line second line. The shadow layer and
     * the overlay get no explicit params, so FrameLayout's match-parent defaults make them fill
     * the card.
     */
    class LayoutItemHighlightAppNews(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {
        val rootLayout: FrameLayout = this
        val ivNewsImage: ImageView
        val flBgOnClick: FrameLayout
        val tvNewsTitle: TextView
        val tvNewsSource: TextView

        init {
            val def = Instance
            val dp4Px = def.dpToPx(4, resources)
            val dp6Px = def.dpToPx(6, resources)
            val dp10Px = def.dpToPx(10, resources)
            layoutParams = def.getVgLp(MATCH_PARENT, MATCH_PARENT)



            // Card
            val cardView = CardView(context).apply {
                layoutParams = def.getVgLp(MATCH_PARENT, MATCH_PARENT)
                radius = def.dpToPx(20.0f, resources)
                // With elevation, the card is inset 4 dp on the right and bottom, leaving room for
                // the shadow.
                if (attrLayoutData.itemHighlightAppNewsShadowOfCardElevatedEnabled) {
                    elevation = def.dpToPx(2.0f, resources)
                    layoutParams = def.getFlLp(MATCH_PARENT, MATCH_PARENT).apply {
                        setMargins(0, 0, dp4Px, dp4Px)
                    }
                } else {
                    elevation = 0.0f
                }
            }
            // Children are added to cardView after the card is attached to this frame. Their order
            // sets the drawing order.
            addView(cardView)



                // Image news
                ivNewsImage = ImageView(context).apply {
                    layoutParams = def.getVgLp(MATCH_PARENT, MATCH_PARENT)
                    background = def.getDrawableWithCheckResId(attrLayoutData.itemHighlightAppNewsImageBg, resources)
                }
                // Image first, so everything else draws over it.
                cardView.addView(ivNewsImage)



                // Shadow
                val flShadow = FrameLayout(context).apply {
                    // Radius 0 with a gradient from transparent at the top to translucent black at
                    // the bottom.
                    background = def.createRoundedRectDrawable(0, 0, 0xAA000000.toInt(), resources)
                }
                cardView.addView(flShadow)



                // Bg onClick
                flBgOnClick = FrameLayout(context).apply {
                    // The configured drawable, or a transparent normal state with a translucent
                    // white pressed state.
                    background = def.getDrawableWithCheckResId(attrLayoutData.itemHighlightAppNewsOnClick, resources)
                        ?: def.createBtnRoundedRect(0, 0, 0x55FFFFFF, resources)
                }
                cardView.addView(flBgOnClick)



                // Layout destination
                val llDestination = LinearLayout(context).apply {
                    // The text column is pinned to the bottom of the card, over the dark end of
                    // the gradient.
                    layoutParams = def.getFlLp(MATCH_PARENT, WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    }
                    orientation = LinearLayout.VERTICAL
                    setPadding(dp10Px, 0, dp10Px, dp10Px)
                }
                cardView.addView(llDestination)

                    // News title
                    tvNewsTitle = TextView(context).apply {
                        layoutParams = def.getLlLp(MATCH_PARENT, WRAP_CONTENT)
                        textSize = attrLayoutData.itemHighlightAppNewsTextTitleSize
                        setTextColor(def.getColorWithCheckResId(attrLayoutData.itemHighlightAppNewsTextTitleColor, resources, Color.WHITE))
                        typeface = def.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context, attrLayoutData.itemHighlightAppNewsTextTitleBoldEnabled)
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        // A shadow under the text adds contrast where the image is light.
                        setShadowLayer(3.0f, 2.0f, 2.0f, Color.BLACK)
                    }
                    llDestination.addView(tvNewsTitle)

                    // News source
                    tvNewsSource = TextView(context).apply {
                        layoutParams = def.getLlLp(MATCH_PARENT, WRAP_CONTENT)
                        textSize = attrLayoutData.itemHighlightAppNewsTextSourceSize
                        setTextColor(def.getColorWithCheckResId(attrLayoutData.itemHighlightAppNewsTextSourceColor, resources, Color.WHITE))
                        typeface = def.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        setShadowLayer(3.0f, 2.0f, 2.0f, Color.BLACK)
                    }
                    llDestination.addView(tvNewsSource)
        }
    }






   /**
    * A 220 dp square card with 6 dp side margins. Its root uses RecyclerView params because it is
    * an item of the horizontal category carousel. The read-more button is created GONE, and
    * nothing in this file shows it.
    */
   class LayoutItemHighlightCategoryNews(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {
       val rootLayout: FrameLayout = this
       val ivNewsImage: ImageView
       val flBgOnClick: FrameLayout
       val tvNewsTitle: TextView
       val tvBtnReadMore: TextView

       init {
           val def = Instance
           val dp2Px = def.dpToPx(2, resources)
           val dp4Px = def.dpToPx(4, resources)
           val dp6Px = def.dpToPx(6, resources)
           val dp10Px = def.dpToPx(10, resources)
           val dp20Px = def.dpToPx(20, resources)
           val dp220Px = def.dpToPx(220, resources)
           // A fixed square size, so every item in the horizontal list has the same width.
           layoutParams = def.getRvLp(dp220Px, dp220Px).apply {
               setMargins(dp6Px, 0, dp6Px, 0)
           }



           // Card
           val cardView = CardView(context).apply {
               layoutParams = def.getVgLp(MATCH_PARENT, MATCH_PARENT)
               radius = def.dpToPx(20.0f, resources)
               if (attrLayoutData.itemHighlightCategoryNewsShadowOfCardElevatedEnabled) {
                   elevation = def.dpToPx(2.0f, resources)
                   layoutParams = def.getFlLp(MATCH_PARENT, MATCH_PARENT).apply {
                       setMargins(0, 0, dp4Px, dp4Px)
                   }
               } else {
                   elevation = 0.0f
               }
           }
           addView(cardView)



               // Image news
               ivNewsImage = ImageView(context).apply {
                   layoutParams = def.getVgLp(MATCH_PARENT, MATCH_PARENT)
                   background = def.getDrawableWithCheckResId(attrLayoutData.itemHighlightCategoryNewsImageBg, resources)
               }
               cardView.addView(ivNewsImage)



               // Shadow
               val flShadow = FrameLayout(context).apply {
                   background = def.createRoundedRectDrawable(0, 0, 0xAA000000.toInt(), resources)
               }
               cardView.addView(flShadow)



               // Bg onClick
               flBgOnClick = FrameLayout(context).apply {
                   background = def.getDrawableWithCheckResId(attrLayoutData.itemHighlightCategoryNewsOnClick, resources)
                       ?: def.createBtnRoundedRect(0, 0, 0x55FFFFFF, resources)
               }
               cardView.addView(flBgOnClick)



               // Layout destination
               val llDestination = LinearLayout(context).apply {
                   layoutParams = def.getFlLp(MATCH_PARENT, WRAP_CONTENT).apply {
                       gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                   }
                   orientation = LinearLayout.VERTICAL
                   setPadding(dp10Px, 0, dp10Px, 0)
               }
               cardView.addView(llDestination)

                    // News title
                   tvNewsTitle = TextView(context).apply {
                       layoutParams = def.getLlLp(MATCH_PARENT, WRAP_CONTENT).apply {
                           setMargins(0, 0, 0, dp6Px)
                       }
                       textSize = attrLayoutData.itemHighlightCategoryNewsTextTitleSize
                       setTextColor(def.getColorWithCheckResId(attrLayoutData.itemHighlightCategoryNewsTextTitleColor, resources, Color.WHITE))
                       typeface = def.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context, attrLayoutData.itemHighlightCategoryNewsTextTitleBoldEnabled)
                       maxLines = 2
                       ellipsize = TextUtils.TruncateAt.END
                       setShadowLayer(3.0f, 2.0f, 2.0f, Color.BLACK)
                   }
                   llDestination.addView(tvNewsTitle)

                   // Button read more
                   tvBtnReadMore = TextView(context).apply {
                       layoutParams = def.getLlLp(WRAP_CONTENT, WRAP_CONTENT).apply {
                           gravity = Gravity.CENTER
                           setMargins(0, dp6Px, 0, 0)
                       }
                       visibility = View.GONE
                       textSize = attrLayoutData.itemHighlightCategoryNewsTextBtnReadMoreSize
                       setTextColor(Color.BLACK)
                       typeface = def.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                       text = "อ่านต่อ"
                       setPadding(dp20Px, dp2Px, dp20Px, dp2Px)
                       // 14 dp corners. White normally and grey while pressed.
                       background = def.createBtnRoundedRect(14, Color.WHITE, Color.GRAY, resources)
                   }
                   llDestination.addView(tvBtnReadMore)
       }
   }





   /**
    * One 40×2 dp dash of the carousel indicator. Its background set here is overwritten by the
    * indicator adapter on every bind.
    */
   class LayoutItemLineIndicator(context: Context, attrLayoutData: AttrLayoutData): FrameLayout(context) {
       val rootLayout: FrameLayout = this
       val flLine: FrameLayout

       init {
           val def = Instance
           val dp2Px = def.dpToPx(2, resources)
           val dp6Px = def.dpToPx(6, resources)
           val dp40Px = def.dpToPx(40, resources)
           layoutParams = def.getFlLp(WRAP_CONTENT, WRAP_CONTENT)
           setPadding(dp6Px, dp2Px, dp6Px, dp2Px)



           // Line indicator
           flLine = FrameLayout(context).apply {
               layoutParams = def.getFlLp(dp40Px, dp2Px)
               // Used until the indicator adapter binds the view. Then onBindViewHolder chooses
               // between the selected and unselected drawable.
               background = def.getDrawableWithCheckResId(attrLayoutData.itemLineIndicatorColor, resources)
                   ?: def.createRoundedRectDrawable(0, 0xFFCCCCCC.toInt(), resources)
           }
           addView(flLine)
       }
   }

    /**
     * Row of the main list: a card holding an 80 dp square image on the left and, on the right, a
     * weighted column with a title of up to two lines above a row of date, view icon and view
     * count. A 24 dp pin icon overlays the top-start corner and stays hidden until binding sets
     * its visibility.
     */
    class LayoutItemNews(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {

        val parentFrame: FrameLayout
        val ivNewsImage: ImageView
        val tvNewsTitle: TextView
        val tvNewsDate: TextView
        val ivNewsTotalViewIcon: ImageView
        val tvNewsTotalView: TextView
        val ivNewsPin: ImageView

        init {
            parentFrame = this

            val padding_4 = Instance.dpToPx(4, resources)
            val padding_6 = Instance.dpToPx(6, resources)
            val padding_10 = Instance.dpToPx(10, resources)
            val width_height_icon_16 = Instance.dpToPx(16, resources)
            @Suppress("UNUSED_VARIABLE")
            val width_height_icon_20 = Instance.dpToPx(20, resources)
            val width_height_icon_24 = Instance.dpToPx(24, resources)
            val corner_radius_20 = Instance.dpToPx(20f, resources)
            // The variable named width_height_100 holds 80 dp.
            val width_height_100 = Instance.dpToPx(80, resources)

            // this(parentFrame)
            var vgLp: ViewGroup.MarginLayoutParams = Instance.getRvLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 10 dp side margins and 6 dp below separate the rows.
            vgLp.setMargins(padding_10, 0, padding_10, padding_6)
            layoutParams = vgLp

            //cvParent
            val cvParent = CardView(context)
            cvParent.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            cvParent.radius = corner_radius_20
            // With elevation, the card gets 4 dp margins on every side so the shadow has space.
            if (attrLayoutData.itemNewsImageShadowOfCardElevatedEnabled) {
                cvParent.elevation = Instance.dpToPx(4f, cvParent.resources)
                val lp: android.widget.FrameLayout.LayoutParams = Instance.getFlLp(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                )
                lp.setMargins(padding_4, padding_4, padding_4, padding_4)
                cvParent.layoutParams = lp
            } else {
                cvParent.elevation = 0f
            }

            //llParent
            val llParent = LinearLayout(context)
            llParent.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            llParent.orientation = LinearLayout.HORIZONTAL
            llParent.setPadding(padding_4, padding_4, padding_4, padding_4)
            // null when itemNewsBg is 0, which leaves the card's own surface showing.
            llParent.background = Instance.getDrawableWithCheckResId(
                attrLayoutData.itemNewsBg,
                llParent.resources
            )

            // cvImg
            val cvImg = CardView(context)
            // Fixed square image slot. The inner card rounds its corners with the same 20 dp
            // radius.
            cvImg.layoutParams = Instance.getVgLp(width_height_100, width_height_100)
            cvImg.radius = corner_radius_20
            cvImg.elevation = 0f

            //ivImg
            ivNewsImage = ImageView(context)
            ivNewsImage.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ivNewsImage.background = Instance.getDrawableWithCheckResId(
                attrLayoutData.itemNewsImageBg,
                ivNewsImage.resources
            )
            cvImg.addView(ivNewsImage)
            llParent.addView(cvImg)

            // llContent
            val llContent = LinearLayout(context)
            // Width 0 with weight 1 lets the text column take the space after the image.
            var llLp: LinearLayout.LayoutParams = Instance.getLlLp(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
            )
            llLp.marginStart = padding_10
            llLp.marginEnd = padding_4
            llContent.layoutParams = llLp
            llContent.orientation = LinearLayout.VERTICAL

            // llTitle
            val llTitle = LinearLayout(context)
            // Height 0 with weight 1 gives the title all the height the date row does not need.
            llTitle.layoutParams = Instance.getLlLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1
            )
            llTitle.orientation = LinearLayout.HORIZONTAL

            // tvTitle
            tvNewsTitle = TextView(context)
            // The title is weighted within its row as well, which keeps it from overflowing into
            // the icons.
            tvNewsTitle.layoutParams = Instance.getLlLp(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
            )
            tvNewsTitle.maxLines = 2
            tvNewsTitle.ellipsize = TextUtils.TruncateAt.END
            tvNewsTitle.setTextColor(Instance.getColorWithCheckResId(
                attrLayoutData.itemNewsTextTitleColor,
                tvNewsTitle.resources,
                Color.BLACK))
            tvNewsTitle.textSize = attrLayoutData.itemNewsTextTitleSize
            tvNewsTitle.typeface = Instance.getFontWithCheckResId(
                attrLayoutData.allTextViewFontFamily,
                context)
            llTitle.addView(tvNewsTitle)
            llContent.addView(llTitle)

            // llDate
            val llDate = LinearLayout(context)
            llDate.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            llDate.orientation = LinearLayout.HORIZONTAL
            
            // tvDate
            tvNewsDate = TextView(context)
            tvNewsDate.layoutParams = Instance.getLlLp(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1
            )
            // The color is applied only when it resolves. Otherwise the theme's text color stays.
            Instance.getColorWithCheckResId(
                attrLayoutData.itemNewsTextDateColor,
                tvNewsDate.resources)?.let { tvNewsDate.setTextColor(it) }
            tvNewsDate.textSize = attrLayoutData.itemNewsTextDateSize
            tvNewsDate.typeface = Instance.getFontWithCheckResId(
                attrLayoutData.allTextViewFontFamily,
                context)
            llDate.addView(tvNewsDate)

            // ivTotalViewIcon
            ivNewsTotalViewIcon = ImageView(context)
            llLp = Instance.getLlLp(
                width_height_icon_16,
                width_height_icon_16
            )
            llLp.gravity = Gravity.CENTER
            llLp.setMargins(0, 0, padding_4, 0)
            ivNewsTotalViewIcon.layoutParams = llLp
            // null when itemNewsIconTotalView is 0, which leaves an empty 16 dp slot.
            ivNewsTotalViewIcon.setImageDrawable(
                Instance.getDrawableWithCheckResId(
                    attrLayoutData.itemNewsIconTotalView,
                    ivNewsTotalViewIcon.resources
                )
            )
            llDate.addView(ivNewsTotalViewIcon)

            // tvTotalView
            tvNewsTotalView = TextView(context)
            tvNewsTotalView.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            Instance.getColorWithCheckResId(
                attrLayoutData.itemNewsTextTotalViewColor,
                tvNewsTotalView.resources)?.let { tvNewsTotalView.setTextColor(it) }
            tvNewsTotalView.textSize = attrLayoutData.itemNewsTextTotalViewSize
            tvNewsTotalView.typeface = Instance.getFontWithCheckResId(
                attrLayoutData.allTextViewFontFamily,
                context)
            llDate.addView(tvNewsTotalView)
            llContent.addView(llDate)

            llParent.addView(llContent)

            cvParent.addView(llParent)
            parentFrame.addView(cvParent)

            // ivTag
            ivNewsPin = ImageView(context)
            val flLp = Instance.getFlLp(
                width_height_icon_24,
                width_height_icon_24
            )
            flLp.gravity = Gravity.TOP or Gravity.START
            ivNewsPin.layoutParams = flLp
            // 4 dp in pixels used as elevation. With equal elevation, the later-added child draws
            // on top, so the pin stays over the card in both shadow settings.
            ivNewsPin.elevation = padding_4.toFloat()
            ivNewsPin.setImageDrawable(Instance.getDrawableWithCheckResId(
                attrLayoutData.itemNewsPinImageResId,
                ivNewsPin.resources)
            )
            // Hidden by default. onBindViewHolder copies newsImagePinVisibility onto it.
            ivNewsPin.visibility = GONE
            parentFrame.addView(ivNewsPin)
        }
    }

    /**
     * Carousel container: a ViewPager2 of fixed height above a centred strip of indicator dashes.
     * Pages and indicators are supplied by setListHighlightAppNews.
     */
    class LayoutListHighlightAppNews(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        val parentFrame: FrameLayout
        val vpNews: ViewPager2
        val rvNewsIndicator: RecyclerView

        init {
            parentFrame = this
            val padding_6 = Instance.dpToPx(6, resources)
            val padding_10 = Instance.dpToPx(10, resources)
            val height_220 = Instance.dpToPx(220, resources)

            parentFrame.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            parentFrame.setPadding(padding_10, 0, padding_10, padding_6)

            // LinearLayout
            val ll = LinearLayout(context)
            ll.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            ll.orientation = LinearLayout.VERTICAL

            // ViewPager2
            vpNews = ViewPager2(context)
            // The fixed 220 dp height matters because ViewPager2 inside a wrap-content row does
            // not measure its pages.
            vpNews.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height_220)
            ll.addView(vpNews)

            // rvBullet
            rvNewsIndicator = RecyclerView(context)
            // Wrap-content width together with centre gravity centres the dashes under the pager.
            val rvLp = Instance.getLlLp(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            rvLp.gravity = Gravity.CENTER
            rvLp.setMargins(0, padding_6, 0, 0)
            rvNewsIndicator.layoutParams = rvLp
            ll.addView(rvNewsIndicator)
            parentFrame.addView(ll)
        }
    }

    /**
     * Container of the horizontal category carousel. setListHighlightCategoryNews sets the layout
     * manager and the adapter.
     */
    class LayoutListHighlightCategoryNews(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        val parentFrame: FrameLayout
        val rvNews: RecyclerView

        init {
            parentFrame = this
            val padding_6 = Instance.dpToPx(6, resources)
            val padding_10 = Instance.dpToPx(10, resources)
            @Suppress("UNUSED_VARIABLE")
            val height_220 = Instance.dpToPx(220, resources)

            parentFrame.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            parentFrame.setPadding(padding_10, 0, padding_10, padding_6)

            // LinearLayout
            val ll = LinearLayout(context)
            ll.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            ll.orientation = LinearLayout.VERTICAL

            // RecyclerView
            rvNews = RecyclerView(context)
            // Wrap-content height lets the 220 dp item cards set the row height.
            rvNews.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            ll.addView(rvNews)
            parentFrame.addView(ll)
        }
    }

    /**
     * Section heading shown above the highlights. Its text is replaced by pin_news_title when
     * bound.
     */
    class LayoutTitleOfListHighlightNews(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        val parentFrame: FrameLayout
        val tvTitle: TextView

        init {
            parentFrame = this

            val padding_6 = Instance.dpToPx(6, resources)
            val padding_10 = Instance.dpToPx(10, resources)

            parentFrame.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            tvTitle = TextView(context)
            val llLp = Instance.getLlLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            llLp.setMargins(padding_10, padding_6, padding_10, padding_6)
            tvTitle.layoutParams = llLp
            tvTitle.maxLines = 1
            tvTitle.ellipsize = TextUtils.TruncateAt.END
            tvTitle.text = "TITLE"
            tvTitle.textSize = attrLayoutData.listHighlightNewsTextTitleSize
            tvTitle.setTextColor(Instance.getColorWithCheckResId(
                attrLayoutData.listHighlightNewsTextTitleColor,
                tvTitle.resources,
                Color.BLACK))
            tvTitle.typeface = Instance.getFontWithCheckResId(
                attrLayoutData.allTextViewFontFamily,
                context,
                isBold = true)
            parentFrame.addView(tvTitle)
        }
    }

    /**
     * Section heading shown above the plain list. Same layout as the highlight heading, but with
     * its own size and color fields, and its text is replaced by list_news_title when bound.
     */
    class LayoutTitleOfListNews(
        context: Context,
        attrLayoutData: AttrLayoutData
    ) : FrameLayout(context) {
        val parentFrame: FrameLayout
        val tvTitle: TextView

        init {
            parentFrame = this

            val padding_6 = Instance.dpToPx(6, resources)
            val padding_10 = Instance.dpToPx(10, resources)

            parentFrame.layoutParams = Instance.getVgLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            tvTitle = TextView(context)
            val llLp = Instance.getLlLp(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            llLp.setMargins(padding_10, padding_6, padding_10, padding_6)
            tvTitle.layoutParams = llLp
            tvTitle.maxLines = 1
            tvTitle.ellipsize = TextUtils.TruncateAt.END
            tvTitle.text = "TITLE"
            tvTitle.textSize = attrLayoutData.listNewsTextTitleSize
            tvTitle.setTextColor(Instance.getColorWithCheckResId(
                attrLayoutData.listNewsTextTitleColor,
                tvTitle.resources,
                Color.BLACK))
            tvTitle.typeface = Instance.getFontWithCheckResId(
                attrLayoutData.allTextViewFontFamily,
                context,
                isBold = true)
            parentFrame.addView(tvTitle)
        }
    }

    //region LayoutWebView
    class LayoutWebView : FrameLayout {

        /**
         * Builds a full-screen layout. A strip the height of the top bar is painted behind
         * everything. In front of it is a column: the top bar (back, divider, logo, weighted
         * title, share, close), the web view taking the remaining height, a hidden home button,
         * and a banner container. The val fields declared below are assigned here, which Kotlin
         * accepts because this is the only constructor.
         */
        constructor(context: Context, attrLayoutData: AttrLayoutData) : super(context) {

            // One color serves both built-in icons. Custom back or close drawables keep their own
            // colors.
            val color = Instance.getColorWithCheckResId(attrLayoutData.webViewDialogTopBarBtnBackColor, resources, Color.BLACK)
            var isDefaultBack = false
            // Remembers whether the built-in arrow is used, because its padding differs below.
            val drawableBack = Instance.getDrawableWithCheckResId(attrLayoutData.webViewDialogTopBarBtnBackResId, resources) ?: run {
                isDefaultBack = true
                BackButtonDrawable(resources, color)
            }
            // Falls back to the built-in X in the same color.
            val drawableClose = Instance.getDrawableWithCheckResId(attrLayoutData.webViewDialogTopBarBtnCloseResId, resources) ?: run {
                CloseButtonDrawable(resources, color)
            }
            val shrink = Instance.dpToPx(2, resources)
            val pad = Instance.dpToPx(6, resources)
            val ppad = Instance.dpToPx(10, resources)
            val pppad = Instance.dpToPx(20, resources)
            val medium = Instance.dpToPx(23, resources)
            val wMargin = Instance.dpToPx(30, resources)
            val wAample = Instance.dpToPx(40, resources)

            // Fills the dialog window, which onStart stretches to full screen.
            layoutParams = Instance.getVgLp(MATCH_PARENT, MATCH_PARENT)

            val vgTopBar = FrameLayout(context)
            // Paints the top bar's background behind the bar's area as well, under the column
            // added afterwards.
            vgTopBar.layoutParams = Instance.getVgLp(MATCH_PARENT, medium + ppad)
            vgTopBar.background = Instance.getDrawableWithCheckResId(attrLayoutData.webViewDialogTopBarBg, vgTopBar.resources)
            addView(vgTopBar)

            val llRoot = LinearLayout(context)
            llRoot.layoutParams = Instance.getFlLp(MATCH_PARENT, MATCH_PARENT)
            llRoot.orientation = LinearLayout.VERTICAL


            //region Top bar
            val llTopBar = LinearLayout(context)
            // Wrap-content height plus 10 dp padding sets the bar height from its tallest child.
            llTopBar.layoutParams = Instance.getVgLp(MATCH_PARENT, WRAP_CONTENT)
            llTopBar.orientation = LinearLayout.HORIZONTAL
            llTopBar.background = Instance.getDrawableWithCheckResId(attrLayoutData.webViewDialogTopBarBg, llTopBar.resources)
            llTopBar.setPadding(ppad, ppad, ppad, ppad)


            //Back button ivBtnBack
            ivBtnBack = ImageView(context)
            Instance.getLlLp(wMargin, medium).let {
                it.gravity = Gravity.CENTER
                ivBtnBack.layoutParams = it
            }
            // The built-in arrow gets 6 dp horizontal insets, which narrow its drawing bounds.
            // Custom icons get 2 dp on every side.
            if (isDefaultBack) {
                ivBtnBack.setPadding(pad, shrink, pad, shrink)
            } else {
                ivBtnBack.setPadding(shrink, shrink, shrink, shrink)
            }
            ivBtnBack.setImageDrawable(drawableBack)
            llTopBar.addView(ivBtnBack)

            //Line vertical flLineVerticalAfterBtnBack
            flLineVerticalAfterBtnBack = FrameLayout(context)
            // A 2×20 dp light-grey divider between the back button and the logo. setViewMode hides
            // it in mode 1.
            Instance.getLlLp(shrink, pppad).let {
                it.setMargins(ppad, 0, ppad, 0)
                it.gravity = Gravity.CENTER
                flLineVerticalAfterBtnBack.layoutParams = it
            }
            flLineVerticalAfterBtnBack.setBackgroundColor(Color.LTGRAY)
            llTopBar.addView(flLineVerticalAfterBtnBack)

            //image after line vertical ivImageAfterBtnBack
            ivImageAfterBtnBack = ImageView(context)
            Instance.getLlLp(wAample, wAample).let {
                it.gravity = Gravity.CENTER
                ivImageAfterBtnBack.layoutParams = it
            }
            ivImageAfterBtnBack.setImageDrawable(Instance.getDrawableWithCheckResId(attrLayoutData.webViewDialogTopBarImageResId, ivImageAfterBtnBack.resources))
            llTopBar.addView(ivImageAfterBtnBack)

            //Title tvWebTitle
            tvWebTitle = TextView(context)
            // Width 0 with weight 1 lets the title absorb the space between the logo and the
            // right-hand buttons.
            Instance.getLlLp(0, WRAP_CONTENT, 1).let {
                it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                it.setMargins(ppad, 0, 0, 0)
                tvWebTitle.layoutParams = it
            }
            tvWebTitle.text = "Title"
            tvWebTitle.textSize = attrLayoutData.webViewDialogTopBarTextSize
            tvWebTitle.setTextColor(Instance.getColorWithCheckResId(attrLayoutData.webViewDialogTopBarTextColor, tvWebTitle.resources, Color.BLACK))
            tvWebTitle.typeface = Instance.getFontWithCheckResId(
                attrLayoutData.allTextViewFontFamily,
                context,
                isBold = attrLayoutData.webViewDialogTopBarTextBoldEnabled
            )
            llTopBar.addView(tvWebTitle)


            //Share button ivBtnShare
            ivBtnShare = ImageView(context)
            // Square 20 dp slot. It stays empty when webViewDialogTopBarBtnShareResId is 0, but
            // remains clickable.
            Instance.getLlLp(pppad, pppad).let {
                it.gravity = Gravity.CENTER
                it.setMargins(ppad, 0, 0, 0)
                ivBtnShare.layoutParams = it
            }
            ivBtnShare.visibility = View.VISIBLE
            ivBtnShare.setPadding(shrink, shrink, shrink, shrink)
            ivBtnShare.setImageDrawable(Instance.getDrawableWithCheckResId(attrLayoutData.webViewDialogTopBarBtnShareResId, ivBtnShare.resources))
            llTopBar.addView(ivBtnShare)

            //ivBtnClose
            ivBtnClose = ImageView(context)
            Instance.getLlLp(pppad, pppad).let {
                it.setMargins(ppad, 0, 0, 0)
                it.gravity = Gravity.CENTER
                ivBtnClose.layoutParams = it
            }
            // Created hidden. Both branches of setViewMode keep it hidden.
            ivBtnClose.visibility = View.GONE
            ivBtnClose.setPadding(shrink, shrink, shrink, shrink)
            ivBtnClose.setImageDrawable(drawableClose)
            llTopBar.addView(ivBtnClose)

            llRoot.addView(llTopBar)
            //endregion Top bar

            //flWebView
            flWebView = FrameLayout(context)
            // Height 0 with weight 1 gives the web view whatever the bar, home button and banner
            // leave.
            flWebView.layoutParams = Instance.getLlLp(MATCH_PARENT, 0, 1)
            webView = WebView(context)
            webView.layoutParams = Instance.getFlLp(MATCH_PARENT, MATCH_PARENT)

            flWebView.addView(webView)
            llRoot.addView(flWebView)

            // Placed in the column between the web view and the banner, and hidden until scrolling
            // or cdtToHideHomeBtn shows it.
            flBtnHome = FrameLayout(context)
            Instance.getFlLp(MATCH_PARENT, WRAP_CONTENT).let {
                it.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                flBtnHome.layoutParams = it
            }
            flBtnHome.visibility = View.GONE

            tvBtnHome = TextView(context)
            Instance.getFlLp(MATCH_PARENT, WRAP_CONTENT).let {
                it.gravity = Gravity.CENTER
                it.setMargins(wAample, pad, wAample, pad)
                tvBtnHome.layoutParams = it
            }
            // Raw 20 px vertical padding, not dp.
            tvBtnHome.setPadding(0, 20, 0, 20)
            tvBtnHome.textAlignment = View.TEXT_ALIGNMENT_CENTER
            tvBtnHome.text = attrLayoutData.webViewDialogBtnHomeText
            tvBtnHome.textSize = attrLayoutData.webViewDialogBtnHomeTextSize
            tvBtnHome.setTextColor(Instance.getColorWithCheckResId(attrLayoutData.webViewDialogBtnHomeTextColor, tvBtnHome.resources, Color.BLACK))
            tvBtnHome.typeface = Instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context, false, false)

            // Blue fallbacks are used when the configured colors do not resolve. They only apply
            // if no home drawable resource is set.
            val colorBg = Instance.getColorWithCheckResId(attrLayoutData.webViewDialogBtnHomeColor, tvBtnHome.resources)
                ?: 0xFF3994FF.toInt()
            val colorBgOnClick = Instance.getColorWithCheckResId(attrLayoutData.webViewDialogBtnHomeColorOnClick, tvBtnHome.resources)
                ?: 0xFF3497DA.toInt()
            // A configured drawable wins. Otherwise a rounded two-state button is built from the
            // colors above.
            tvBtnHome.background = Instance.getDrawableWithCheckResId(attrLayoutData.webViewDialogBtnHomeResId, tvBtnHome.resources) ?:
                Instance.createBtnRoundedRect(pppad, colorBg, colorBgOnClick, tvBtnHome.resources)

            flBtnHome.addView(tvBtnHome)
            llRoot.addView(flBtnHome)

            //懸浮廣告
            flBanner = LinearLayout(context)
            flBanner.layoutParams = Instance.getVgLp(MATCH_PARENT, WRAP_CONTENT)
            flBanner.setPadding(0, pad, 0, 0)
            // When SvConst.isUnlock() is false, the container is handed to
            // SvGetViews.getBannerSmall. Otherwise it is hidden and takes no space.
            if(!SvConst.isUnlock())
                SvGetViews.getBannerSmall(flBanner)
            else
                flBanner.visibility = View.GONE
            // Added last, so it sits below the home button at the bottom of the column.
            llRoot.addView(flBanner)

            addView(llRoot)
        }

        val ivBtnBack: ImageView
        val flLineVerticalAfterBtnBack: FrameLayout
        val ivImageAfterBtnBack: ImageView
        val tvWebTitle: TextView
        val ivBtnShare: ImageView
        val ivBtnClose: ImageView
        val flBtnHome: FrameLayout
        val tvBtnHome: TextView
        val flBanner: LinearLayout
        val flWebView: FrameLayout
        val webView: WebView
    }
    //endregion LayoutWebView

    class ListAppNewsLayoutFragment(private val listener: FragmentListener? = null) : Fragment() {
        /**
         * The widget created in onCreateView and handed to the listener in onViewCreated.
         */
        private lateinit var listAppNewsLayout:SvListAppNewsLayout

        /**
         * Runs before onCreateView, so a recreated copy is already being removed while its view is
         * built.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A copy the system recreates has lost its data and callback; its host adds the widget anew.
            if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
        }

        /**
         * A new widget is created for every view, so a new view also starts without data until the
         * listener calls setData again.
         */
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            Instance.loge("ListAppNewsLayoutFragment onCreateView")
            val context = inflater.context

            // The inflation constructor adds the placeholder label, which stays until setup
            // reaches ON_CREATE.
            val layout = SvListAppNewsLayout(context, null)
            layout.layoutParams = Instance.getVgLp(layout.matchParent, layout.matchParent)
            listAppNewsLayout = layout

            return layout
        }

        /**
         * Hands the widget over once the view exists. A setData call here with this fragment's
         * lifecycle would still receive ON_CREATE, because added observers catch up.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            Instance.loge("ListAppNewsLayoutFragment onViewCreated")
            // Without a listener, the widget keeps its placeholder.
            listener?.setupDataOnViewCreated(listAppNewsLayout, this)
        }

    }

    /**
     * Each holder exposes its typed layout as view, so binding code reaches the child views
     * without casts.
     */
    class VHLayoutItemNews(val view: LayoutItemNews) : RecyclerView.ViewHolder(view)
    class VHLayoutTitleOfListHighlightNews(val view: LayoutTitleOfListHighlightNews) : RecyclerView.ViewHolder(view)
    class VHLayoutListHighlightAppNews(val view: LayoutListHighlightAppNews) : RecyclerView.ViewHolder(view)
    class VHLayoutTitleOfListNews(val view: LayoutTitleOfListNews) : RecyclerView.ViewHolder(view)
    class VHLayoutListHighlightCategoryNews(val view: LayoutListHighlightCategoryNews) : RecyclerView.ViewHolder(view)
    class VHLayoutItemHighlightCategoryNews(val view: LayoutItemHighlightCategoryNews) :
        RecyclerView.ViewHolder(view)

    class VHLayoutItemLineIndicator(val view: LayoutItemLineIndicator) : RecyclerView.ViewHolder(view)
    internal class VHLayoutItemHighlightAppNews(val view: LayoutItemHighlightAppNews) :
        RecyclerView.ViewHolder(view)

    class VHLayoutItemCategory(val view: LayoutItemCategory) :
        RecyclerView.ViewHolder(view)

    /**
     * One category page: a pull-to-refresh list with layers for spinners and a no-data label. A
     * non-blank appName selects the app-wide feed, and otherwise categoryNumber selects the
     * category feed. newsPage is sent as the p parameter and reset to 0 on refresh. Constructor
     * arguments do not survive recreation, which is why onCreate removes recreated copies.
     */
    class ListNewsFragment(
        private val categoryName: String = "",
        private val categoryNumber: String = "",
        private val appName: String = "",
        val pin_news_title: String = "",
        val list_news_title: String = "",
        val attrLayoutData: AttrLayoutData = AttrLayoutData(),
        val callback: Callback? = null,
    ) : Fragment() {
        /**
         * lateinit views are assigned in onCreateView, so methods that use them are valid only
         * after it has run.
         */
        private lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private lateinit var rvListNewsLayoutManager: LinearLayoutManager
        private lateinit var flAlertNoData: FrameLayout
        /**
         * The spinners currently added by refreshData and downloadMoreData.
         * hideAllLoadingIndicator removes them and resets both.
         */
        private var progressBarCenter: ProgressBar? = null
        private var progressBarBottom: ProgressBar? = null
        private lateinit var parentFl: FrameLayout
        /**
         * Logged when onCreateView runs while it is false, and set to true on each view creation.
         */
        private var readyToAddSubListenerForRvNews = true
        /**
         * Source list of rvAdapterNews. Each item's viewType must match the holder that
         * onCreateViewHolder creates for it, because onBindViewHolder casts by holder type.
         */
        var listItemNews = ArrayList<BaseItemData>()
        /**
         * True only between onResume and onPause or onDestroyView.
         */
        var isViewReadyToDisplayOnScreen = false
        private var cdtForResetUserInput: CountDownTimer? = null

        /**
         * Same 600/200 ms pattern as HighlightNewsFragment. Swiping comes back only if the
         * fragment stays in front until the end.
         */
        internal fun cdtForResetUserInput() {
            cdtForResetUserInput?.cancel()
            // Each call cancels and replaces the previous timer, so only the latest touch counts.
            cdtForResetUserInput = object : CountDownTimer(600, 200) {
                override fun onTick(millisUntilFinished: Long) {
                    if (!isViewReadyToDisplayOnScreen) {
                        cancel()
                    }
                }

                override fun onFinish() {
                    if (isViewReadyToDisplayOnScreen) {
                        Instance.setUserInputEnabledForMainViewPager(
                            attrLayoutData.swipeListNewsToChangeCategoryEnabled,
                            "reset from cdt LayoutListHighlightCategoryNews"
                        )
                    }
                }
            }
            //two ways to research for timer
            //1. search "object : CountDownTimer"
            //2. search "cdtForResetUserInput()"
            cdtForResetUserInput?.start()
        }

        /**
         * Copies only the constructor fields, so isSelected, marginTop and refPosition start at
         * their defaults and the caller sets refPosition afterwards. Copies are needed because the
         * looping list assigns refPosition, which must not change on the real items.
         */
        private fun copyItemNewsData(ref: ItemNewsData): ItemNewsData {
            return ItemNewsData(
                ref.newsImageUrl,
                ref.newsTitle,
                ref.newsDate,
                ref.newsTotalView,
                ref.newsUrl,
                ref.newsSource,
                ref.newsImagePinVisibility
            )
        }

        /**
         * Triggers loading more once scrolling stops with the last item fully visible. For
         * example, position 19 is last in a list of 20, so the next page is requested. Every idle
         * stop also re-evaluates the carousel visibility.
         */
        private val rvAdapterNewsScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItemInRvPosition = rvListNewsLayoutManager.findLastCompletelyVisibleItemPosition()
                    val itemSizeInRv = listItemNews.size
                    Instance.loge("lastVisibleItemInRvPosition=$lastVisibleItemInRvPosition itemSizeInRv=$itemSizeInRv")
                    // findLastCompletelyVisibleItemPosition returns -1 when nothing is fully
                    // visible, which never equals a size, so an empty list does not trigger.
                    if (lastVisibleItemInRvPosition + 1 == itemSizeInRv) {
                        downloadMoreData()
                    }

                    // Runs on every idle stop, whether or not more data was requested.
                    checkFirstItemInRv()
                }
            }
        }

        /**
         * Created with the fragment, before the view exists. It is attached to the RecyclerView in
         * onCreateView.
         */
        val rvAdapterNews = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The view type comes from the data, so mixed rows in one list are possible.
            override fun getItemViewType(position: Int): Int {
                return listItemNews[position].viewType
            }

            override fun getItemCount(): Int {
                return listItemNews.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is VHLayoutItemNews) {
                    // A holder of this type must be bound to an ItemNewsData. Any other item at
                    // that position throws ClassCastException.
                    val data = listItemNews[position] as ItemNewsData
                    holder.view.apply {
                        Glide.with(ivNewsImage).load(data.newsImageUrl).centerCrop().into(ivNewsImage)
                        tvNewsTitle.text = data.newsTitle
                        tvNewsDate.text = data.newsDate
                        tvNewsTotalView.text = data.newsTotalView
                        ivNewsPin.visibility = data.newsImagePinVisibility
                        // The listener is replaced on every bind. position is captured only for
                        // the log line.
                        setOnClickListener {
                            Instance.loge("on clicked VHLayoutItemNews position=${position}")
                            // Bumps the count locally, in the item and in the visible text. For
                            // example, "12" becomes "13", and non-numeric text restarts at 1.
                            if (attrLayoutData.countOnClickItemNewsEnabled) {
                                var totalView = data.newsTotalView.toIntOrNull() ?: 0
                                totalView++
                                data.newsTotalView = totalView.toString()
                                tvNewsTotalView.text = data.newsTotalView
                            }

                            val onClickData = OnClickItemNewsData(
                                viewType = ViewType.ItemNews,
                                itemNewsData = data,
                                view = holder.view,
                                categoryName = categoryName,
                                attrLayoutData = attrLayoutData
                            )
                            // != true also covers a null callback, so without a Callback every tap
                            // opens the story dialog.
                            if (callback?.onClickItemNews(onClickData) != true) {
                                val dialogFragment = WebViewOnDialogFragment(
                                    url = data.newsUrl,
                                    title = categoryName,
                                    attrLayoutData = attrLayoutData,
                                    callback = callback?.webViewOnDialogCallback
                                )
                                dialogFragment.setNewsDetail(data.newsTitle)
                                dialogFragment.setTitleOnShareNews("ข่าว${categoryName}")
                                dialogFragment.show(parentFragmentManager, "VHLayoutItemNews")
                            }
                        }
                    }
                } else if (holder is VHLayoutListHighlightAppNews) {
                    // Rebuilds the whole carousel each time this row is bound.
                    setListHighlightAppNews(holder.view, position)
                } else if (holder is VHLayoutListHighlightCategoryNews) {
                    setListHighlightCategoryNews(holder.view, position)
                } else if (holder is VHLayoutTitleOfListHighlightNews) {
                    // The headings take their text from the constructor's title parameters.
                    holder.view.tvTitle.text = pin_news_title
                } else if (holder is VHLayoutTitleOfListNews) {
                    holder.view.tvTitle.text = list_news_title
                } else {
                    // Holders created by the host are bound by the host.
                    callback?.onBindOtherViewHolderForAdapterNews(holder, position)
                }
            }

            // The host can claim any view type. Built-in types are checked only when it returns
            // null.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                //check user custom viewHolder
                callback?.onCreateViewHolderForAdapterNews(parent, viewType)?.let {
                    return it
                }

                // Every unmatched view type becomes a news row.
                return if (viewType == ViewType.ListHighlightAppNews.value) {
                    val img = LayoutListHighlightAppNews(parent.context, attrLayoutData = attrLayoutData)
                    VHLayoutListHighlightAppNews(img)
                } else if (viewType == ViewType.ListHighlightCategoryNews.value) {
                    val img = LayoutListHighlightCategoryNews(parent.context, attrLayoutData = attrLayoutData)
                    VHLayoutListHighlightCategoryNews(img)
                } else if (viewType == ViewType.TitleListHighlightNews.value) {
                    val title = LayoutTitleOfListHighlightNews(parent.context, attrLayoutData = attrLayoutData)
                    VHLayoutTitleOfListHighlightNews(title)
                } else if (viewType == ViewType.TitleListNews.value) {
                    val title = LayoutTitleOfListNews(parent.context, attrLayoutData = attrLayoutData)
                    VHLayoutTitleOfListNews(title)
                } else {
                    val img = LayoutItemNews(parent.context, attrLayoutData = attrLayoutData)
                    VHLayoutItemNews(img)
                }
            }
        }

        /**
         * Hides the no-data label, optionally adds a centred spinner over the list, and requests
         * page 0. The pull-to-refresh path passes false, because SwipeRefreshLayout shows its own
         * indicator.
         */
        private fun refreshData(isShowLoadingIndicator: Boolean) {
            alertNoData(false)
            if (isShowLoadingIndicator) {
                // The spinner is 70 px, tinted with the loading color when that resolves.
                progressBarCenter = Instance.createProgressBar(70, intColor = Instance.getColorWithCheckResId(attrLayoutData.loadingIndicatorColor, resources), parentView = parentFl, intGravity = Gravity.CENTER)
                parentFl.addView(progressBarCenter)
            }
            // true resets newsPage to 0 before the request.
            downloadListAppNews(true)
        }

        /**
         * Toggles the centred no-data label. refreshData hides it before each reload.
         */
        internal fun alertNoData(isShow: Boolean) {
            flAlertNoData.visibility = if (isShow) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        /**
         * Adds a spinner at the bottom centre and requests the current newsPage without resetting
         * it.
         */
        private fun downloadMoreData() {
            Instance.loge("downloadMoreData")
            progressBarBottom = Instance.createProgressBar(70, intColor = Instance.getColorWithCheckResId(attrLayoutData.loadingIndicatorColor, resources), parentView = parentFl, intGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            parentFl.addView(progressBarBottom)
            downloadListAppNews()
        }

        /**
         * Ends every kind of loading state together: the refresh animation, every ProgressBar
         * child of parentFl (not only the two tracked ones), and the swipe lock on the category
         * pager.
         */
        internal fun hideAllLoadingIndicator() {
            swipeRefreshLayout.isRefreshing = false
            // walk backwards so removing a child does not skip the next one
            for (i in parentFl.childCount - 1 downTo 0) {
                val v = parentFl.getChildAt(i)
                if (v is ProgressBar) {
                    parentFl.removeView(v)
                }
            }
            progressBarCenter = null
            progressBarBottom = null

            // Restores category swiping after a load, in case a touch disabled it meanwhile.
            Instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset after reload or load more data")
        }

        private lateinit var flBanner: LinearLayout
        /**
         * Index of the first real story in the padded category list: 10 after
         * setDataForListHighlightCategoryNews has padded it, 0 otherwise.
         * setListHighlightCategoryNews scrolls there first.
         */
        var firstPositionOfListHighlightCategoryNews = 0

       /**
        * Wrapper of whichever carousel was bound last. It is replaced on each bind.
        */
       var mCallToSubListView: CallToSubListView? = null

        /**
         * Set to false once the first fully visible row index reaches 4, and back to true at 0.
         * Indexes 1 to 3 leave it unchanged.
         */
        var isSubListViewReadyToDisplayOnScreen = false

        lateinit var mContext: Context

        private lateinit var flTemplate: FrameLayout

        private lateinit var rvListNews: RecyclerView

        private lateinit var tvAlertNoData: TextView

        /**
         * At most one pending auto-slide timer. Dragging either carousel cancels it and clears the
         * field.
         */
        var cdtToSlideNextHighlightNewsItem: CountDownTimer? = null

        /**
         * The page listener currently registered on the app-news carousel, kept so that the next
         * bind can unregister it.
         */
        private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        /**
         * Page counter sent as p. Resets happen in the download methods.
         */
        var newsPage = 0

        /**
         * Replaces the carousel's page listener. The previous one is unregistered first, so
         * rebinding the same pager does not stack listeners.
         */
        private fun setOnPageChangeCallback(
            currentCallback: ViewPager2.OnPageChangeCallback?,
            listNewsView: LayoutListHighlightAppNews,
            listFragment: List<HighlightNewsFragment>,
            listHighlightNews: ItemListHighlightAppNewsData,
        ) {
            // Unregistering is skipped only on the first bind.
            if (currentCallback != null) {
                listNewsView.vpNews.unregisterOnPageChangeCallback(currentCallback)
            }
            mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Grabbing the carousel stops auto-sliding until a page is selected again.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        cdtToSlideNextHighlightNewsItem?.cancel()
                        cdtToSlideNextHighlightNewsItem = null
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // A selected page means the touch that locked category swiping has ended, so
                    // it is restored here.
                    Instance.setUserInputEnabledForMainViewPager(
                        attrLayoutData.swipeListNewsToChangeCategoryEnabled,
                        "reset from LayoutListHighlightAppNews"
                    )
                    // Looping copies carry a refPosition. Landing on one jumps without animation
                    // to the real page it copies, which selects that page in turn. With three
                    // stories, the pages are [copy of third → 3, first, second, third, copy of
                    // first → 1]. Landing on page 4 jumps to page 1, and page 3 lights indicator
                    // 2.
                    val refPosition = listFragment[position].refPosition
                    if (refPosition < 0) {
                        Instance.loge("onPageSelected position=$position refPosition=$refPosition >> set indicator")
                        // the looping list has one extra item in front of the real ones
                        val indicatorPosition =
                            if (attrLayoutData.loopingListHighlightNewsEnabled) position - 1 else position
                        setIndicatorColorOnScrolled(listNewsView, indicatorPosition, listHighlightNews)
                    } else {
                        Instance.loge("onPageSelected position=$position refPosition=$refPosition >> change page to refPosition=$refPosition")
                        // Without animation, the jump is not visible, which keeps the loop
                        // seamless.
                        listNewsView.vpNews.setCurrentItem(refPosition, false)
                    }
                    // Every selection, including the one after a jump, restarts the auto-slide
                    // countdown.
                    countdownToSlideNextHighlightNewsItem("subNews- onPageSelected")
                }
            }
            listNewsView.vpNews.registerOnPageChangeCallback(mOnPageChangeCallback!!)
        }

        /**
         * Each bind installs a fresh ListNewsTouchListener that knows the item position and this
         * fragment.
         */
        private fun setOnTouchEvent(targetView: View, position: Int, from: String) {
            targetView.setOnTouchListener(ListNewsTouchListener(position, from, this))
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A copy the system recreates has lost its category and callback; setData makes the pages anew.
            if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
        }

        /**
         * Builds parentFl, a refresh layout holding the list with the no-data label over it. It is
         * attached to flTemplate only when showBlankTemplateViewEnabled is false. Otherwise
         * flTemplate is returned empty, and the first onResume attaches parentFl and starts
         * loading, so a page stays blank until it first comes to the front.
         */
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            Instance.loge("ListNewsFragment onCreateView categoryName=$categoryName categoryNumber=$categoryNumber appName=$appName")
            mContext = inflater.context

            // False here means this view is being built a second time.
            if (!readyToAddSubListenerForRvNews) {
                Instance.loge("ListNewsFragment onCreateView again")
            }

            readyToAddSubListenerForRvNews = true

            // Outer container returned as the fragment view. Whether it holds parentFl yet decides
            // where loading starts.
            flTemplate = FrameLayout(mContext).apply vg@{
                layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)
            }
            parentFl = FrameLayout(mContext).apply fl@{
                layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)
                // Pull-to-refresh wraps only the list. The spinners and the no-data label sit
                // beside it in parentFl.
                swipeRefreshLayout = SwipeRefreshLayout(mContext).apply swipe@{
                    layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)
                    rvListNews = RecyclerView(mContext).apply rv@{
                        layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)

                        rvListNewsLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        layoutManager = rvListNewsLayoutManager

                        // Added before the adapter is attached. The listener reads
                        // rvListNewsLayoutManager, which is set just above.
                        addOnScrollListener(rvAdapterNewsScrollListener)

                        this.adapter = rvAdapterNews
                        background = attrLayoutData.listNewsBg
                        // 10 px-converted padding at the top and bottom of the list.
                        dpToPx(10,resources).let {
                            setPadding(0,it,0,it)
                        }

                    }
                    addView(rvListNews)
                }
                addView(swipeRefreshLayout)

                // The label is centred over the list and hidden until alertNoData(true).
                flAlertNoData = FrameLayout(mContext).apply fl@{
                    layoutParams = getFlLp(WRAP_CONTENT, WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER
                    }
                    visibility = View.GONE
                    tvAlertNoData = TextView(mContext).apply tv@{
                        layoutParams = getVgLp(WRAP_CONTENT, WRAP_CONTENT)
                        text = "ไม่พบข้อมูล"
                        textSize = attrLayoutData.alertNoDataTextSize.toFloat()
                        setTextColor(
                            getColorWithCheckResId(
                                attrLayoutData.alertNoDataTextColor,
                                resources,
                                Color.BLACK
                            )
                        )
                        typeface =
                            getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context)
                    }
                    addView(tvAlertNoData)
                }
                addView(flAlertNoData)
            }

            // When the blank template is off, the list is attached right away and onViewCreated
            // starts loading.
            if (!attrLayoutData.showBlankTemplateViewEnabled) {
                parentFl.layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)
                flTemplate.addView(parentFl)
            }

            // Returned possibly empty. See onResume.
            return flTemplate
        }

        override fun onDestroyView() {
            super.onDestroyView()
            isViewReadyToDisplayOnScreen = false
        }

        override fun onPause() {
            super.onPause()
            isViewReadyToDisplayOnScreen = false
        }

        /**
         * Marks the page as in front, attaches and loads on the first resume while the template is
         * empty, and restarts the auto-slide countdown each time.
         */
        override fun onResume() {
            super.onResume()
            isViewReadyToDisplayOnScreen = true

            // Only the first resume finds flTemplate empty. Later resumes skip the load.
            if (flTemplate.childCount == 0) {
                parentFl.layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)
                flTemplate.addView(parentFl)
                refreshData(true)
            }

            // Runs on every resume. The countdown checks the auto-swipe setting itself.
            countdownToSlideNextHighlightNewsItem("mainNews- onResume")
        }

        /**
         * The pull-to-refresh listener is attached here. An immediate load happens only when
         * onCreateView already attached parentFl.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            Instance.loge("ListNewsFragment onViewCreated categoryName=$categoryName categoryNumber=$categoryNumber appName=$appName")

            // A pull reloads page 0 without the centred spinner.
            swipeRefreshLayout.setOnRefreshListener { this.refreshData(false) }

            // Together with the check in onResume, this makes the first load happen exactly once
            // per view, in one place or the other.
            if (flTemplate.childCount > 0) {
                refreshData(true)
            }
        }

        /**
         * Pads listNews in place to [10 copies ending with the last story, the real stories, 10
         * copies starting with the first]. Each copy's refPosition is the index of its real twin,
         * that is, source index + 10. With A, B, C the result is C A B C A B C A B C | A B C | A B
         * C A B C A B C A, 23 items, with A, B and C at 10, 11 and 12. A second call pads the
         * padded list again.
         */
        fun setDataForListHighlightCategoryNews(listHighlightNews: ItemListHighlightCategoryNewsData) {


            firstPositionOfListHighlightCategoryNews = 0

            // Without looping, the list is left as it is and the first position stays 0.
            if (attrLayoutData.loopingListHighlightNewsEnabled) {
                val oldSize = listHighlightNews.listNews.size
                if (oldSize > 0) {
                    val listLoopHighlightNews = arrayListOf<ItemNewsData>()
                    val backLoopHighlightNews = arrayListOf<ItemNewsData>()

                    // An empty list skips padding, because indexing below would fail.
                    val maxIndex = listHighlightNews.listNews.size - 1
                    // 10 copies are padded in front of and behind the real items
                    firstPositionOfListHighlightCategoryNews = 10
                    var i = 0
                    var k = maxIndex
                    // Fills both pads together, one front copy and one back copy per pass, until
                    // each holds 10.
                    while (listLoopHighlightNews.size < 10) {
                        val copyer = copyItemNewsData(listHighlightNews.listNews[i])
                        copyer.refPosition = i + 10
                        backLoopHighlightNews.add(copyer)
                        val copyer2 = copyItemNewsData(listHighlightNews.listNews[k])
                        copyer2.refPosition = k + 10
                        listLoopHighlightNews.add(0, copyer2)
                        i++
                        k--
                        // start over when the source list is shorter than the padding
                        if (i > maxIndex) {
                            i = 0
                            k = maxIndex
                        }
                    }
                    // Real items keep refPosition NO_POSITION, which the scroll listener reads as
                    // "stay here".
                    listLoopHighlightNews.addAll(listHighlightNews.listNews)
                    listLoopHighlightNews.addAll(backLoopHighlightNews)
                    // Replaces the list object on the item, so anything that holds the old list
                    // keeps the unpadded one.
                    listHighlightNews.listNews = listLoopHighlightNews

                    Instance.loge("listHighlightNews.listNews old size=$oldSize")
                    Instance.loge("listHighlightNews.listNews new size=${listHighlightNews.listNews.size}")
                    for (i in listHighlightNews.listNews.indices) {
                        Instance.loge("i=$i refPosition=${listHighlightNews.listNews[i].refPosition} title=${listHighlightNews.listNews[i].newsTitle} ")
                    }
                }
            }
        }


        /**
         * Controls isSubListViewReadyToDisplayOnScreen from the main list's scroll position. The
         * carousel counts as on screen only when the first row is fully visible again.
         */
        fun checkFirstItemInRv() {
            val firstItemPositionInRv = rvListNewsLayoutManager.findFirstCompletelyVisibleItemPosition()
            // -1 (nothing fully visible) and 1 to 3 leave the flag as it was.
            if (firstItemPositionInRv >= 4) {
                isSubListViewReadyToDisplayOnScreen = false
            } else if (firstItemPositionInRv == 0) {
                isSubListViewReadyToDisplayOnScreen = true
                countdownToSlideNextHighlightNewsItem("mainNews on firstItemPositionInRv == 0")
            }
        }


        /**
         * Restarts a 3000 ms CountdownToSlideNextHighlightNewsItemTimer and cancels any pending
         * one. With auto-swipe disabled, it only logs.
         */
        fun countdownToSlideNextHighlightNewsItem(from: String) {

            var s = "countdownToSlideNextHighlightNewsItem from=$from"
            if (attrLayoutData.autoSwipeListHighlightNewsEnabled == false) {
                s += " >> reject"
                Instance.loge(s)
                return
            } else {
                s += "\nmCallToSubListView==null?=${mCallToSubListView == null}"
                s += "\nisViewReadyToDisplayOnScreen=$isViewReadyToDisplayOnScreen"
                Instance.loge(s)
            }

            // Cancelling before replacing keeps a single timer running.
            cdtToSlideNextHighlightNewsItem?.cancel()
            cdtToSlideNextHighlightNewsItem = CountdownToSlideNextHighlightNewsItemTimer(3000, this)
            cdtToSlideNextHighlightNewsItem?.start()
        }


        /**
         * Clears every isSelected, marks position, then rebinds all dashes. position must be a
         * real story index. Nothing happens while the indicator adapter is unset.
         */
        fun setIndicatorColorOnScrolled(
            listNewsView: LayoutListHighlightAppNews,
            position: Int,
            listHighlightNews: ItemListHighlightAppNewsData,
        ) {
            Instance.loge("setIndicatorColorOnScrolled position=$position")
            listNewsView.run {
                (rvNewsIndicator.adapter)?.run {
                    for (i in listHighlightNews.listNews) {
                        i.isSelected = false
                    }
                    // In looping mode, callers pass the pager index minus 1, so that the front
                    // copy is skipped.
                    listHighlightNews.listNews[position].isSelected = true
                    // Every dash is redrawn, which is simple and cheap for a handful of
                    // indicators.
                    notifyDataSetChanged()
                }
            }

        }


        /**
         * Chooses the feed by appName. If appName is blank after trimming, the request is
         * cat=categoryNumber at URL_PATH_LIST_CATEGORY_NEWS. Otherwise it is app=appName at
         * URL_PATH_LIST_APP_NEWS. Both replies are typed ListAppNewsData, and the BooleanRef tells
         * DownloadListAppNewsCallback which feed was asked for. This method uses its own fixed
         * base rather than URL_BASE.
         */
        fun downloadListAppNews(isReset: Boolean = false) {
            Instance.loge("downloadListAppNews isReset=$isReset" +
                    "\ncategoryName=$categoryName" +
                    "\ncategoryNumber=$categoryNumber" +
                    "\nappName=$appName" +
                    "\nnewsPage=$newsPage")
            // A reset zeroes the page before it is sent, so a refresh always asks for page 0.
            if(isReset){
                newsPage = 0
            }
            val url: String
            var isListAppNews = true
            val hMapDownloadListNews = HashMap<String, String>()
            hMapDownloadListNews["os"] = "android"
            // trim() makes a whitespace-only appName count as blank.
            if (appName.trim().isEmpty()) {
                isListAppNews = false
                hMapDownloadListNews["cat"] = categoryNumber
                url = attrLayoutData.URL_PATH_LIST_CATEGORY_NEWS
            } else {
                isListAppNews = true
                hMapDownloadListNews["app"] = appName
                url = attrLayoutData.URL_PATH_LIST_APP_NEWS
            }

            // Sent as text, for example "0" for the first page.
            hMapDownloadListNews["p"] = "$newsPage"
            // The reply is delivered on the main thread through DownloadData's executor.
            DownloadData(
                baseUrl = "https://api.news.example/",
                pathUrl = url,
                params = hMapDownloadListNews,
                classOfData = ListAppNewsData::class.java,
                callback = DownloadListAppNewsCallback(isReset, this, Ref.BooleanRef().also { it.element = isListAppNews }),
            )

        }

        /**
         * Always the category feed, typed ListCategoryNewsData. isReset only zeroes newsPage here
         * and is also passed on to the callback.
         */
        fun downloadListCategoryNews(isReset: Boolean = false) {
            Instance.loge("downloadListCategoryNews isReset=$isReset" +
                    "\ncategoryName=$categoryName" +
                    "\ncategoryNumber=$categoryNumber" +
                    "\nappName=$appName" +
                    "\nnewsPage=$newsPage")
            if(isReset){
                newsPage = 0
            }

            val hMapDownloadListNews = HashMap<String, String>()
            hMapDownloadListNews["os"] = "android"

                // Only the category id and page select the data. No app parameter is sent.
                hMapDownloadListNews["cat"] = categoryNumber

            hMapDownloadListNews["p"] = "$newsPage"

            // Same base as downloadListAppNews.
            DownloadData(
                baseUrl = "https://api.news.example/",
                pathUrl = attrLayoutData.URL_PATH_LIST_CATEGORY_NEWS,
                params = hMapDownloadListNews,
                classOfData = ListCategoryNewsData::class.java,
                callback = DownloadListCategoryNewsCallback(isReset, this),
            )

        }

        /**
         * Rebuilds the app-news carousel on each bind of its row: page fragments, adapter, page
         * listener, carousel wrapper and indicator strip.
         */
        fun setListHighlightAppNews(
            listNewsView: LayoutListHighlightAppNews,
            position: Int
        ) {
            Instance.loge("setListHighlightAppNews")

            // The item at this position must be an ItemListHighlightAppNewsData, otherwise the
            // cast throws.
            val listHighlightNews = listItemNews[position] as ItemListHighlightAppNewsData
            // Pre-selects the first dash, so that the indicator is lit before any page callback.
            if (listHighlightNews.listNews.isNotEmpty()) {
                listHighlightNews.listNews[0].isSelected = true
            }

            val list = ArrayList<HighlightNewsFragment>()
            var i = 0
            // One fragment per real story, each with refPosition -1.
            for (data in listHighlightNews.listNews) {
                list.add(HighlightNewsFragment(data, categoryName, attrLayoutData, callback))
                i++
            }
            // for looping, put a copy of the last item in front and a copy of the first item at the end
            if (attrLayoutData.loopingListHighlightNewsEnabled && i != 0) {
                // Index of the last real story, used for the front copy. list.size before the
                // insert equals that story's pager index after the insert. For three stories, the
                // copy gets 3.
                i--
                list.add(0, HighlightNewsFragment(listHighlightNews.listNews[i], categoryName, attrLayoutData, callback, list.size))
                // The back copy points to 1, where the first real story sits after the front
                // insert.
                list.add(HighlightNewsFragment(listHighlightNews.listNews[0], categoryName, attrLayoutData, callback, 1))
            }

            // A new adapter on every bind, built on the hosting activity. Its pages therefore
            // belong to the activity's fragment manager.
            listNewsView.vpNews.adapter = ListHighlightAppNewsAdapter(list, requireActivity())
            this.isSubListViewReadyToDisplayOnScreen = true
            // Auto-slide now drives this carousel.
            mCallToSubListView = HighlightAppNewsSubListView(listNewsView, list)
            // Passes the old listener so that it can be removed before the new one is added.
            setOnPageChangeCallback(mOnPageChangeCallback, listNewsView, list, listHighlightNews)

            // The dashes lie in a row, one per real story. Copies get none.
            listNewsView.rvNewsIndicator.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            // Reads listNews live, so changes to isSelected show after notifyDataSetChanged.
            listNewsView.rvNewsIndicator.adapter = object : RecyclerView.Adapter<VHLayoutItemLineIndicator>() {
                override fun getItemCount(): Int {
                    return listHighlightNews.listNews.size
                }

                override fun onBindViewHolder(holder: VHLayoutItemLineIndicator, position: Int) {
                    val flLine = holder.view.flLine
                    // The configured drawables win. The fallbacks are blue for the selected dash
                    // and light grey for the others.
                    val drawable = if (listHighlightNews.listNews[position].isSelected) {
                        Instance.getDrawableWithCheckResId(attrLayoutData.itemLineIndicatorColorOnSelected, resources)
                            ?: Instance.createRoundedRectDrawable(0, Color.BLUE, resources)
                    } else {
                        Instance.getDrawableWithCheckResId(attrLayoutData.itemLineIndicatorColor, resources)
                            ?: Instance.createRoundedRectDrawable(0, Color.LTGRAY, resources)
                    }
                    flLine.background = drawable
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): VHLayoutItemLineIndicator {
                    val indicator = LayoutItemLineIndicator(mContext, attrLayoutData)
                    return VHLayoutItemLineIndicator(indicator)
                }
            }

            // Looping starts on page 1, the first real story. The page listener then lights its
            // indicator. Without looping, page 0 needs no jump, so the indicator is lit directly.
            if (attrLayoutData.loopingListHighlightNewsEnabled) {
                if (list.size >= 2) {
                    // Jumps without animation, so the copy at page 0 is never shown first.
                    listNewsView.vpNews.setCurrentItem(1, false)
                }
            } else if (list.size >= 1) {
                // In the non-looping case, list.size >= 1 means at least one story exists, so
                // index 0 is valid.
                setIndicatorColorOnScrolled(listNewsView, 0, listHighlightNews)
            }
        }

            /**
             * Binds the category carousel directly to the (possibly padded) items. It starts at
             * firstPositionOfListHighlightCategoryNews, and when a drag ends on a copy it jumps to
             * the real twin. With A, B, C padded to 23, stopping with index 14 (a copy of B) as
             * the last fully visible item jumps to 11.
             */
            fun setListHighlightCategoryNews(
                listNewsView: LayoutListHighlightCategoryNews,
                position: Int
            ) {
            Instance.loge("setListHighlightCategoryNews")

            // The item at this position must be an ItemListHighlightCategoryNewsData, otherwise
            // the cast throws.
            var listHighlightNews = listItemNews[position] as ItemListHighlightCategoryNewsData

            // Starts at the first real story when looping, and otherwise at 0.
            val extraData = if(attrLayoutData.loopingListHighlightNewsEnabled){
                this.firstPositionOfListHighlightCategoryNews
            }
            else
                0
            Instance.loge("setListHighlightCategoryNews dataSize=${listHighlightNews.listNews.size}")
            // A new horizontal manager on each bind. The wrapper and scroll listener below capture
            // this instance.
            var rvNewsLinearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            listNewsView.rvNews.layoutManager = rvNewsLinearLayoutManager
            val mHLayoutItemLineIndicator = object : RecyclerView.Adapter<VHLayoutItemHighlightCategoryNews>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): VHLayoutItemHighlightCategoryNews {
                    val view = LayoutItemHighlightCategoryNews(mContext, attrLayoutData)
                    return VHLayoutItemHighlightCategoryNews(view)
                }
                override fun getItemCount(): Int {
                    return listHighlightNews.listNews.size
                }
                override fun onBindViewHolder(holder: VHLayoutItemHighlightCategoryNews, position: Int) {
                    val view = holder.view
                    // Binds from the padded list, so copies show the same content as their twins.
                    val item = listHighlightNews.listNews[position]
                    Glide.with(view.ivNewsImage).load(item.newsImageUrl).centerCrop()
                        .into(view.ivNewsImage)
                    view.tvNewsTitle.text = item.newsTitle
                    // The tap target is the press overlay, so the press highlight and the click
                    // share one view.
                    view.flBgOnClick.setOnClickListener {
                        Instance.loge("on clicked VHLayoutItemHighlightNews category position=$position")
                        val clickData = OnClickItemNewsData(ViewType.ItemHighlightCategoryNews, item, view, categoryName, attrLayoutData)
                        // A host returning true keeps the story dialog closed.
                        if(this@ListNewsFragment.callback?.onClickItemNews(clickData) == true)
                            return@setOnClickListener

                        var dialog = WebViewOnDialogFragment(item.newsUrl, categoryName, attrLayoutData, this@ListNewsFragment.callback?.webViewOnDialogCallback)
                        dialog.setNewsDetail(item.newsTitle)
                        dialog.setTitleOnShareNews("ข่าว$categoryName")

                        dialog.show(parentFragmentManager, "VHLayoutItemHighlightNews category")
                    }

                    // The touch listener goes on the item root, while the click listener is on its
                    // overlay.
                    setOnTouchEvent(holder.view, position, "VHLayoutItemHighlightNews category")
                }
            }
            // A new adapter on every bind of the row.
            listNewsView.rvNews.adapter = mHLayoutItemLineIndicator
            Instance.loge("rvNews.scrollToPosition currentItem=" + extraData)
            // Positions the list without animation, so the front copies are never seen on entry.
            listNewsView.rvNews.scrollToPosition(extraData)
            this.isSubListViewReadyToDisplayOnScreen = true
            // Auto-slide now drives this carousel.
            mCallToSubListView = HighlightCategoryNewsSubListView(rvNewsLinearLayoutManager, this,listHighlightNews, listNewsView)

            // Clears before adding, so rebinding the same row keeps a single scroll listener.
            listNewsView.rvNews.clearOnScrollListeners()
            listNewsView.rvNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    when (newState) {
                        // A drag stops auto-sliding until the list settles.
                        RecyclerView.SCROLL_STATE_DRAGGING
                        -> {
                            Instance.loge("on dragging sub list news >> cancel countdown for auto slide")
                            cdtToSlideNextHighlightNewsItem?.cancel()
                            cdtToSlideNextHighlightNewsItem = null
                        }
                        // When the list settles, the code restores category swiping, jumps from a
                        // copy to its twin, and restarts the countdown.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from LayoutListHighlightCategoryNews")
                            // The last fully visible item decides the jump, because scrolling
                            // forward reaches the back copies first.
                            val lastItemViewPosition: Int = rvNewsLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                            // -1 when no item is fully visible, for example when the card is wider
                            // than the list. The restart of the countdown is then skipped as well.
                            if (lastItemViewPosition < 0) {
                                Instance.loge("onScrollStateChanged fail for lastItemViewPosition=$lastItemViewPosition")
                                return
                            }
                            // items with a reference position jump to that position to keep the list looping
                            val refPosition: Int = listHighlightNews.listNews[lastItemViewPosition].refPosition
                            // Real items carry -1 and stay. Copies jump.
                            if (refPosition >= 0) {
                                Instance.loge("onScrollStateChanged lastItemViewPosition=$lastItemViewPosition >> scroll to refPosition=$refPosition")
                                // scrollToPosition jumps without animation and only brings the
                                // target into view.
                                listNewsView.rvNews.scrollToPosition(refPosition)
                            } else {
                                Instance.loge("onScrollStateChanged lastItemViewPosition=$lastItemViewPosition refPosition=$refPosition")
                            }
                            // Restarted after every settle, including the one that follows a jump.
                            this@ListNewsFragment.countdownToSlideNextHighlightNewsItem("subNews- SCROLL_STATE_IDLE")
                        }
                    }
                }

            })




        }
    }

    /**
     * Full-screen story viewer. tagOnShareNews defaults to attrLayoutData.itemNewsTagTextOnShare,
     * which is empty when that object's appName was empty at construction, and otherwise fixed
     * text ending in appName after two newlines. viewMode 1 hides the divider and shows the home
     * button while scrolling up or at the bottom. Any other value keeps the divider and leaves the
     * home button hidden. Constructor arguments are lost on recreation.
     */
    class WebViewOnDialogFragment(
        private val url: String = "",
        private val title: String = "",
        private val attrLayoutData: AttrLayoutData = AttrLayoutData(),
        private var callback: WebViewOnDialogCallback? = null,
        private val viewMode: Int = 0,
        private val tagOnShareNews: String = attrLayoutData.itemNewsTagTextOnShare,
    ) : DialogFragment() {
        /**
         * The pending auto-hide timer for the home button, or null.
         */
        private var cdtToHideHomeBtn: CountDownTimer? = null
        /**
         * Read only in setupWebView during onViewCreated, so setDesktopMode must be called before
         * the dialog's view is created.
         */
        private var isDesktopMode: Boolean = false
        /**
         * True between onResume and onPause or onDestroyView. UI changes requested outside that
         * window are deferred.
         */
        private var isDialogOnScreen: Boolean = false
        /**
         * A pending hide of the home button, applied on the next onResume.
         */
        private var isRequestHideBtnHome: Boolean = false
        private lateinit var layoutWebView: LayoutWebView
        private lateinit var mContext: Context
        /**
         * Removed from flWebView once a page finishes loading.
         */
        private var progressBarCenter: ProgressBar? = null
        /**
         * Set by setNewsDetail and placed after the title in the share text.
         */
        private var newsDetail: String = ""
        /**
         * Empty means the share text falls back to the dialog title.
         */
        private var titleOnShareNews: String = ""

        /**
         * Assigned to the web view in setupWebView. One instance per dialog.
         */
        private val webViewClient = object : WebViewClient() {
            // Runs for every finished page, including redirects. Only the first one finds a
            // spinner.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Instance.loge("onPageFinished url=$url")
                // The check keeps removeView from being called with null.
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
                // Keeps the default handling, then possibly shows the alert.
                super.onReceivedError(view, request, error)
                handleOnReceivedError(view, request, error)
            }

            // Returning false lets the WebView load http(s) itself. An intent: link loads its
            // browser_fallback_url inside the WebView when present. Every other scheme, and
            // intents without a fallback or that fail to parse, are blocked by returning true.
            // Only the WebResourceRequest overload, API 24 and later, is overridden.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Instance.loge("shouldOverrideUrlLoading url=${request?.url}")
                // A request without a url is blocked.
                if (request == null || request.url == null) {
                    return true
                }

                val requestUrl = request.url.toString()
                // startsWith("http") already covers https.
                if (requestUrl.startsWith("http") || requestUrl.startsWith("https")) {
                    return false
                }

                // Intent links are parsed with the intent URI scheme rules to read their extras.
                if (requestUrl.startsWith("intent")) {
                    try {
                        val intent = Intent.parseUri(requestUrl, Intent.URI_INTENT_SCHEME)

                        // fetch the fallback url and load it into the webview
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        Instance.loge("fallbackUrl : $fallbackUrl")
                        // Only a present fallback is loaded. Otherwise the link is blocked below.
                        if (fallbackUrl != null) {
                            view?.loadUrl(fallbackUrl)
                            return true
                        }
                    } catch (e: URISyntaxException) {
                        Instance.loge("webview is catch e : $e")
                    }
                }

                // Blocks everything not handled above.
                return true
            }
        }

        // Shows the home button and hides it again after two seconds
        private fun cdtToHideHomeBtn() {
            // The button becomes visible at once, and the timer only decides when it hides again.
            layoutWebView.flBtnHome.visibility = View.VISIBLE
            cdtToHideHomeBtn?.cancel()
            // 2000 ms in total with 500 ms ticks. If the dialog is paused first, the hide is
            // deferred through isRequestHideBtnHome to the next onResume.
            cdtToHideHomeBtn = object : CountDownTimer(2000L, 500L) {
                // Clearing the field first marks that no timer is pending.
                override fun onFinish() {
                    cdtToHideHomeBtn = null
                    if (isDialogOnScreen) {
                        layoutWebView.flBtnHome.visibility = View.GONE
                    } else {
                        isRequestHideBtnHome = true
                    }
                }

                // Stops counting as soon as the dialog is no longer in front and leaves the hide
                // for onResume.
                override fun onTick(millisUntilFinished: Long) {
                    if (!isDialogOnScreen) {
                        isRequestHideBtnHome = true
                        cancel()
                        cdtToHideHomeBtn = null
                    }
                }
            }
            cdtToHideHomeBtn!!.start()
        }

        /**
         * Builds an alert whose text names one of four SslError codes, or otherwise the error code
         * and description. Both buttons have empty handlers, so either one only closes the alert.
         * It is shown only when errorCode is zero or more.
         */
        private fun handleOnReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (error == null) return

            // Uses mContext, so errors reported before onCreateView would throw here.
            val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
            val alertDialog: AlertDialog = builder.create()
            // Default wording that includes the raw code, replaced when the code matches one of
            // the SslError constants.
            var message = "Certificate error. ErrorCode is "+error.errorCode+" "+error.description
            when (error.errorCode) {
                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
            }
            // The same suffix is appended to every message.
            message += " Do you want to continue anyway?"
            alertDialog.setTitle("SSL Certificate Error")
            alertDialog.setMessage(message)
            // Empty click handlers. AlertDialog dismisses itself after a button click.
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

            // The alert is shown only for codes of zero and above.
            if (error.errorCode >= 0) alertDialog.show()
        }

        /**
         * STYLE_NO_FRAME with theme 0 drops the dialog frame, so LayoutWebView draws the whole
         * window.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(DialogFragment.STYLE_NO_FRAME, 0);
            // A copy the system recreates has lost its page and callback, so it closes.
            if (savedInstanceState != null) dismiss()
        }

        /**
         * The whole layout is built in code from attrLayoutData.
         */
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

        /**
         * Applies a hide that was requested while the dialog was off screen.
         */
        override fun onResume() {
            super.onResume()
            isDialogOnScreen = true
            if (isRequestHideBtnHome){
                isRequestHideBtnHome = false
                layoutWebView.flBtnHome.visibility = View.GONE
            }
        }

        /**
         * The window is stretched to full screen with a white, square-cornered background on every
         * start.
         */
        @SuppressLint("SetJavaScriptEnabled")
        override fun onStart() {
            super.onStart()

            dialog?.window?.let {
                it.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Radius 0, so this is a plain white fill.
                it.setBackgroundDrawable(Instance.createRoundedRectDrawable(
                    0,
                    0xFFFFFFFF.toInt(),
                    resources))
            }
        }

        /**
         * setupWebView has to run before loadUrl, so that the client and settings apply to the
         * first page. onCreatedWebView runs last, after loading has started and every listener is
         * in place.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setupWebView()

            // Back-press and outside-tap cancellation are off. The key listener below handles back
            // itself.
            isCancelable = false

            // The constructor title, which is the category name when opened from the lists.
            layoutWebView.tvWebTitle.text = title
            setViewMode()

            // The callback can veto the dismiss by returning true.
            layoutWebView.ivBtnBack.setOnClickListener {
                Instance.loge("dismiss from ivBtnBack")
                // The label prefix on this has no effect, and this is the dialog fragment itself.
                val isNotDismiss = callback?.onClickBtn(WebViewOnDialogFragment@this, OnClickBtnInWebViewOnDialog.BtnBack) ?: false
                if (!isNotDismiss) dismiss()
            }

            // Back key presses go through the same veto as the back button. The listener returns
            // false, so the event is not consumed.
            dialog?.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Instance.loge("dismiss from KEYCODE_BACK")
                    val isNotDismiss = callback?.onClickBtn(WebViewOnDialogFragment@this, OnClickBtnInWebViewOnDialog.BtnBack) ?: false
                    if (!isNotDismiss) dismiss()
                }
                false
            }

            // The share text is "<title>:<detail>\n<url>" followed by the tag. For example, title
            // T, detail D, url U and no tag give "T:D\nU".
            layoutWebView.ivBtnShare.setOnClickListener {
                Instance.loge("click ivBtnShare")
                // The share title overrides the dialog title when set.
                val titles = if (titleOnShareNews == "") title else titleOnShareNews
                // url is the address the dialog was opened with, not the page currently shown.
                var shareText = "$titles:$newsDetail\n$url"
                if (tagOnShareNews.isNotEmpty())
                    shareText += tagOnShareNews
                SvConst.loge("SvListAppNewsLayout", "shareText : $shareText")
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                intent.type = "text/plain"
                // A chooser lets the user pick the target app each time. Its title is fixed Thai
                // text.
                startActivity(Intent.createChooser(intent, "แชร์ข่าวจากแอพ"))
            }

            // Same veto rule as the back button, reported as BtnClose.
            layoutWebView.ivBtnClose.setOnClickListener {
                Instance.loge("dismiss from ivBtnClose")
                val isNotDismiss = callback?.onClickBtn(WebViewOnDialogFragment@this, OnClickBtnInWebViewOnDialog.BtnClose) ?: false
                if (!isNotDismiss) dismiss()
            }

            // Same veto rule, reported as BtnHome.
            layoutWebView.tvBtnHome.setOnClickListener {
                Instance.loge("dismiss from tvBtnHome")
                val isNotDismiss = callback?.onClickBtn(WebViewOnDialogFragment@this, OnClickBtnInWebViewOnDialog.BtnHome) ?: false
                if (!isNotDismiss) dismiss()
            }

            // Only mode 1 reacts to scrolling: scrolling up shows the home button, reaching the
            // bottom shows it, and scrolling down hides it.
            layoutWebView.webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                Instance.loge("webView.setOnScrollChangeListener scrollX=$scrollX , scrollY=$scrollY , v 1 =${v.canScrollVertically(1)} , v -1 =${v.canScrollVertically(-1)}")
                // The following if/else-if chain is the single body of this if, so other modes
                // skip it entirely.
                if (viewMode == 1)
                    if (scrollY < oldScrollY){ // up
                        layoutWebView.flBtnHome.visibility = View.VISIBLE
                    }else if (!v.canScrollVertically(1)){
                        layoutWebView.flBtnHome.visibility = View.VISIBLE
                    }else if (scrollY > oldScrollY){ // down
                        layoutWebView.flBtnHome.visibility = View.GONE
                    }
            }
            // Loading starts only after the client, settings and listeners are set.
            layoutWebView.webView.loadUrl(url)
            // The host receives the layout with loading already under way.
            callback?.onCreatedWebView(layoutWebView)
        }

        /**
         * Reflects the last setDesktopMode value, whether or not it was set in time for
         * setupWebView.
         */
        fun isDesktopMode() = isDesktopMode

        /**
         * Hides the home button now if the dialog is on screen, and otherwise on the next
         * onResume.
         */
        fun requestHideBtnHome(){
            isRequestHideBtnHome = true
            if (isDialogOnScreen) {
                isRequestHideBtnHome = false
                layoutWebView.flBtnHome.visibility = View.GONE
            }
        }

        /**
         * Only affects the web view if called before onViewCreated.
         */
        fun setDesktopMode(isDesktopMode: Boolean) {
            this.isDesktopMode = isDesktopMode
        }

        /**
         * Read when the share button is tapped, so it can be set any time before that.
         */
        fun setNewsDetail(detail: String){
            newsDetail = detail
        }

        /**
         * Read when the share button is tapped. Empty means the dialog title is used.
         */
        fun setTitleOnShareNews(text: String){
            titleOnShareNews = text
        }

        /**
         * Touches layoutWebView, so it is valid only after onCreateView. Both modes show the logo
         * and share button and hide close. They differ only in the divider.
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
            // The home button always starts hidden, whatever the mode.
            layoutWebView.flBtnHome.visibility = View.GONE
        }

        /**
         * Applied before the first load. Changing these settings later affects only subsequent
         * loads.
         */
        @SuppressLint("SetJavaScriptEnabled")
        private fun setupWebView(){
            layoutWebView.webView.apply {
                webViewClient = this@WebViewOnDialogFragment.webViewClient
                settings.apply {
                    javaScriptEnabled = true
                    allowFileAccess = true
                    domStorageEnabled = true
                    // LOAD_NO_CACHE makes every page fetch from the network instead of the cache.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    
                    // A wide viewport is only used in desktop mode, so pages otherwise lay out at
                    // device width.
                    if (isDesktopMode) {
                        useWideViewPort = true
                    }
                    
                    loadWithOverviewMode = true
                    loadsImagesAutomatically = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    // Built-in zoom with its controls hidden keeps pinch zoom without on-screen
                    // buttons.
                    setSupportZoom(true)
                    displayZoomControls = false
                    builtInZoomControls = true
                }
            }
        }
    }
}
