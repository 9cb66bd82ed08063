package com.sollemex.view.news

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlin.math.min
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

@Suppress("SameParameterValue", "MemberVisibilityCanBePrivate", "unused")
class SvListAppNewsLayout : FrameLayout {

    companion object Instance

    data class CategoryData(
        val cat_name: String,
        val cat: String,
        val app: String,
        val cat_default: Boolean,
        val pin_news_title: String,
        val list_news_title: String,
    )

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

    abstract class WebViewOnDialogCallback {
        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)

        open fun onClickBtn(
            dl: WebViewOnDialogFragment,
            btn: OnClickBtnInWebViewOnDialog,
        ): Boolean {
            // By default the dialog handles the button itself.
            return false
        }
    }

    class DownloadData<DataClass>(
        baseUrl: String,
        pathUrl: String,
        params: HashMap<String, String>,
        classOfData: Class<DataClass>,
        callback: LoadDataCallback<DataClass>,
        successCode: String,
    ) {
        constructor(
            baseUrl: String,
            pathUrl: String,
            params: HashMap<String, String>,
            classOfData: Class<DataClass>,
            callback: LoadDataCallback<DataClass>,
        ) : this(baseUrl, pathUrl, params, classOfData, callback, "101")

        private fun convertParamHashMapToParamString(hashMap: HashMap<String, String>): String {
            val builderParam = StringBuilder()
            val set = hashMap.entries
            set.forEach {
                // Every pair is prefixed with '&', and the first one is swapped for '?' below. For
                // example {a=1, b=2} becomes "?a=1&b=2", though the order follows the HashMap and
                // is not fixed. Values are not URL-encoded, so this string is only for logs and
                // callback urls; the request itself goes through @QueryMap.
                builderParam.append("&" + it.key + "=" + it.value)
            }
            // An empty map yields "", so the url has no '?' at all.
            if (builderParam.isNotEmpty()) {
                builderParam.deleteCharAt(0)
                builderParam.insert(0, "?")
            }
            return builderParam.toString()
        }

        /**
         * The request is sent as soon as the object is built, and the result arrives only through
         * callback.
         */
        init {
            val paramString = convertParamHashMapToParamString(params)
            loge("DownloadData with fullUrl=${baseUrl}${pathUrl}${paramString}\ndataClassName=${classOfData.simpleName}")
            // Scalars goes first so the Call<String> body comes back as raw text. Gson then parses
            // it by hand into classOfData, which lets one Api interface serve any data class.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val api = retrofit.create(Api::class.java)
            api.getData(pathUrl, params)
                .enqueue(object : retrofit2.Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        val url = baseUrl + pathUrl + paramString
                        val body = response.body()
                        // A non-2xx status or an empty body is reported as a failure with the HTTP
                        // code, and parsing is never tried.
                        if (!response.isSuccessful || body == null) {
                            callback.onFailure(url, "response code=${response.code()}")
                            return
                        }
                        try {
                            val data = Gson().fromJson(body, classOfData)
                            callback.onSuccess(url, data)
                        } catch (e: Exception) {
                            callback.onFailure(url, e.message ?: "")
                        }
                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                        callback.onFailure(baseUrl + pathUrl + paramString, t.message ?: "")
                    }
                })
        }
    }

    data class FragmentData(var fragment: Fragment)

    interface FragmentListener {
        fun setupDataOnViewCreated(
            listAppNewsLayout: SvListAppNewsLayout,
            listAppNewsLayoutFragment: SvListAppNewsLayout.ListAppNewsLayoutFragment,
        )
    }


    class HighlightNewsFragment(
        private val newsData: ItemNewsData,
        private val categoryName: String,
        private val attrLayoutData: AttrLayoutData,
        private val callback: Callback?,
        val refPosition: Int = -1,
    ) : Fragment() {
        private var cdtForResetUserInput: CountDownTimer? = null
        private var isViewReadyToDisplayOnScreen = false
        private lateinit var mContext: Context
        private lateinit var newsView: LayoutItemHighlightAppNews

        // Restores swiping of the main view pager shortly after a touch on this item
        private fun cdtForResetUserInput() {
            // Repeated touches restart the timer rather than stacking several resets.
            cdtForResetUserInput?.cancel()
            // 600 ms total, checked every 200 ms. The timer stops early if the fragment pauses, so
            // the pager is not re-enabled for a page that is off screen.
            cdtForResetUserInput = object : CountDownTimer(600, 200) {
                override fun onFinish() {
                    if (isViewReadyToDisplayOnScreen) {
                        setUserInputEnabledForMainViewPager(
                            attrLayoutData.swipeListNewsToChangeCategoryEnabled,
                            "reset from cdt LayoutItemHighlightAppNews"
                        )
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    if (!isViewReadyToDisplayOnScreen) cancel()
                }
            }
            cdtForResetUserInput!!.start()
        }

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
            // Both pause and view teardown clear the flag, so a pending timer will not touch the
            // pager afterwards.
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

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            Glide.with(newsView.ivNewsImage).load(newsData.newsImageUrl).centerCrop()
                .into(newsView.ivNewsImage)
            newsView.tvNewsTitle.text = newsData.newsTitle
            // The source field shows the news date.
            newsView.tvNewsSource.text = newsData.newsDate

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
                // A callback that returns true takes over the click, and the default web-view
                // dialog is not shown.
                if (callback?.onClickItemNews(data) == true) return@setOnClickListener
                val url = newsData.newsUrl
                val callback3 = callback?.webViewOnDialogCallback
                val dl = WebViewOnDialogFragment(url, categoryName, attrLayoutData, callback3)
                dl.setNewsDetail(newsData.newsTitle)
                dl.setTitleOnShareNews("ข่าว$categoryName")
                dl.show(parentFragmentManager, "LayoutItemHighlightAppNews")
            }

            // While a finger is down on the item, the main pager's swipe is switched off so the
            // horizontal highlight list can scroll. It is turned back on at ACTION_UP, or by the
            // timer if UP never arrives, for example on ACTION_CANCEL.
            newsView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent?): Boolean {
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            loge("on touch down newsTitle=${newsData.newsTitle} from=LayoutItemHighlightAppNews")
                            setUserInputEnabledForMainViewPager(
                                false,
                                "disabled swiping from LayoutItemHighlightAppNews"
                            )
                            cdtForResetUserInput()
                        }

                        MotionEvent.ACTION_UP -> {
                            loge("on touch up newsTitle=${newsData.newsTitle} from=LayoutItemHighlightAppNews")
                            setUserInputEnabledForMainViewPager(
                                attrLayoutData.swipeListNewsToChangeCategoryEnabled,
                                "reset from LayoutItemHighlightAppNews"
                            )
                        }
                    }
                    // Returning false lets the click listener above still get the event.
                    return false
                }
            })
        }
    }

    lateinit var callback: Callback
    lateinit var attrLayoutData: AttrLayoutData

    interface Api {
        /**
         * encoded = true keeps slashes in pathUrl as path separators instead of escaping them.
         */
        @GET("{path}")
        fun getData(
            @Path(value = "path", encoded = true) path: String,
            @QueryMap params: HashMap<String, String>,
        ): Call<String>
    }

    abstract class Callback {

        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData): Boolean {
            return false
        }

        abstract fun onClickItemNews(
            onClickItemNewsData: OnClickItemNewsData,
        ): Boolean

        abstract fun onCreateViewHolderForAdapterNews(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder

        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)

        abstract fun beforeSubmitListItemNews(
            type: ViewType?,
            listItemNews: ArrayList<BaseItemData>,
            positionInsert: Int,
        ): ArrayList<BaseItemData>

        abstract val webViewOnDialogCallback: WebViewOnDialogCallback?
    }

    interface LoadDataCallback<DataClass> {
        fun onSuccess(url: String, data: DataClass)

        fun onFailure(url: String, msg: String)

    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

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

        private val paint = Paint().apply {
            color = intColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        override fun draw(canvas: Canvas) {
            val path = android.graphics.Path()
            // This value is only logged; the X always spans the full bounds, not 80% of them.
            val size = min(bounds.width(), bounds.height()) * 0.8f
            val centerX = bounds.centerX()
            val centerY = bounds.centerY()
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()

            loge("CloseButtonDrawable size=$size centerX=$centerX centerY=$centerY\nbounds.width()=${bounds.width()}\nbounds.height()=${bounds.height()}")
            // Clamped so the outer corner never goes negative when the bounds are thinner than the
            // stroke; in that case only the fallback path below is drawn.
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

            // Each arm of the X is thickness wide, so it needs more room than thickness on both
            // axes; otherwise the four diagonals collapse to zero-width spokes through the center.
            if (width > thickness && height > thickness) {
                // The inner notch sits 1.5 × thickness from the center, so with thickness 3 px the
                // four inner corners lie 4.5 px above, left of, below and right of the center.
                val centerDif = thickness * 1.5F
                // The outline goes around the X clockwise starting at the top-right corner: two
                // outer corner points per arm, with one inner notch point between each pair of
                // neighbouring arms.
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
            // Only paint alpha counts here; a color with its own alpha below 255 still reports
            // OPAQUE unless setAlpha lowered it.
            return if (paint.alpha < 255) PixelFormat.TRANSLUCENT else PixelFormat.OPAQUE
        }
    }

}
