/*
 * Shows a Thai lottery suggestion list with pull-to-refresh, a back button and an optional banner.
 * onViewCreated creates the HttpRequest2 and requests the date list; LottoDateCallback2 fills
 * dates and dateLabels and then calls loadSuggestions, which requests that date's JSON, and
 * LottoListCallback appends the rows. The adapter is built on the same lotteryResults instance
 * that the callbacks fill.
 */
package dialogs

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.LottoThaiAdapter
import app.config.HttpRequest2
import databinding.LottoBinding
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.sub.models.SvSubLottothaiModels

class FifthSheetFragment : Fragment() {

    /**
     * Inflated on first access from the fragment's layoutInflater; onCreateView returns its root,
     * and the callbacks reach views through this public property.
     */
    val binding: LottoBinding by lazy { LottoBinding.inflate(layoutInflater) }
    private var adapter: LottoThaiAdapter? = null
    val tags = "i"
    /**
     * Handed to LottoThaiAdapter in setupUI; loadSuggestions clears it and LottoListCallback
     * appends to it.
     */
    val lotteryResults: ArrayList<SvSubLottothaiModels> = ArrayList()
    val numberLots = ArrayList<SvSubLottothaiModels.NumberLot>()
    private var requester: HttpRequest2? = null
    /**
     * Assigned by LottoDateCallback2 and read by loadSuggestions, so loadSuggestions must not run
     * before that callback has set both lists.
     */
    lateinit var dates: ArrayList<String>
    lateinit var dateLabels: ArrayList<String>
    interface FifthSheetListener {
        fun onClickBack()
    }

    /**
     * The host must set this; if it is unset, the back click throws
     * UninitializedPropertyAccessException, which the try below catches and prints.
     */
    lateinit var mClickListener: FifthSheetListener
    companion object {
        /**
         * Index into dates and dateLabels and the scroll target after loading; LottoDateCallback2
         * adds one entry, so 0 is the only index it fills.
         */
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requester = HttpRequest2(requireActivity())
        // No request is made when linkSub or its date URL is null, so the list stays empty.
        SvConst.linkSub?.url_lotthai_date?.let {
            requester?.requestGet(it, ":9999", LottoDateCallback2(this))
        }
        binding.c.setOnClickListener {
            SvConst.openAnotherApp(requireContext(), getString(R.string.lotto_package))
        }
        binding.i.isSelected = true
        binding.h.isSelected = true
        binding.g.visibility = View.VISIBLE
        setupUI()
        binding.d.setOnClickListener {
            try {
                mClickListener.onClickBack()
            }catch (e :Exception){
                e.printStackTrace()
            }
        }

        if (SvConst.isSdkAd) {
            SvGetViews.getBannerSmall(binding.b)
        }
        // With isInstallSDK set, the view whose click opens the lotto_package app is hidden.
        if (SvConst.isInstallSDK) {
            binding.c.visibility = View.GONE
        }
    }
    private fun setupUI() {
        binding.e.apply {
            isRefreshing = false
            // canScrollUp reports whether the list can still scroll up, so the pull-to-refresh
            // gesture starts only when the list is at its top.
            setOnChildScrollUpCallback { parent, child -> canScrollUp(parent, child) }
            setOnRefreshListener { refreshData() }
                }

        adapter = LottoThaiAdapter(lotteryResults)
        binding.g.apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = this@FifthSheetFragment.adapter
        }
    }
    private fun refreshData() {
        // The list is hidden while the date request is resent; after 500 ms finishRefresh shows it
        // and stops the spinner, whether or not the response has arrived.
        binding.g.visibility = View.GONE
        SvConst.linkSub?.url_lotthai_date?.let {
            requester?.requestGet(it, ":9999", LottoDateCallback2(this))
        }
        Handler(Looper.getMainLooper()).postDelayed({
            finishRefresh()
        }, 500)
    }
    fun loadSuggestions() {
        binding.j.text = dateLabels[DEFAULT_POSITION]
        val date = dates[DEFAULT_POSITION]

        // Clearing both lists before the new request makes a refresh replace earlier rows instead
        // of appending to them.
        lotteryResults.clear()
        numberLots.clear()
        // Hidden again by LottoListCallback only when the response status is "True".
        binding.f.visibility = View.VISIBLE

        requester?.requestGet(
            "${SvConst.linkSub?.url_lotthai_office}$date.json",
            ":9999",
            LottoListCallback(this)
        )
    }
    private fun finishRefresh() {
        binding.g.visibility = View.VISIBLE
        binding.e.isRefreshing = false
    }
    private fun canScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        return binding.g.canScrollVertically(-1)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        requester?.cancel()
        SvConst.clickAble = true
    }
}
