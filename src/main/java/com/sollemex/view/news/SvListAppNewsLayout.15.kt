package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

class SvListAppNewsLayout : FrameLayout {

    private val matchParent = MATCH_PARENT

    private lateinit var attrLayoutData: AttrLayoutData

    //region Response
    internal open class BaseResponseWithCodeMsgData {
        lateinit var code: String
        lateinit var message: String
    }

    internal class ListCategoryData(
        val data: List<CategoryData>
    ) : BaseResponseWithCodeMsgData()

    internal class ListAppNewsData(
        val data: AppNewsData
    ) : BaseResponseWithCodeMsgData()

    internal class ListCategoryNewsData(
        val data: List<NewsData>?
    ) : BaseResponseWithCodeMsgData()
    //endregion Response

    //region Adapter Rv 第一層（上層）AdapterNews
    abstract class Callback {
        abstract fun onCreateViewHolderForAdapterNews(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        /**
         * Called before a list is submitted to the adapter. The returned list is what gets shown,
         * so an implementation may insert extra items at positionInsert.
         */
        abstract fun beforeSubmitListItemNews(type: ViewType, listItemNews: ArrayList<BaseItemData>, positionInsert: Int): ArrayList<BaseItemData>
        /**
         * Returns whether the implementation handled the click itself.
         */
        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData) : Boolean
        /**
         * Defaults to false, meaning the share click is not handled here.
         */
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData) : Boolean = false
        abstract val webViewOnDialogCallback : WebViewOnDialogCallback?
    }

    internal interface CallToSubListView {
        fun moveToNextItem()
    }
    //endregion Adapter Rv 第一層（上層）AdapterNews

    //region LayoutWebView
    class LayoutWebView : FrameLayout {

        constructor(context: Context, attrLayoutData: AttrLayoutData) : super(context) {

            val color = Instance.getColorWithCheckResId(attrLayoutData.webViewDialogTopBarBtnBackColor, resources, Color.BLACK)
            var isDefaultBack = false
            // A null result from the resource lookup means no custom back image, so a drawn back
            // arrow tinted with the top-bar button colour is used and isDefaultBack is set for the
            // padding choice below.
            val drawableBack = Instance.getDrawableWithCheckResId(attrLayoutData.webViewDialogTopBarBtnBackResId, resources) ?: run {
                isDefaultBack = true
                BackButtonDrawable(resources, color)
            }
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

            layoutParams = Instance.getVgLp(MATCH_PARENT, MATCH_PARENT)

            // This strip is added before llRoot, so it is drawn underneath the top bar and the web
            // view.
            val vgTopBar = FrameLayout(context)
            // The background strip is as tall as the top bar: the 23dp button height plus the 10dp
            // top padding. The bar's bottom padding is not counted, so on a per-pixel basis the
            // strip sits behind the upper part of the bar.
            vgTopBar.layoutParams = Instance.getVgLp(MATCH_PARENT, medium + ppad)
            vgTopBar.background = Instance.getDrawableWithCheckResId(attrLayoutData.webViewDialogTopBarBg, vgTopBar.resources)
            addView(vgTopBar)

            val llRoot = LinearLayout(context)
            llRoot.layoutParams = Instance.getFlLp(MATCH_PARENT, MATCH_PARENT)
            llRoot.orientation = LinearLayout.VERTICAL


            //region Top bar
            val llTopBar = LinearLayout(context)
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
            // The drawn default arrow gets wider side padding (6dp) than a supplied image (2dp all
            // round), so the arrow does not fill the whole 30dp by 23dp slot.
            if (isDefaultBack) {
                ivBtnBack.setPadding(pad, shrink, pad, shrink)
            } else {
                ivBtnBack.setPadding(shrink, shrink, shrink, shrink)
            }
            ivBtnBack.setImageDrawable(drawableBack)
            llTopBar.addView(ivBtnBack)

            //Line vertical flLineVerticalAfterBtnBack
            flLineVerticalAfterBtnBack = FrameLayout(context)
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
            // Zero width with weight 1 lets the title take all the horizontal space left after the
            // fixed-size buttons, pushing share and close to the right edge.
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
                bold = attrLayoutData.webViewDialogTopBarTextBoldEnabled
            )
            llTopBar.addView(tvWebTitle)


            //Share button ivBtnShare
            ivBtnShare = ImageView(context)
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
            // Close starts hidden and share starts visible. Callers toggle them later, and both
            // keep their 20dp slots and margins in the layout.
            ivBtnClose.visibility = View.GONE
            ivBtnClose.setPadding(shrink, shrink, shrink, shrink)
            ivBtnClose.setImageDrawable(drawableClose)
            llTopBar.addView(ivBtnClose)

            llRoot.addView(llTopBar)
            //endregion Top bar

            //flWebView
            flWebView = FrameLayout(context)
            // Zero height with weight 1 makes the web view fill whatever vertical space remains
            // between the top bar and the home button and banner below it.
            flWebView.layoutParams = Instance.getLlLp(MATCH_PARENT, 0, 1)
            webView = WebView(context)
            webView.layoutParams = Instance.getFlLp(MATCH_PARENT, MATCH_PARENT)

            flWebView.addView(webView)
            llRoot.addView(flWebView)

            flBtnHome = FrameLayout(context)
            Instance.getFlLp(MATCH_PARENT, WRAP_CONTENT).let {
                it.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                flBtnHome.layoutParams = it
            }
            // The home button bar starts hidden. While gone it takes no height, so the web view
            // gets that space through its weight.
            flBtnHome.visibility = View.GONE

            tvBtnHome = TextView(context)
            Instance.getFlLp(MATCH_PARENT, WRAP_CONTENT).let {
                it.gravity = Gravity.CENTER
                it.setMargins(wAample, pad, wAample, pad)
                tvBtnHome.layoutParams = it
            }
            tvBtnHome.setPadding(0, 20, 0, 20)
            tvBtnHome.textAlignment = View.TEXT_ALIGNMENT_CENTER
            tvBtnHome.text = attrLayoutData.webViewDialogBtnHomeText
            tvBtnHome.textSize = attrLayoutData.webViewDialogBtnHomeTextSize
            tvBtnHome.setTextColor(Instance.getColorWithCheckResId(attrLayoutData.webViewDialogBtnHomeTextColor, tvBtnHome.resources, Color.BLACK))
            tvBtnHome.typeface = Instance.getFontWithCheckResId(attrLayoutData.allTextViewFontFamily, context, false, false)

            // When no colour resource is set, fixed ARGB blue values are used for the normal and
            // pressed states of the rounded home button.
            val colorBg = Instance.getColorWithCheckResId(attrLayoutData.webViewDialogBtnHomeColor, tvBtnHome.resources)
                ?: 0xFF3994FF.toInt()
            val colorBgOnClick = Instance.getColorWithCheckResId(attrLayoutData.webViewDialogBtnHomeColorOnClick, tvBtnHome.resources)
                ?: 0xFF3497DA.toInt()
            // A supplied drawable replaces the generated rounded rectangle entirely, so the two
            // colours above only apply when no home button drawable is given.
            tvBtnHome.background = Instance.getDrawableWithCheckResId(attrLayoutData.webViewDialogBtnHomeResId, tvBtnHome.resources) ?:
                Instance.createBtnRoundedRect(pppad, colorBg, colorBgOnClick, tvBtnHome.resources)

            flBtnHome.addView(tvBtnHome)
            llRoot.addView(flBtnHome)

            //懸浮廣告
            flBanner = LinearLayout(context)
            flBanner.layoutParams = Instance.getVgLp(MATCH_PARENT, WRAP_CONTENT)
            flBanner.setPadding(0, pad, 0, 0)
            // The small banner is requested only while SvConst.isUnlock() is false. Otherwise the
            // container is hidden so it takes no space under the web view.
            if(!SvConst.isUnlock())
                SvGetViews.getBannerSmall(flBanner)
            else
                flBanner.visibility = View.GONE
            llRoot.addView(flBanner)

            addView(llRoot)
        }

        /**
         * These views are assigned in the constructor before any use and are exposed so callers
         * can wire clicks, titles and page loading.
         */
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

    class ListAppNewsLayoutFragment(private val listener: FragmentListener) : Fragment() {
        private lateinit var listAppNewsLayout:SvListAppNewsLayout

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            Instance.loge("ListAppNewsLayoutFragment onCreateView")
            val context = inflater.context

            // The layout is built in code with a null AttributeSet rather than inflated, so all
            // its attributes come from defaults.
            val layout = SvListAppNewsLayout(context, null)
            layout.layoutParams = Instance.getVgLp(layout.matchParent, layout.matchParent)
            listAppNewsLayout = layout

            return layout
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            Instance.loge("ListAppNewsLayoutFragment onViewCreated")
            // Data setup is delegated here rather than in onCreateView, because only now is the
            // view created and the lateinit layout assigned.
            listener.setupDataOnViewCreated(listAppNewsLayout, this)
        }

    }

    class ListNewsFragment(
        private val categoryName: String,
        private val categoryNumber: String,
        private val appName: String,
        private val pin_news_title: String,
        private val list_news_title: String,
        private val attrLayoutData: AttrLayoutData,
        private val callback: Callback
    ) : Fragment() {
        /**
         * This timer and the one below must be cancelled when the view goes away, or they would
         * keep firing against a detached list.
         */
        private var cdtForResetUserInput: CountDownTimer? = null
        private var cdtToSlideNextHighlightNewsItem: CountDownTimer? = null
        /**
         * Index of the first highlight item. The slide timer advances from here.
         */
        private var firstPositionOfListHighlightCategoryNews = 0
        private lateinit var flAlertNoData: FrameLayout
        private lateinit var flBanner: LinearLayout
        private lateinit var flTemplate: FrameLayout
        /**
         * Both flags must be true before the highlight pager starts auto-sliding, so sliding waits
         * until the list and the sub-list are both on screen.
         */
        private var isSubListViewReadyToDisplayOnScreen = false
        private var isViewReadyToDisplayOnScreen = false
        private var mCallToSubListView: CallToSubListView? = null
        private lateinit var mContext: Context
        private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
        /**
         * Page counter for paged loading of category news. It is reset on refresh and incremented
         * when the bottom progress bar triggers the next load.
         */
        private var newsPage = 0
        private lateinit var parentFl: FrameLayout
        private lateinit var progressBarBottom: ProgressBar
        private lateinit var progressBarCenter: ProgressBar
        private lateinit var rvListNews: RecyclerView
        private lateinit var rvListNewsLayoutManager: LinearLayoutManager
        private lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private lateinit var tvAlertNoData: TextView
        private var listItemNews = ArrayList<BaseItemData>()
        private var readyToAddSubListenerForRvNews = false
        private val rvAdapterNewsScrollListener: RecyclerView.OnScrollListener
        private val rvAdapterNews: RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    interface FragmentListener {
        fun setupDataOnViewCreated(listAppNewsLayout: SvListAppNewsLayout, listAppNewsLayoutFragment: ListAppNewsLayoutFragment)
    }

}
