/*
 * Shows the oil price sheet. onCreateView inflates the layout; onViewCreated wires the back and
 * app-link controls, adds a small banner when ads are on, and starts a GET for the oil URL. A
 * successful response fills the date line and a list of fuel rows through SubRowAdapter, then
 * hides the progress bar. onDestroyView cancels the requester and sets the SvConst.clickAble flag
 * back to true.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapters.SubRowAdapter
import app.config.HttpRequest2
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import org.json.JSONObject

/** The oil-price sheet of the sub-services pager: today's price of each fuel and its change (linkSub.url_oil). */
class SecondSheetFragment : Fragment() {

    /**
     * If no listener is set, tapping back does nothing.
     */
    var listener: SecondSheetListener? = null
    private var requester: HttpRequest2? = null

    interface SecondSheetListener {
        fun onClickBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.page_oil_sub, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.imgBack).setOnClickListener { listener?.onClickBack() }
        view.findViewById<View>(R.id.cv_app).setOnClickListener { SvConst.openAnotherApp(requireContext(), getString(R.string.oil_package)) }
        if (SvConst.isSdkAd) SvGetViews.getBannerSmall(view.findViewById<LinearLayout>(R.id.ViewBannerSmall))
        // The click listener is attached before the card is hidden, so it stays in place but
        // cannot be tapped while the card is gone.
        if (SvConst.isInstallSDK) view.findViewById<View>(R.id.cv_app).visibility = View.GONE
        requester = HttpRequest2(requireActivity())
        // If linkSub or its url_oil is null, no request is sent and the progress bar stays
        // visible.
        SvConst.linkSub?.url_oil?.let {
            requester?.requestGet(it, "", object : HttpRequest2.RequestListener {
                override fun onSuccess(str: String) {
                    // JSONObject(str) throws JSONException if the body is not a JSON object.
                    view.findViewById<TextView>(R.id.mTvToDayOil).text = JSONObject(str).optString("date_update")
                    // The three row view ids and the three keys passed to rows are given in the
                    // same order.
                    view.findViewById<RecyclerView>(R.id.rvOil).adapter = SubRowAdapter(R.layout.layout_oil_item,
                        intArrayOf(R.id.mTvNameOil, R.id.tv_price_buy, R.id.tv_progress_buy), SubRowAdapter.rows(str, "oil_name", "price", "change"))
                    view.findViewById<View>(R.id.mProgressBar).visibility = View.GONE
                }

                // A failure is only logged; the progress bar keeps its current visibility.
                override fun onFailed(error: String) = SvConst.loge(SvConst.tagHttp, "oil : $error")
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requester?.cancel()
        // Runs on every view teardown, so the shared flag is true again even if no request was
        // ever made.
        SvConst.clickAble = true
    }
}
