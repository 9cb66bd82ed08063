package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import databinding.ExchangeBinding

import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews

class SvExchangeDialogFragment : DialogFragment() {

    companion object {
        const val EXCHANGE_CODE = 0
    }

    /**
     * The root is inflated without a parent, so its own layout params are not applied.
     * onViewCreated sizes the window explicitly instead.
     */
    private fun getLayoutId(): Int {
        return R.layout.page_exhange_sub
    }

    private val binding by lazy { inflateBinding(this) }
    /**
     * Reading this before it is assigned throws. Both back handlers catch that and dismiss the
     * dialog.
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

        // The dialog already exists here because onCreateDialog runs before onViewCreated. It is
        // stretched to full screen over a transparent background.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)

        var url: String? = ""
        if (SvConst.linkSub != null) url = SvConst.linkSub!!.url_ex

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
        // Uses the fragment's theme. The system back key goes to the listener rather than
        // dismissing the dialog directly.
        return object : Dialog(requireActivity(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                try {
                    mClickListener.onClickBack()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Inside this Dialog subclass, dialog resolves to the fragment's property,
                    // which is this same instance.
                    dialog!!.dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores clickability through SvConst whenever this view is torn down.
        SvConst.setClickAble(true)
    }
}
