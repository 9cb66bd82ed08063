package com.sollemex.view.news

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

class SvListAppNewsLayout: FrameLayout {
    interface CallToViewPagerCategory {
        fun setUserInputEnabled(value: Boolean)
    }

    abstract class Callback {
        abstract fun beforeSubmitListItemNews(type: ViewType, listItemNews: ArrayList<BaseItemData>, positionInsert: Int): ArrayList<BaseItemData>
        abstract fun getWebViewOnDialogCallback(): WebViewOnDialogCallback
        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData): Boolean
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData): Boolean = false
        abstract fun onCreateViewHolderForAdapterNews(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    }

    class ItemCategoryData(var name: String): BaseItemData(0)

    class ListCategoryData(val data: List<CategoryData>): BaseResponseWithCodeMsgData()

    companion object Instance {
        const val VERSION = "2025.01.17.1036_BY_DEV"
        const val VERSION_NOTE = "First version"

        const val URL_BASE = "https://app.news.example/"
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"

        private var mToast: Toast? = null
        /**
         * A single shared hook in the companion. The layout that most recently started overwrites
         * it for every caller.
         */
        private var mCallToViewPagerCategory: CallToViewPagerCategory? = null
    }


    private lateinit var lifecycle: Lifecycle
    private lateinit var fragmentManager: FragmentManager
    private val matchParent = LayoutParams.MATCH_PARENT
    private val wrapContent = LayoutParams.WRAP_CONTENT
    private lateinit var vpCategory: ViewPager2
    private var vpAdapterCategory: FragmentStateAdapter? = null
    private lateinit var rvListCategory: RecyclerView
    private var currentCategoryPage = 0
    private var callback: Callback? = null
    private var fragmentActivity: FragmentActivity? = null
    private var attrLayoutData = AttrLayoutData()
    private var listItemCategory = arrayListOf<ItemCategoryData>()
    private val rvAdapterCategory = RvAdapterCategory(context, this)
    private var listFragment: ArrayList<FragmentData> = arrayListOf()

    /**
     * Shows placeholder text only. The real content replaces it once setData's lifecycle reaches
     * ON_CREATE.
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
     * Runs before startEverythingJingKabell, which needs vpCategory and rvListCategory to exist.
     */
    private fun addViewToFirstLayer() {
        loge("addViewToFirstLayer")
        // Clears the placeholder text added by the constructor.
        removeAllViews()

        val ivTopMarginPx = 10.dpToPx(resources)
        val fragmentGapPx = 4.dpToPx(resources)
        addView(LinearLayout(context).apply {
            layoutParams = getVgLp(matchParent, matchParent)
            orientation = LinearLayout.VERTICAL

            rvListCategory = RecyclerView(context).apply {
                layoutParams = getLlLp(matchParent, wrapContent).apply {
                    setMargins(0, ivTopMarginPx, 0, fragmentGapPx)
                }
                // Orientation 0 is horizontal, so category tabs form one scrolling row.
                layoutManager = LinearLayoutManager(context, 0, false)
                adapter = rvAdapterCategory
                background = attrLayoutData.listCategoryBg
            }.also { addView(it) }

            vpCategory = ViewPager2(context).apply {
                // Zero height with weight 1 lets the pager fill whatever height the tab row
                // leaves.
                layoutParams = getLlLp(matchParent, 0, 1)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                // vpAdapterCategory is still null here. It is created and assigned afterwards in
                // startEverythingJingKabell.
                adapter = vpAdapterCategory
                isUserInputEnabled = attrLayoutData.swipeListNewsToChangeCategoryEnabled
            }.also { addView(it) }
        })
    }

    /**
     * The request always sends os=android plus the app id. isReset is passed through to the
     * download callback.
     */
    private fun downloadListCategory(appId: String, isReset: Boolean = false) {
        val parameters: HashMap<String, String> = hashMapOf<String, String>().apply {
            put("os", "android")
            put("app", appId)
        }

        DownloadData(
            URL_BASE,
            attrLayoutData.URL_PATH_LIST_CATEGORY,
            parameters,
            ListCategoryData::class.java,
            object: DownloadListCategoryCallback(isReset, this@SvListAppNewsLayout) {}
        )
    }

    private fun startEverythingJingKabell(appId: String) {
        loge("startEverythingJingKabell")

        // When setData received a FragmentActivity, the adapter is bound to that activity.
        // Otherwise it uses the given fragmentManager and lifecycle. Both read listFragment live,
        // so the list must change before the adapter is notified.
        vpAdapterCategory = (fragmentActivity?.let { activity ->
            object: FragmentStateAdapter(activity) {
                override fun getItemCount(): Int = listFragment.size
                override fun createFragment(position: Int): Fragment = listFragment[position].fragment
            }
        } ?: object: FragmentStateAdapter(fragmentManager, lifecycle) {
            override fun getItemCount(): Int = listFragment.size
            override fun createFragment(position: Int): Fragment = listFragment[position].fragment
        })

        vpCategory.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // True when moving to a higher page. It picks which neighbour tab to scroll into
                // view.
                val nextIsPlus = position - currentCategoryPage > 0

                // Requires listItemCategory to hold an entry for both the old and new page index,
                // or this throws.
                listItemCategory[currentCategoryPage].selected = false
                rvAdapterCategory.notifyItemChanged(currentCategoryPage)

                currentCategoryPage = position

                listItemCategory[currentCategoryPage].selected = true
                rvAdapterCategory.notifyItemChanged(currentCategoryPage)

                // Scrolls one tab past the selected one, in the direction of travel, so the next
                // tab is visible. Out-of-range targets fall back to the selected tab. With 5 tabs,
                // going from 3 to 4 aims at 5, which is clamped back to 4.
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
            // Lets outside code switch pager swiping on or off, overriding
            // swipeListNewsToChangeCategoryEnabled.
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
     * Stores the activity before delegating so startEverythingJingKabell can build the
     * activity-bound adapter.
     */
    fun setData(appId: String, fragmentActivity: FragmentActivity) {
        this.fragmentActivity = fragmentActivity
        this.setData(appId, fragmentActivity.lifecycle, fragmentActivity.supportFragmentManager)
    }

    /**
     * attrLayoutData is assigned before delegating because addViewToFirstLayer reads it on
     * ON_CREATE.
     */
    fun setData(appId: String, fragmentActivity: FragmentActivity, attrLayoutData: AttrLayoutData) {
        this.attrLayoutData = attrLayoutData
        this.setData(appId, fragmentActivity)
    }

    fun setData(appId: String, lifecycle: Lifecycle, fragmentManager: FragmentManager) {
        loge("setData appId=$appId")

        this.lifecycle = lifecycle
        this.fragmentManager = fragmentManager

        // The observer is added whenever setData runs. A lifecycle that is already created still
        // delivers ON_CREATE to a new observer, so the views and pager are built either way.
        // Calling setData twice adds two observers and builds everything twice.
        lifecycle.addObserver(object: LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when(event) {
                    Lifecycle.Event.ON_CREATE -> {
                        addViewToFirstLayer()
                        startEverythingJingKabell(appId)
                    }
                    // Unregisters on destroy so the lifecycle no longer holds this layout.
                    Lifecycle.Event.ON_DESTROY -> lifecycle.removeObserver(this)
                    else -> {}
                }
            }
        })
    }

    /**
     * Same ordering as the activity overload: attributes first, then lifecycle setup.
     */
    fun setData(appId: String, lifecycle: Lifecycle, fragmentManager: FragmentManager, attrLayoutData: AttrLayoutData) {
        this.attrLayoutData = attrLayoutData
        this.setData(appId, lifecycle, fragmentManager)
    }
}
