/*
 * Shows a gold-price page inside a fragment. The view is inflated through the lazy binding, and
 * onViewCreated then starts a GET for the gold link held in SvConst and wires up the back and
 * app-card taps. The request client is kept in a field so that onDestroyView can cancel it. The
 * back tap is passed to the host through FirstSheetListener.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.config.HttpRequest2

import databinding.GoldTodayBinding

import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

class FirstSheetFragment : Fragment() {

    companion object {
        const val GOLD_CODE = 0
    }

    val tags = "g"

    private fun getLayoutId(): Int {
        return R.layout.page_goldtoday_sub
    }

    lateinit var mClickListener: FirstSheetListener
    private var webClient: HttpRequest2? = null
    /**
     * Inflated without a parent on first access, so every later call returns the same binding and
     * root view.
     */
    internal val binding by lazy { inflateBinding(this) }

    interface FirstSheetListener {
        fun onClickBack()
    }

    private fun inflateBinding(fragment: FirstSheetFragment): GoldTodayBinding {
        return GoldTodayBinding.bind(fragment.layoutInflater.inflate(getLayoutId(), null, false))
    }

    fun getBinding(): GoldTodayBinding {
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webClient = HttpRequest2(requireActivity())
        var url: String? = ""
        // The request is sent only when both linkSub and its url_gold are set; otherwise the page
        // shows without a fetch.
        if (SvConst.linkSub != null) {
            url = SvConst.linkSub!!.url_gold
            if(url != null) webClient?.requestGet(url, "", GoldPriceCallback(this))
        }

        getBinding().tvNameApp.isSelected = true
        getBinding().tvDesApp.isSelected = true

        getBinding().cvApp.setOnClickListener { openGoldApp() }

        getBinding().imgBack.setOnClickListener { onBackClick() }

        if (SvConst.isSdkAd()) SvGetViews.getBannerSmall(getBinding().ViewBannerSmall)

        // When SvConst.isInstallSDK() is true, the card that opens the gold app is removed from
        // the layout.
        if(SvConst.isInstallSDK()) getBinding().cvApp.visibility = View.GONE
    }

    private fun openGoldApp() {
        SvConst.openAnotherApp(requireContext(), getString(R.string.goldToday_package))
    }

    private fun onBackClick() {
        // If the host never set mClickListener, the lateinit access throws, and the catch only
        // logs it, so the tap does nothing.
        try {
            mClickListener.onClickBack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops a pending gold request once the view is gone; clickability in
        // SvConst is then turned back on.
        if (webClient != null) webClient!!.cancel()
        SvConst.setClickAble(true)
    }
}
