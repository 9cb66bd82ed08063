/*
 * Shows a scrolling list with banners, loaded over HTTP through HttpRequest2. Pull-to-refresh
 * clears the shared List and Banner and requests the center URL, which CenterLoadCallback uses to
 * fill them and set more; reaching the bottom requests the next page from more, which
 * LoadMoreCallback appends before raising page. The loading flag, set here and cleared by
 * LoadMoreTimer or a failure, keeps page requests from overlapping.
 */
package center.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CenterBinding
import app.config.HttpRequest2
import app.lg.PageAdapter
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

/**
 * List and Banner are the very lists the adapter shows, so the callbacks change them in place.
 */
class CenterFragment(
    var more: String = "",
    val List: ArrayList<SvCenterModels.CenterData.PageData.LGData.ListLG> = ArrayList(),
    val Banner: ArrayList<SvCenterModels.CenterData.PageData.LGData.BannerLG> = ArrayList()
) : Fragment() {
    val TAG = "d"

    /**
     * One binding serves onCreateView, the callbacks and both timers.
     */
    val binding by lazy { CenterBinding.inflate(layoutInflater, null, false) }
    var adapter: PageAdapter? = null
    var loading: Boolean = false
    /**
     * Next page number; reset to 1 on refresh and raised after each non-empty page.
     */
    var page = 1
    private var backCallback: OnBackPressedCallback? = null

    private var httpHelper: HttpRequest2? = null

    /**
     * Clearing before the request stops the new response from appending to old items; the list
     * stays hidden until RefreshTimer shows it two seconds later.
     */
    private fun reloadData() {
        binding.swipeRefresh.isRefreshing = true
        binding.recycleView.visibility = View.INVISIBLE
        page = 1
        loading = false
        List.clear()
        Banner.clear()

        SvConst.let { svConst ->
            httpHelper?.requestGet("${svConst.linkSdk?.url_center}?ver=5.0.0", "", CenterLoadCallback(this))
        }
        RefreshTimer(this).start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onDestroy() {
        httpHelper?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        SvConst.loge(TAG, "onPause")
        // Paired with onResume, which adds a new callback, so back handling only runs while
        // resumed.
        backCallback!!.remove()
        super.onPause()
    }

    override fun onResume() {
        SvConst.loge(TAG, "onResume")
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SvConst.apply {
                    // Back clears both tokens and finishes the activity rather than leaving only
                    // this fragment.
                    tokenPPP=""
                    token=""
                }
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback!!)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the activity, so it is made here; until then the null-safe calls send nothing.
        httpHelper = HttpRequest2(requireActivity())
        binding.apply {
            recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // load the next page once the list can no longer scroll down
                    if ((!loading) && (!recycleView.canScrollVertically(1))) {
                        SvConst.loge(TAG, "loadmore run")
                        val path = "?p=$page"
                        val loadTimer = LoadMoreTimer(this@CenterFragment)
                        // Always true here because of the outer check; it shows the footer and
                        // locks further requests until the timer, an empty response or a failure
                        // settles the flag.
                        if (!loading) {
                            binding.footerLayout.visibility = View.VISIBLE
                            loading = true
                        }
                        // With page 1 this requests more followed by ?p=1&ver=5.0.0.
                        httpHelper?.requestGet("$more$path&ver=5.0.0", "", LoadMoreCallback(this@CenterFragment, loadTimer))
                    }
                }
            })
            swipeRefresh.setOnRefreshListener {
                reloadData()
            }
            adapter = PageAdapter(List, Banner, requireActivity())
            recycleView.adapter = adapter
            recycleView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        }
    }
}
