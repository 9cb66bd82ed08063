/*
 * Shows a paged news feed in a RecyclerView with pull-to-refresh, keeping its data in the
 * constructor lists that are also handed to CenterNewsAdapter. A refresh clears every list,
 * requests the center URL through CenterResponseHandler and reveals the list after
 * InitialLoadTimer's two seconds. Scrolling to the last news position calls loadMore, which posts
 * a request for the current page. NewsLoadCallback appends the results, adding ad placeholders,
 * and starts LoadMoreTimer, which notifies the adapter a second later. The loading flag blocks
 * overlapping page loads and is cleared by that timer, by a failure or by a refresh.
 */
package center

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.config.HttpRequest2
import app.config.LogUtil
import config.StringUtil

import app.center.adapters.CenterNewsAdapter

import binding.CenterBinding2

import com.sollemex.centersdk.R
import com.sollemex.data.JsonParser
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.models.SvCenterModels
import com.sollemex.view.center.models.SvNewsModels

import java.util.ArrayList

/**
 * The lists are changed in place by reloadData and NewsLoadCallback, and the adapter is notified
 * afterwards.
 */
class CenterFragment(
    var moreNews: String = "",
    val newsList: ArrayList<SvCenterModels.CenterData.PageData.NewsData.News> = ArrayList(),
    val pinList: ArrayList<SvCenterModels.CenterData.PageData.NewsData.Pin> = ArrayList(),
    val bannerList: ArrayList<SvCenterModels.CenterData.PageData.BannerData> = ArrayList(),
    val appList: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.IconData> = ArrayList(),
    val contactList: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.contactStar> = ArrayList(),
    val recommended: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.recommended> = ArrayList()
) : Fragment() {

    var adapter: CenterNewsAdapter? = null
    /**
     * Starts at 1 and rises by one after each page that returns news; reloadData sets it back to
     * 1.
     */
    var page = 1
    /**
     * Set while a page request or its timer is pending, and left set after an empty or non-101
     * page, which stops scroll loads until reloadData clears it.
     */
    var loading = false
    var backCallback: OnBackPressedCallback? = null
    /**
     * Holds the last Runnable posted by loadMore so reloadData can remove it if it has not run
     * yet.
     */
    var refreshTask: Runnable? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Created in onViewCreated, so the safe calls on it do nothing before then.
     */
    var loader: HttpRequest2? = null
    val TAG = "b"

    // Inflates page_sollemex and binds its views, failing with the id of the first missing one
    val binding: CenterBinding2 by lazy {
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built.
        val view = layoutInflater.inflate(R.layout.page_sollemex, null, false)
        var id = R.id.footerLayout
        val footerLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (footerLayout != null) {
            id = R.id.pgb1
            // The progress bar is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                id = R.id.rvMain
                val rvMain = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (rvMain != null) {
                    id = R.id.swipeRefresh
                    val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                    if (swipeRefresh != null) {
                        return@lazy CenterBinding2(view as LinearLayout, footerLayout, rvMain, swipeRefresh)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The binding is lazy and cached, so a second call returns the same root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = HttpRequest2(requireActivity())

        binding.rvMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                val lm = rv.layoutManager as LinearLayoutManager
                // With 10 news items, loadMore fires once position 9 is fully visible while not
                // loading; after that the flag blocks repeats from later scroll events.
                if (!loading && lm.findLastCompletelyVisibleItemPosition() == newsList.size - 1) {
                    loadMore()
                    // Keeps the last item in view while the footer appears.
                    rv.scrollToPosition(newsList.size - 1)
                }
            }
        })

        binding.swipeRefresh.setOnRefreshListener { reloadData() }

        adapter = CenterNewsAdapter(
            requireActivity(),
            newsList,
            pinList,
            bannerList,
            appList,
            contactList,
            recommended
        )

        binding.rvMain.apply {
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field needs the qualified this.
            adapter = this@CenterFragment.adapter
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        }
    }

    /**
     * Hides the list and footer, resets paging, drops any pending page Runnable, and empties all
     * six lists before the new request, so stale rows are not shown.
     */
    private fun reloadData() {
        binding.swipeRefresh.isRefreshing = true
        binding.rvMain.visibility = View.INVISIBLE
        binding.footerLayout.visibility = View.GONE

        page = 1
        loading = false

        refreshTask?.let {
            handler.removeCallbacks(it)
            SvConst.loge(
                TAG,
                StringUtil.createBuilder(TAG, "TAG", "swipeRefresh mRun : ")
                    .append(refreshTask)
                    .toString()
            )
        }

        newsList.clear()
        bannerList.clear()
        appList.clear()
        pinList.clear()
        contactList.clear()
        recommended.clear()
        // Notified right after clearing, so the adapter does not keep rows for items that are
        // gone.
        adapter?.notifyDataSetChanged()

        loader?.requestGet(
            StringBuilder()
                .append(SvConst.linkSdk?.url_center)
                .append("?ver=5.0.0")
                .toString(),
            "",
            CenterResponseHandler(this)
        )

        // Reveals the list after two seconds whether or not the response has arrived.
        InitialLoadTimer(this).start()
    }

    /**
     * The query is built now, so the request uses the page value at call time; for example page 2
     * gives moreNews + "?p=2&ver=5.0.0".
     */
    fun loadMore() {
        val pageQuery = "?p=$page"
        val timer = LoadMoreTimer(this)

        if (!loading) {
            binding.footerLayout.visibility = View.VISIBLE
            loading = true
        }

        refreshTask = Runnable {
            fetchPage(pageQuery, "&ver=5.0.0", timer)
        }

        // A zero delay still sends the request on a later turn of the main loop instead of inside
        // onScrolled.
        handler.postDelayed(refreshTask!!, 0L)
    }

    private fun fetchPage(pageQuery: String, versionQuery: String, timer: LoadMoreTimer) {
        loader?.requestGet(
            moreNews + pageQuery + versionQuery, "",
            NewsLoadCallback(this, timer)
        )
    }

    /**
     * Removes the callback added in onResume, since each resume creates and registers a new one.
     */
    override fun onPause() {
        SvConst.loge(TAG, "onPause")
        backCallback!!.remove()
        super.onPause()
    }

    override fun onResume() {
        SvConst.loge(TAG, "onResume")
        backCallback = object : OnBackPressedCallback(true) {
            // Back clears both tokens and closes the whole activity.
            override fun handleOnBackPressed() {
                SvConst.tokenPPP = ""
                SvConst.token = ""
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback!!)
        super.onResume()
    }

    override fun onDestroy() {
        loader?.cancel()
        super.onDestroy()
    }

    class NewsLoadCallback(
        val fragment: CenterFragment,
        val timer: LoadMoreTimer
    ) : HttpRequest2.RequestListener {

        override fun onSuccess(response: String) {
            val model = JsonParser.fromJson(response, "body", response, SvNewsModels::class.java)
            as SvNewsModels

            // Only code "101" with at least one item appends news; any other reply hides the
            // footer and leaves loading set.
            if (model.code == "101" && !model.data.news.isEmpty()) {
                for (i in model.data.news.indices) {
                    // When the ad conditions hold, a placeholder with id 999 and "ad" goes before
                    // items 0 and 5, so a 10-item page adds 12 entries.
                    if (!SvConst.isUnlock && SvConst.isSdkAd &&
                        SvGetViews.nativeContent != null && (i == 0 || i == 5)
                    ) {
                        fragment.newsList.add(
                            SvCenterModels.CenterData.PageData.NewsData.News(
                                999, "ad", "", "", "", "", "", "", "", "", ""
                            )
                        )
                    }
                    // Copies the fields the list uses and fills three unused ones with empty
                    // strings.
                    fragment.newsList.add(
                        SvCenterModels.CenterData.PageData.NewsData.News(
                            model.data.news[i].newsId,
                            model.data.news[i].newsappId,
                            model.data.news[i].newsappTitle,
                            model.data.news[i].newsappImgNews,
                            model.data.news[i].newsappUrlNews,
                            "", "", "",
                            model.data.news[i].total_view,
                            model.data.news[i].creationdate,
                            model.data.news[i].newsType
                        )
                    )
                }
                // The adapter is not notified here; LoadMoreTimer does it a second later, and
                // loading stays set until then.
                fragment.page++
                timer.start()
            } else {
                fragment.binding.footerLayout.visibility = View.GONE
                fragment.loading = true
            }
        }

        override fun onFailed(errorCode: String) {
            // A failed page load hides the footer and clears loading, so the next scroll asks
            // for the same page again.
            LogUtil.logError(fragment.TAG, "<get-TAG>(...)", "t ", errorCode, SvConst, fragment.TAG)
            fragment.binding.footerLayout.visibility = View.GONE
            fragment.loading = false
        }
    }

    /**
     * One-second countdown whose only work is in onFinish: notify the adapter, clear loading and
     * hide the footer.
     */
    class LoadMoreTimer(
        val fragment: CenterFragment
    ) : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            fragment.adapter!!.notifyDataSetChanged()
            fragment.loading = false
            fragment.binding.footerLayout.visibility = View.GONE
        }
    }

    /**
     * Two-second countdown that shows the list and stops the refresh spinner when it ends.
     */
    class InitialLoadTimer(
        val fragment: CenterFragment
    ) : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            fragment.binding.rvMain.visibility = View.VISIBLE
            fragment.binding.swipeRefresh.isRefreshing = false
        }
    }
}
