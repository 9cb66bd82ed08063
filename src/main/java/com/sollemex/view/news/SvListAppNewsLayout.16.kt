package com.sollemex.view.news

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide

// This file shows part 16 of 20 of the class SvListAppNewsLayout. This part holds the news list
// fragment with its adapter, scroll handling and click handling, plus the callback, view holders
// and view type enum it uses. The other parts declare the members below, which this part uses:
//   class AttrLayoutData
//   val countOnClickItemNewsEnabled: Boolean
//   open class BaseItemData
//   companion object Instance
//   class ItemNewsData : BaseItemData
//   class LayoutItemNews : FrameLayout
//   class LayoutListHighlightAppNews : FrameLayout
//   class LayoutListHighlightCategoryNews : FrameLayout
//   class LayoutTitleOfListHighlightNews : FrameLayout
//   class LayoutTitleOfListNews : FrameLayout
//   fun checkFirstItemInRv()
//   fun downloadListAppNews(isReset: Boolean = false)
//   fun downloadListCategoryNews(isReset: Boolean = false)
//   fun setListHighlightAppNews(listNewsView: LayoutListHighlightAppNews, position: Int)
//   fun setListHighlightCategoryNews(listNewsView: LayoutListHighlightCategoryNews, position: Int)
//   class OnClickItemNewsData
//   abstract class WebViewOnDialogCallback
//   class WebViewOnDialogFragment : DialogFragment
//   fun setNewsDetail(detail: String)
//   fun setTitleOnShareNews(text: String)
class SvListAppNewsLayout(context: Context) : FrameLayout(context) {
    private var callback: Callback? = null
    private lateinit var attrLayoutData: AttrLayoutData

    /**
     * These int values are what getItemViewType returns and what onCreateViewHolder compares
     * against, so they must stay unique.
     */
    enum class ViewType(val value: Int) {
        ItemNews(0),
        ListHighlightAppNews(1),
        ListAppNews(2),
        ListHighlightCategoryNews(3),
        ListCategoryNews(4),
        TitleListHighlightNews(5),
        TitleListNews(6),
        ItemHighlightAppNews(7),
        ItemHighlightCategoryNews(8)
    }

    abstract class Callback {
        /**
         * This lets the caller change the list before it is shown, for example by inserting extra
         * items at positionInsert. The returned list is the one used.
         */
        abstract fun beforeSubmitListItemNews(type: ViewType, listItemNews: ArrayList<BaseItemData>, positionInsert: Int): ArrayList<BaseItemData>
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData): Boolean {
            return false
        }

        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData): Boolean
        abstract fun onCreateViewHolderForAdapterNews(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder?
        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        abstract val webViewOnDialogCallback: WebViewOnDialogCallback?
    }

    class VHLayoutItemNews(val view: LayoutItemNews) : RecyclerView.ViewHolder(view)
    class VHLayoutTitleOfListHighlightNews(val view: LayoutTitleOfListHighlightNews) : RecyclerView.ViewHolder(view)
    class VHLayoutListHighlightAppNews(val view: LayoutListHighlightAppNews) : RecyclerView.ViewHolder(view)
    class VHLayoutTitleOfListNews(val view: LayoutTitleOfListNews) : RecyclerView.ViewHolder(view)
    class VHLayoutListHighlightCategoryNews(val view: LayoutListHighlightCategoryNews) : RecyclerView.ViewHolder(view)

    class ListNewsFragment(
        private val categoryName: String,
        private val categoryNumber: String,
        private val appName: String,
        val pin_news_title: String,
        val list_news_title: String,
        val attrLayoutData: AttrLayoutData,
        val callback: Callback?,
    ) : Fragment() {
        private lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private lateinit var rvListNewsLayoutManager: LinearLayoutManager
        private lateinit var flAlertNoData: FrameLayout
        private var progressBarCenter: ProgressBar? = null
        private var progressBarBottom: ProgressBar? = null
        private lateinit var parentFl: FrameLayout
        private var readyToAddSubListenerForRvNews = true
        var listItemNews = ArrayList<BaseItemData>()
        var isViewReadyToDisplayOnScreen = false
        private var cdtForResetUserInput: CountDownTimer? = null

        /**
         * Any running timer is cancelled first, so repeated calls restart the 600 ms window and
         * never stack timers. Ticks come every 200 ms. If the view stops being ready to show
         * during a tick, the timer is cancelled, so onFinish never re-enables swiping for a page
         * that is off screen.
         */
        internal fun cdtForResetUserInput() {
            cdtForResetUserInput?.cancel()
            cdtForResetUserInput = object : CountDownTimer(600, 200) {
                override fun onTick(millisUntilFinished: Long) {
                    if (!isViewReadyToDisplayOnScreen) {
                        cancel()
                    }
                }

                override fun onFinish() {
                    // The ready flag is checked again here because it can turn false after the
                    // last tick.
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
         * This builds a new ItemNewsData from the fields of ref, so changing the copy's view count
         * does not change ref.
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

        private val rvAdapterNewsScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Paging fires only when the list has settled and the last item is fully
                    // visible. With 20 items, position 19 plus one equals the size, so the next
                    // page is requested. Partly visible items report a lower position, which holds
                    // the load back.
                    val lastVisibleItemInRvPosition = rvListNewsLayoutManager.findLastCompletelyVisibleItemPosition()
                    val itemSizeInRv = listItemNews.size
                    Instance.loge("lastVisibleItemInRvPosition=$lastVisibleItemInRvPosition itemSizeInRv=$itemSizeInRv")
                    // Nothing here marks a load as in flight, so every idle scroll stop at the end
                    // calls downloadMoreData again and adds one more bottom progress bar.
                    if (lastVisibleItemInRvPosition + 1 == itemSizeInRv) {
                        downloadMoreData()
                    }

                    checkFirstItemInRv()
                }
            }
        }

        private val rvAdapterNews = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each entry in listItemNews carries its own view type int, which must match a
            // ViewType value or one the callback handles.
            override fun getItemViewType(position: Int): Int {
                return listItemNews[position].viewType
            }

            override fun getItemCount(): Int {
                return listItemNews.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is VHLayoutItemNews) {
                    // The cast assumes that any position bound to a VHLayoutItemNews holds an
                    // ItemNewsData. A different item type there would throw.
                    val data = listItemNews[position] as ItemNewsData
                    holder.view.apply {
                        Glide.with(ivNewsImage).load(data.newsImageUrl).centerCrop().into(ivNewsImage)
                        tvNewsTitle.text = data.newsTitle
                        tvNewsDate.text = data.newsDate
                        tvNewsTotalView.text = data.newsTotalView
                        ivNewsPin.visibility = data.newsImagePinVisibility
                        // The listener captures position and data from the time of binding. If
                        // items shift without a rebind, a click still refers to the old position.
                        setOnClickListener {
                            Instance.loge("on clicked VHLayoutItemNews position=${position}")
                            if (attrLayoutData.countOnClickItemNewsEnabled) {
                                // A count that does not parse as an integer is treated as 0, so
                                // clicking "1.2K" gives "1". The new value is written back into
                                // the list item so that later rebinds keep it.
                                var totalView = data.newsTotalView.toIntOrNull() ?: 0
                                totalView++
                                data.newsTotalView = totalView.toString()
                                tvNewsTotalView.text = data.newsTotalView
                            }

                            val onClickData = OnClickItemNewsData(
                                viewType = ViewType.ItemNews,
                                itemNewsData = data,
                                newsView = holder.view,
                                categoryName = categoryName,
                                attrLayoutData = attrLayoutData
                            )
                            // A callback that returns true has handled the click, so the built-in
                            // web view dialog is shown only when there is no callback or it
                            // returns false.
                            if (callback?.onClickItemNews(onClickData) != true) {
                                val dialogFragment = WebViewOnDialogFragment(
                                    newsUrl = data.newsUrl,
                                    categoryNewsLabelToShare = categoryName,
                                    attrLayoutData = attrLayoutData,
                                    webViewOnDialogCallback = callback?.webViewOnDialogCallback
                                )
                                dialogFragment.setNewsDetail(data.newsTitle)
                                // The share title is the Thai word for "news" followed by the
                                // category name.
                                dialogFragment.setTitleOnShareNews("ข่าว${categoryName}")
                                dialogFragment.show(parentFragmentManager, "VHLayoutItemNews")
                            }
                        }
                    }
                } else if (holder is VHLayoutListHighlightAppNews) {
                    setListHighlightAppNews(holder.view, position)
                } else if (holder is VHLayoutListHighlightCategoryNews) {
                    setListHighlightCategoryNews(holder.view, position)
                } else if (holder is VHLayoutTitleOfListHighlightNews) {
                    holder.view.tvTitle.text = pin_news_title
                } else if (holder is VHLayoutTitleOfListNews) {
                    holder.view.tvTitle.text = list_news_title
                } else {
                    callback?.onBindOtherViewHolderForAdapterNews(holder, position)
                }
            }

            // A view holder from the callback, if there is one, takes priority over every built-in
            // type. This allows a custom holder for any view type value.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                //check user custom viewHolder
                callback?.onCreateViewHolderForAdapterNews(parent, viewType)?.let {
                    return it
                }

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
         * The no-data notice is hidden before downloading. Calling downloadListAppNews(true)
         * resets the list rather than adding a page. The centre spinner is optional because pull
         * to refresh already shows its own indicator.
         */
        private fun refreshData(isShowLoadingIndicator: Boolean) {
            alertNoData(false)
            if (isShowLoadingIndicator) {
                progressBarCenter = Instance.createProgressBar(70, colorId = Instance.getColorWithCheckResId(attrLayoutData.loadingIndicatorColor, resources), parentLayout = parentFl, gravity = Gravity.CENTER)
                parentFl.addView(progressBarCenter)
            }
            downloadListAppNews(true)
        }

        internal fun alertNoData(isShow: Boolean) {
            flAlertNoData.visibility = if (isShow) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        private fun downloadMoreData() {
            Instance.loge("downloadMoreData")
            progressBarBottom = Instance.createProgressBar(70, colorId = Instance.getColorWithCheckResId(attrLayoutData.loadingIndicatorColor, resources), parentLayout = parentFl, gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            parentFl.addView(progressBarBottom)
            downloadListAppNews()
        }

        /**
         * This removes every ProgressBar child of parentFl, not just the two tracked ones, so a
         * bar from any number of repeated loads is cleared. The references are then nulled so no
         * stale view is kept.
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

            // Swiping of the main view pager is restored once a reload or a page load ends, and
            // set back to what attrLayoutData allows.
            Instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset after reload or load more data")
        }
    }

}
