package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

class SvListAppNewsLayout(context: Context) : FrameLayout(context) {

    lateinit var attrLayoutData: AttrLayoutData

    class ItemListHighlightAppNewsData(var listNews: List<ItemNewsData>) :
        BaseItemData(ViewType.ListHighlightAppNews.value)

    class ItemListHighlightCategoryNewsData(var listNews: List<ItemNewsData>) :
        BaseItemData(ViewType.ListHighlightCategoryNews.value)

    class ListAppNewsData(val data: AppNewsData) : BaseResponseWithCodeMsgData()

    class ListCategoryNewsData(val data: List<NewsData>?) : BaseResponseWithCodeMsgData()

    class ListNewsFragment(
        private val categoryName: String,
        private val categoryNumber : String,
        private val appName: String,

        val attrLayoutData: AttrLayoutData,
        val rvAdapterNews: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    ) : Fragment() {
        var firstPositionOfListHighlightCategoryNews = 0

       var mCallToSubListView: CallToSubListView? = null

        var isSubListViewReadyToDisplayOnScreen = false

        var isViewReadyToDisplayOnScreen = false

        lateinit var mContext: Context

        private lateinit var flTemplate: FrameLayout
        private lateinit var parentFl: FrameLayout

        private lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private lateinit var rvListNews: RecyclerView
        private lateinit var rvListNewsLayoutManager: LinearLayoutManager

        private lateinit var flAlertNoData: FrameLayout
        private lateinit var tvAlertNoData: TextView

        private var readyToAddSubListenerForRvNews = false

        var cdtToSlideNextHighlightNewsItem: CountDownTimer? = null

        private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        var newsPage = 0

        private val rvAdapterNewsScrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (readyToAddSubListenerForRvNews) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mCallToSubListView?.cancelCountdownToAutoChangeSubListCurrentPage("rv touch")
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                checkFirstItemInRv()

            }
        }

        private fun setOnPageChangeCallback(
            currentCallback: ViewPager2.OnPageChangeCallback?,
            listNewsView: LayoutListHighlightAppNews,
            listFragment: List<HighlightNewsFragment>,
            listHighlightNews: ItemListHighlightAppNewsData,
        ) {
            // Unregister the old callback before registering a new one; otherwise every call would
            // add another listener and page changes would be handled several times.
            if (currentCallback != null) {
                listNewsView.vpNews.unregisterOnPageChangeCallback(currentCallback)
            }
            mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        // A user drag cancels the auto-slide; onPageSelected restarts the
                        // countdown once a page settles.
                        cdtToSlideNextHighlightNewsItem?.cancel()
                        cdtToSlideNextHighlightNewsItem = null
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Any page settle re-applies the outer pager's swipe setting, so a drag on the
                    // inner pager that blocked it is undone here.
                    Instance.setUserInputEnabledForMainViewPager(
                        attrLayoutData.swipeListNewsToChangeCategoryEnabled,
                        "reset from LayoutListHighlightAppNews"
                    )
                    // A negative refPosition marks a real item; a copy carries the position of its
                    // real twin, and the pager jumps there without animation, which fires
                    // onPageSelected again for the real page.
                    val refPosition = listFragment[position].refPosition
                    if (refPosition < 0) {
                        Instance.loge("onPageSelected position=$position refPosition=$refPosition >> set indicator")
                        // the looping list has one extra item in front of the real ones
                        val indicatorPosition =
                            if (attrLayoutData.loopingListHighlightNewsEnabled) position - 1 else position
                        setIndicatorColorOnScrolled(listNewsView, indicatorPosition, listHighlightNews)
                    } else {
                        Instance.loge("onPageSelected position=$position refPosition=$refPosition >> change page to refPosition=$refPosition")
                        listNewsView.vpNews.setCurrentItem(refPosition, false)
                    }
                    countdownToSlideNextHighlightNewsItem("subNews- onPageSelected")
                }
            }
            listNewsView.vpNews.registerOnPageChangeCallback(mOnPageChangeCallback!!)
        }

        private fun setOnTouchEvent(targetView: View, position: Int, from: String) {
            targetView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            Instance.loge("onTouch down position=$position from=$from")
                            cdtToSlideNextHighlightNewsItem?.cancel()
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            countdownToSlideNextHighlightNewsItem(from)
                        }
                    }
                    // Returning false lets the touch continue to the view's normal handling; this
                    // only pauses and restarts the auto-slide.
                    return false
                }
            })
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            Instance.loge("ListNewsFragment onCreateView categoryName=$categoryName categoryNumber=$categoryNumber appName=$appName")
            mContext = inflater.context

            // The flag is still false only on the first onCreateView of this instance, so the log
            // marks a recreated view.
            if (!readyToAddSubListenerForRvNews) {
                Instance.loge("ListNewsFragment onCreateView again")
            }

            // Scroll events are forwarded to the sub list only after a view exists.
            readyToAddSubListenerForRvNews = true

            flTemplate = FrameLayout(mContext).apply vg@{
                layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)
            }
            parentFl = FrameLayout(mContext).apply fl@{
                layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)
                swipeRefreshLayout = SwipeRefreshLayout(mContext).apply swipe@{
                    layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)
                    rvListNews = RecyclerView(mContext).apply rv@{
                        layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)

                        rvListNewsLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                        layoutManager = rvListNewsLayoutManager

                        addOnScrollListener(rvAdapterNewsScrollListener)

                        this.adapter = rvAdapterNews
                        background = attrLayoutData.listNewsBg
                        dpToPx(10,resources).let {
                            setPadding(0,it,0,it)
                        }

                    }
                    addView(rvListNews)
                }
                addView(swipeRefreshLayout)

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

            // With the blank template enabled, the content is held back and attached in onResume,
            // which also loads the data then.
            if (!attrLayoutData.showBlankTemplateViewEnabled) {
                parentFl.layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)
                flTemplate.addView(parentFl)
            }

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

        override fun onResume() {
            super.onResume()
            isViewReadyToDisplayOnScreen = true

            // An empty template means the content was held back in onCreateView; it is attached
            // and loaded here once, since later resumes find a child.
            if (flTemplate.childCount == 0) {
                parentFl.layoutParams = getVgLp(MATCH_PARENT, MATCH_PARENT)
                flTemplate.addView(parentFl)
                refreshData(true)
            }

            countdownToSlideNextHighlightNewsItem("mainNews- onResume")
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            Instance.loge("ListNewsFragment onViewCreated categoryName=$categoryName categoryNumber=$categoryNumber appName=$appName")

            swipeRefreshLayout.setOnRefreshListener { this.refreshData(false) }

            // Loads at once only when the content was attached in onCreateView; otherwise onResume
            // does it, so data is never fetched twice on start.
            if (flTemplate.childCount > 0) {
                refreshData(true)
            }
        }

        fun setDataForListHighlightCategoryNews(listHighlightNews: ItemListHighlightCategoryNewsData) {


            firstPositionOfListHighlightCategoryNews = 0

            if (attrLayoutData.loopingListHighlightNewsEnabled) {
                val oldSize = listHighlightNews.listNews.size
                if (oldSize > 0) {
                    val listLoopHighlightNews = arrayListOf<ItemNewsData>()
                    val backLoopHighlightNews = arrayListOf<ItemNewsData>()

                    // With looping on, the list becomes 10 front copies + the real items + 10 back
                    // copies. Example: 3 real items A,B,C give front C,A,B,C,A,B,C,A,B,C wait
                    // order: copies are prepended from the end, so the front reads ... A,B,C
                    // ending in C, then A,B,C, then back copies A,B,C,A,... for 23 items in total.
                    val maxIndex = listHighlightNews.listNews.size - 1
                    // 10 copies are padded in front of and behind the real items
                    firstPositionOfListHighlightCategoryNews = 10
                    var i = 0
                    var k = maxIndex
                    // Front and back padding grow together, so both always end with exactly 10
                    // copies; the loop runs only when the list is non-empty, which keeps the
                    // indexing valid.
                    while (listLoopHighlightNews.size < 10) {
                        val copyer = copyItemNewsData(listHighlightNews.listNews[i])
                        // refPosition points at the real item's index in the padded list (original
                        // index + 10), so landing on a copy can jump to the matching real page.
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
                    listLoopHighlightNews.addAll(listHighlightNews.listNews)
                    listLoopHighlightNews.addAll(backLoopHighlightNews)
                    listHighlightNews.listNews = listLoopHighlightNews

                    Instance.loge("listHighlightNews.listNews old size=$oldSize")
                    Instance.loge("listHighlightNews.listNews new size=${listHighlightNews.listNews.size}")
                    for (i in listHighlightNews.listNews.indices) {
                        Instance.loge("i=$i refPosition=${listHighlightNews.listNews[i].refPosition} title=${listHighlightNews.listNews[i].newsTitle} ")
                    }
                }
            }
        }


        fun checkFirstItemInRv() {
            // This returns RecyclerView.NO_POSITION (-1) when no item is fully visible, which
            // matches neither branch.
            val firstItemPositionInRv = rvListNewsLayoutManager.findFirstCompletelyVisibleItemPosition()
            // Positions 1 to 3 change nothing, so the flag keeps its last value there and does not
            // flip back and forth near the top.
            if (firstItemPositionInRv >= 4) {
                isSubListViewReadyToDisplayOnScreen = false
            } else if (firstItemPositionInRv == 0) {
                isSubListViewReadyToDisplayOnScreen = true
                countdownToSlideNextHighlightNewsItem("mainNews on firstItemPositionInRv == 0")
            }
        }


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

            // Only one timer runs at a time; each call restarts the 3-second wait.
            cdtToSlideNextHighlightNewsItem?.cancel()
            cdtToSlideNextHighlightNewsItem = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // only the end of the countdown matters
                }

                override fun onFinish() {
                    // Both flags are checked when the timer fires, not when it starts, so a pause
                    // or scrolling away during the wait stops the slide.
                    if (isViewReadyToDisplayOnScreen && isSubListViewReadyToDisplayOnScreen) {
                        mCallToSubListView?.slideToNextHighlightNewsItem()
                    }
                }
            }
            cdtToSlideNextHighlightNewsItem?.start()
        }


        fun setIndicatorColorOnScrolled(
            listNewsView: LayoutListHighlightAppNews,
            position: Int,
            listHighlightNews: ItemListHighlightAppNewsData,
        ) {
            Instance.loge("setIndicatorColorOnScrolled position=$position")
            listNewsView.run {
                (rvNewsIndicator.adapter)?.run {
                    for (i in listHighlightNews.listNews) {
                        i.selected = false
                    }
                    // position must be a valid index of listHighlightNews.listNews; exactly one
                    // item ends up selected.
                    listHighlightNews.listNews[position].selected = true
                    notifyDataSetChanged()
                }
            }

        }


        fun downloadListAppNews(isReset: Boolean) {
            Instance.loge("downloadListAppNews isReset=$isReset" +
                    "\ncategoryName=$categoryName" +
                    "\ncategoryNumber=$categoryNumber" +
                    "\nappName=$appName" +
                    "\nnewsPage=$newsPage")
            // A reset starts again from page 0; newsPage rises only after a successful download,
            // so a failed page is requested again next time.
            if(isReset){
                newsPage = 0
            }
            val url: String
            var isListAppNews = true
            val hMapDownloadListNews = HashMap<String, String>()
            hMapDownloadListNews["os"] = "android"
            // A blank or whitespace-only app name switches to the category endpoint and sends
            // "cat" instead of "app".
            if (appName.trim().isEmpty()) {
                isListAppNews = false
                hMapDownloadListNews["cat"] = categoryNumber
                url = attrLayoutData.URL_PATH_LIST_CATEGORY_NEWS
            } else {
                isListAppNews = true
                hMapDownloadListNews["app"] = appName
                url = attrLayoutData.URL_PATH_LIST_APP_NEWS
            }

            hMapDownloadListNews["p"] = "$newsPage"
            DownloadData(
                prefixUrl = "https://api.news.example/",
                pathUrl = url,
                hashMapData = hMapDownloadListNews,
                classType = ListAppNewsData::class.java,
                callBack = object : DownloadData.CallBack<ListAppNewsData> {
                    override fun onSuccess(result: ListAppNewsData) {
                        // The refresh spinner is stopped on success and on error alike, so a
                        // pull-to-refresh never stays spinning.
                        swipeRefreshLayout.isRefreshing = false
                        Instance.loge("downloadListAppNews onSuccess isReset=$isReset isListAppNews=$isListAppNews newsPage=$newsPage")
                        newsPage++
                    }

                    override fun onError(message: String) {
                        swipeRefreshLayout.isRefreshing = false
                        Instance.loge("downloadListAppNews onError isReset=$isReset isListAppNews=$isListAppNews message=$message")
                        // The no-data alert shows only when a fresh load fails; a failed later
                        // page keeps the items already shown.
                        if (isReset) {
                            flAlertNoData.visibility = View.VISIBLE
                        }
                    }
                },
            )

        }

        fun downloadListCategoryNews(isReset: Boolean) {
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

                hMapDownloadListNews["cat"] = categoryNumber

            hMapDownloadListNews["p"] = "$newsPage"

            DownloadData(
                prefixUrl = "https://api.news.example/",
                pathUrl = attrLayoutData.URL_PATH_LIST_CATEGORY_NEWS,
                hashMapData = hMapDownloadListNews,
                classType = ListCategoryNewsData::class.java,
                callBack = object : DownloadData.CallBack<ListCategoryNewsData> {
                    override fun onSuccess(result: ListCategoryNewsData) {
                        swipeRefreshLayout.isRefreshing = false
                        Instance.loge("downloadListCategoryNews onSuccess isReset=$isReset newsPage=$newsPage")
                        newsPage++
                    }

                    override fun onError(message: String) {
                        swipeRefreshLayout.isRefreshing = false
                        Instance.loge("downloadListCategoryNews onError isReset=$isReset message=$message")
                        if (isReset) {
                            flAlertNoData.visibility = View.VISIBLE
                        }
                    }
                },
            )

        }


    }
}
