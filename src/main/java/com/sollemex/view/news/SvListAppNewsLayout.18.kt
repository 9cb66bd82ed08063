package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

class SvListAppNewsLayout(context: Context) : FrameLayout(context) {

    interface LoadDataCallback<DataClass> {
        fun onSuccess(url: String, data: DataClass)
        fun onFailure(url: String, msg: String)
    }


    /**
     * Returning true from the click methods means the click is handled and the default action is
     * skipped.
     */
    abstract class Callback {
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData): Boolean{return false}
        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData): Boolean


        abstract fun onCreateViewHolderForAdapterNews(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder

        abstract fun onBindOtherViewHolderForAdapterNews(
            holder: RecyclerView.ViewHolder,
            position: Int
        )

        abstract val webViewOnDialogCallback : WebViewOnDialogCallback?
        abstract fun beforeSubmitListItemNews(type: ViewType, listItemNews: ArrayList<BaseItemData>, positionInsert: Int): ArrayList<BaseItemData>

    }

    private var callback: Callback? = null

    enum class ViewType(val value : Int){
        ItemNews(0),
        ListHighlightAppNews(1),
        ListAppNews(2),
        ListHighlightCategoryNews(3),
        ListCategoryNews(4),
        TitleListHighlightNews(5),
        TitleListNews(6),
        ItemHighlightAppNews(7),                ///  item in view type 1
        ItemHighlightCategoryNews(8)            ///  item in view type 3
    }


    /**
     * Holds a whole horizontal list of highlight news as one row of the outer list.
     */
    class ItemListHighlightCategoryNewsData(var listNews: List<ItemNewsData>) : BaseItemData(ViewType.ListHighlightCategoryNews.value)
    class ItemListHighlightAppNewsData(var listNews: List<ItemNewsData>) : BaseItemData(ViewType.ListHighlightAppNews.value)



    lateinit var attrLayoutData : AttrLayoutData

    class VHLayoutItemHighlightCategoryNews(val view: LayoutItemHighlightCategoryNews) :
        RecyclerView.ViewHolder(view)

    class VHLayoutItemLineIndicator(val view: LayoutItemLineIndicator) : RecyclerView.ViewHolder(view)










    class ListNewsFragment(
        private val categoryName: String,
        val attrLayoutData : AttrLayoutData,
        val callback: Callback?
    ) : Fragment() {

        lateinit var mContext: Context
        var listItemNews: ArrayList<BaseItemData> = ArrayList()
        var mCallToSubListView: CallToSubListView? = null
        var cdtToSlideNextHighlightNewsItem: CountDownTimer? = null
        var isSubListViewReadyToDisplayOnScreen: Boolean = false

        private var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        var firstPositionOfListHighlightCategoryNews = 0

        fun setListHighlightAppNews(
            listNewsView: LayoutListHighlightAppNews,
            position: Int
        ) {
            Instance.loge("setListHighlightAppNews")

            // The item at this position must be an ItemListHighlightAppNewsData, or the cast
            // throws.
            val listHighlightNews = listItemNews[position] as ItemListHighlightAppNewsData
            // The first item starts selected so the indicator shows one highlighted line before
            // any page change.
            if (listHighlightNews.listNews.isNotEmpty()) {
                listHighlightNews.listNews[0].isSelected = true
            }

            val list = ArrayList<HighlightNewsFragment>()
            var i = 0
            for (data in listHighlightNews.listNews) {
                list.add(HighlightNewsFragment(data, categoryName, attrLayoutData, callback))
                i++
            }
            // for looping, put a copy of the last item in front and a copy of the first item at the end
            if (attrLayoutData.loopingListHighlightNewsEnabled && i != 0) {
                // i now holds the index of the last item, since the loop left it equal to the item
                // count.
                i--
                list.add(0, HighlightNewsFragment(listHighlightNews.listNews[i], categoryName, attrLayoutData, callback, list.size))
                list.add(HighlightNewsFragment(listHighlightNews.listNews[0], categoryName, attrLayoutData, callback, 1))
            }

            listNewsView.vpNews.adapter = HighlightAppNewsPagerAdapter(list, requireActivity())
            this.isSubListViewReadyToDisplayOnScreen = true
            mCallToSubListView = AppNewsSubListCallback(listNewsView, list)
            setOnPageChangeCallback(mOnPageChangeCallback, listNewsView, list, listHighlightNews)

            listNewsView.rvNewsIndicator.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            listNewsView.rvNewsIndicator.adapter = object : RecyclerView.Adapter<VHLayoutItemLineIndicator>() {
                // The indicator counts only real items, not the looping copies, so its positions
                // differ from pager pages by one when looping is on.
                override fun getItemCount(): Int {
                    return listHighlightNews.listNews.size
                }

                override fun onBindViewHolder(holder: VHLayoutItemLineIndicator, position: Int) {
                    val flLine = holder.view.flLine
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

            // With looping, page 0 is the copy of the last item, so the first real item is page 1;
            // the jump is not animated so the copy is never seen.
            if (attrLayoutData.loopingListHighlightNewsEnabled) {
                if (list.size >= 2) {
                    listNewsView.vpNews.setCurrentItem(1, false)
                }
            } else if (list.size >= 1) {
                setIndicatorColorOnScrolled(listNewsView, 0, listHighlightNews)
            }
        }

            fun setListHighlightCategoryNews(
                listNewsView: LayoutListHighlightCategoryNews,
                position: Int
            ) {
            Instance.loge("setListHighlightCategoryNews")

            var listHighlightNews = listItemNews[position] as ItemListHighlightCategoryNewsData

            // With looping, the list starts at the saved first position, which is expected to
            // point past any leading copies; otherwise it starts at 0.
            val extraData = if(attrLayoutData.loopingListHighlightNewsEnabled){
                this.firstPositionOfListHighlightCategoryNews
            }
            else
                0
            Instance.loge("setListHighlightCategoryNews dataSize=${listHighlightNews.listNews.size}")
            var rvNewsLinearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            listNewsView.rvNews.layoutManager = rvNewsLinearLayoutManager
            // Although named like an indicator adapter, this adapter binds highlight category news
            // cards.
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
                    val item = listHighlightNews.listNews[position]
                    Glide.with(view.ivNewsImage).load(item.newsImageUrl).centerCrop()
                        .into(view.ivNewsImage)
                    view.tvNewsTitle.text = item.newsTitle
                    view.parent_2.setOnClickListener {
                        Instance.loge("on clicked VHLayoutItemHighlightNews category position=$position")
                        val clickData = OnClickItemNewsData(ViewType.ItemHighlightCategoryNews, item, view, categoryName, attrLayoutData)
                        // When the callback returns true it has handled the click itself and no
                        // dialog is shown.
                        if(this@ListNewsFragment.callback?.onClickItemNews(clickData) == true)
                            return@setOnClickListener

                        var dialog = WebViewOnDialogFragment(item.newsUrl, categoryName, attrLayoutData, this@ListNewsFragment.callback?.webViewOnDialogCallback)
                        dialog.setNewsDetail(item.newsTitle)
                        dialog.setTitleOnShareNews("ข่าว$categoryName")

                        dialog.show(parentFragmentManager, "VHLayoutItemHighlightNews category")
                    }

                    setOnTouchEvent(holder.view, position, "VHLayoutItemHighlightNews category")
                }
            }
            listNewsView.rvNews.adapter = mHLayoutItemLineIndicator
            Instance.loge("rvNews.scrollToPosition currentItem=" + extraData)
            // Applied after the adapter is set so the target position exists.
            listNewsView.rvNews.scrollToPosition(extraData)
            this.isSubListViewReadyToDisplayOnScreen = true
            // Set after the adapter and start position so the sub list callback works on the ready
            // list.
            mCallToSubListView = CategoryNewsSubListCallback(rvNewsLinearLayoutManager, this,listHighlightNews, listNewsView)

            // Listeners from an earlier bind are cleared so scroll handling does not run more than
            // once.
            listNewsView.rvNews.clearOnScrollListeners()
            listNewsView.rvNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    when (newState) {
                        // A drag by the user stops the auto slide timer; it is restarted when
                        // scrolling goes idle.
                        RecyclerView.SCROLL_STATE_DRAGGING
                        -> {
                            Instance.loge("on dragging sub list news >> cancel countdown for auto slide")
                            cdtToSlideNextHighlightNewsItem?.cancel()
                            cdtToSlideNextHighlightNewsItem = null
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // The main pager's swipe is restored to the configured setting when
                            // this list stops scrolling.
                            Instance.setUserInputEnabledForMainViewPager(attrLayoutData.swipeListNewsToChangeCategoryEnabled, "reset from LayoutListHighlightCategoryNews")
                            // Only a fully visible item is used; -1 means none is fully visible,
                            // so no jump or restart is made.
                            val lastItemViewPosition: Int = rvNewsLinearLayoutManager.findLastCompletelyVisibleItemPosition()
                            if (lastItemViewPosition < 0) {
                                Instance.loge("onScrollStateChanged fail for lastItemViewPosition=$lastItemViewPosition")
                                return
                            }
                            // items with a reference position jump to that position to keep the list looping
                            val refPosition: Int = listHighlightNews.listNews[lastItemViewPosition].refPosition
                            // A negative refPosition marks a real item; zero or more marks a
                            // looping copy that jumps without animation to the real item it
                            // mirrors.
                            if (refPosition >= 0) {
                                Instance.loge("onScrollStateChanged lastItemViewPosition=$lastItemViewPosition >> scroll to refPosition=$refPosition")
                                listNewsView.rvNews.scrollToPosition(refPosition)
                            } else {
                                Instance.loge("onScrollStateChanged lastItemViewPosition=$lastItemViewPosition refPosition=$refPosition")
                            }
                            // The auto slide countdown restarts after every settled scroll,
                            // including one that just jumped to a refPosition.
                            this@ListNewsFragment.countdownToSlideNextHighlightNewsItem("subNews- SCROLL_STATE_IDLE")
                        }
                    }
                }

            })




        }


    }

}
