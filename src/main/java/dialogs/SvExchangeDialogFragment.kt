/*
 * Shows currency exchange rates in a full-screen dialog with a transparent window. onViewCreated
 * sizes the window and fetches the rates from SvConst's exchange link. It hands the parsed rows to
 * a SubRowAdapter, whose three view ids take each row's currency, buy and sell values. The back
 * image and the system back key both call the listener, and either one dismisses the dialog if
 * that call throws.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import adapters.SubRowAdapter
import app.config.HttpRequest2
import databinding.ExchangeBinding

import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

class SvExchangeDialogFragment : DialogFragment() {

    companion object {
        const val EXCHANGE_CODE = 0
    }

    private fun getLayoutId(): Int {
        return R.layout.page_exhange_sub
    }

    internal val binding by lazy { inflateBinding(this) }
    /**
     * Read only in the two back handlers; any exception from the call, including an unset
     * lateinit, leads to dismissing the dialog.
     */
    private lateinit var mClickListener: FirstSheetFragment.FirstSheetListener

    private fun inflateBinding(fragment: SvExchangeDialogFragment): ExchangeBinding {
        return ExchangeBinding.bind(fragment.layoutInflater.inflate(getLayoutId(), null, false))
    }

    fun getBinding(): ExchangeBinding {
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

        // The window is made to fill the screen; the dialog built in onCreateDialog must already
        // exist here, or the !! throws.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)

        // Stays empty when linkSub is null, and a null or empty url skips the request, leaving the
        // progress bar showing.
        var url: String? = ""
        if (SvConst.linkSub != null) url = SvConst.linkSub!!.url_ex
        // The answer's rates fill the list, and the progress bar goes once they are in.
        if (!url.isNullOrEmpty()) HttpRequest2(requireActivity()).requestGet(url, "", object : HttpRequest2.RequestListener {
            override fun onSuccess(str: String) {
                getBinding().rvExchange.adapter = SubRowAdapter(R.layout.layout_exchange_item,
                    intArrayOf(R.id.TvName, R.id.TvBuy, R.id.TvSell), SubRowAdapter.rows(str, "currency", "buy", "sell"))
                getBinding().progressBar.visibility = View.GONE
            }

            // On failure only a log line is written; the list stays empty and the progress bar
            // keeps showing.
            override fun onFailed(error: String) = SvConst.loge(SvConst.tagHttp, "exchange : $error")
        })

        getBinding().rvExchange.isSelected = true
        getBinding().progressBar.isSelected = true

        getBinding().cvApp.setOnClickListener { openExchangeApp() }

        getBinding().imgBack.setOnClickListener { onBackClick() }

        if (SvConst.isSdkAd()) SvGetViews.getBannerSmall(getBinding().bannerSmall)

        dialog!!.show()
    }

    private fun openExchangeApp() {
        SvConst.openAnotherApp(requireActivity(), getString(R.string.exchange_package))
    }

    private fun onBackClick() {
        try {
            mClickListener.onClickBack()
        } catch (e: Exception) {
            e.printStackTrace()
            dialog!!.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding onBackPressed sends the system back key to the same listener as the back
        // image instead of the default close. Here dialog is the fragment's own dialog, which is
        // dismissed if the listener call fails.
        return object : Dialog(requireActivity(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                try {
                    mClickListener.onClickBack()
                } catch (e: Exception) {
                    e.printStackTrace()
                    dialog!!.dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores clickability in SvConst when the dialog's view is torn down.
        SvConst.setClickAble(true)
    }
}
