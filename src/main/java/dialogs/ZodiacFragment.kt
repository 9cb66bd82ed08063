/*
 * Shows the zodiac sheet. onViewCreated wires the back and app-link controls, adds a small banner
 * when ads are on, and starts a GET for linkSub.url_zo. A successful response becomes a list of
 * sign rows through SubRowAdapter; a failed one is logged, hides the progress bar and shows the
 * error in a toast. onDestroyView cancels the requester and resets SvConst.clickAble to true.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapters.SubRowAdapter
import app.config.HttpRequest2
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

/** The zodiac sheet of the sub-services pager: each sign, its dates and its forecast (linkSub.url_zo). */
class ZodiacFragment : Fragment() {

    /**
     * With no listener set, the back control's click does nothing.
     */
    var clickListener: OnBackClickListener? = null
    private var requester: HttpRequest2? = null

    interface OnBackClickListener {
        fun onClickBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.page_zodiac_sub, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.imgBack).setOnClickListener { clickListener?.onClickBack() }
        view.findViewById<View>(R.id.cv_app).setOnClickListener { SvConst.openAnotherApp(requireContext(), getString(R.string.zodiac_package)) }
        if (SvConst.isSdkAd) SvGetViews.getBannerSmall(view.findViewById<LinearLayout>(R.id.ViewBannerSmall))
        // Hiding cv_app happens after its click listener is attached, so the listener remains but
        // cannot be reached while the card is gone.
        if (SvConst.isInstallSDK) view.findViewById<View>(R.id.cv_app).visibility = View.GONE
        requester = HttpRequest2(requireActivity())
        // When linkSub or url_zo is null, nothing is requested and the progress bar keeps showing.
        SvConst.linkSub?.url_zo?.let {
            requester?.requestGet(it, "", object : HttpRequest2.RequestListener {
                override fun onSuccess(str: String) {
                    // Row ids tvTitle, tvDate and tvDetail are listed in the same order as the
                    // keys zodiac_name, zodiac_date and forecast.
                    view.findViewById<RecyclerView>(R.id.rvList).adapter = SubRowAdapter(R.layout.layout_listview,
                        intArrayOf(R.id.tvTitle, R.id.tvDate, R.id.tvDetail), SubRowAdapter.rows(str, "zodiac_name", "zodiac_date", "forecast"))
                    view.findViewById<View>(R.id.mProgressBar).visibility = View.GONE
                }

                override fun onFailed(error: String) {
                    SvConst.loge(SvConst.tagHttp, "zodiac : $error")
                    view.findViewById<View>(R.id.mProgressBar).visibility = View.GONE
                    // requireContext() throws IllegalStateException if the fragment is no longer
                    // attached when this callback runs.
                    Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requester?.cancel()
        SvConst.clickAble = true
    }
}
