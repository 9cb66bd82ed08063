/*
 * Shows a full-screen dialog that asks the server for unlock details and lists them through
 * DetailUnlockAdapter. onViewCreated sizes and shows the window, creates the HTTP client and
 * starts loadUnlockData. A successful response fills the expiry row, the condition texts and a new
 * adapter, whose callbacks either rerun the request or close the dialog. SvConst.booPopLock is
 * raised while the dialog shows and cleared in onDismiss, which also notifies buyListener and
 * cancels the client. A pause marks the dialog so that the next resume fetches again.
 */
package dialogs

import adapters.DetailUnlockAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.PopupUnlockBinding
import app.config.AesEncryptor
import app.config.AppInfo
import app.config.AppPrefs
import app.config.HttpRequest2
import app.config.Md5Hasher
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.JsonParser
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.center.sub.models.SvSubDetailUnlockModels

/**
 * screen is not read here and is only handed to each DetailUnlockAdapter built from a response.
 */
class BuyDialogFragment(private val screen: String = "") : DialogFragment() {

    /**
     * Inflated on first access in onCreateView, and the same binding is reused by every later
     * load.
     */
    private val binding: PopupUnlockBinding by lazy { PopupUnlockBinding.inflate(layoutInflater) }
    private var httpClient: HttpRequest2? = null
    private var adapter: DetailUnlockAdapter? = null
    /**
     * Starts false, so the first onResume does not repeat the load that onViewCreated already
     * started.
     */
    private var pausedForReload = false

    fun interface PurchaseConfirmListener {
        fun onBuy()
    }

    /**
     * Called from onDismiss on every dismissal, including the close button and the adapter's
     * onDismiss.
     */
    var buyListener: PurchaseConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost what its opener handed in, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.apply {
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window!!.setBackgroundDrawableResource(R.color.sv_transparent)
            show()
        }
        // The client must exist before loadUnlockData runs, since the request goes through a safe
        // call and is silently skipped while the client is null.
        httpClient = HttpRequest2(requireActivity())
        binding.btnClose.setOnClickListener { dismiss() }
        // Load initial data
        loadUnlockData()
        try {
            binding.imgIcApp.visibility = View.VISIBLE
            Glide.with(requireActivity()).load(SvConst.imageFromApp).into(binding.imgIcApp)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The lock flag is raised only when the dialog is actually showing, and onDismiss lowers
        // it again.
        if (dialog!!.isShowing) {
            SvConst.booPopLock = true
        }
    }

    private fun loadUnlockData() {
        // The shared uid params get two more entries: the timestamp run through
        // AesEncryptor.encrypt as ts, and a signature as sign.
        val params = SvParamUtil.paramsUid
        val time = SvConst.timeStamp
        val md5 = AesEncryptor.encrypt(time)
        // The signature is Md5Hasher.md5 over four fields joined by "|": the literal prefix,
        // AppPrefs.idx, the version name and SvConst.timeStamp.
        val signStr = Md5Hasher.md5("HideAdsinfo|" + AppPrefs.idx + "|" + AppInfo.versionName() + "|" + SvConst.timeStamp)
        params.put("ts", md5)
        params.put("sign", signStr)
        httpClient?.requestPost(
            SvConst.linkSdk?.url_hideads!!,"", params,
            object : HttpRequest2.RequestListener {
                override fun onSuccess(response: String) {
                    val data = JsonParser.parse(response, "body", response, SvSubDetailUnlockModels::class.java)
                    // A null expiry is stored as "", so the check below treats both "" and the
                    // text "null" as no expiry.
                    if (data.data.expiredate != null) {
                        AppPrefs.expDate = data.data.expiredate
                    } else {
                        AppPrefs.expDate = ""
                    }
                    // The expiry row appears only if a date exists, SvConst.isUnlock is true and
                    // the user is logged in, and is hidden otherwise.
                    if (AppPrefs.expDate != "" && AppPrefs.expDate != "null" && SvConst.isUnlock && AppPrefs.isLoggedIn) {
                        binding.lnAdYears.visibility = View.VISIBLE
                        binding.tvAdYears.text = getString(R.string.text_show_exp) + " : " + AppPrefs.expDate
                    } else {
                        binding.lnAdYears.visibility = View.GONE
                    }
                    // The condition texts come only from the first detail_unlock entry, with the
                    // header read from its haed_condition field.
                    if (data.data.detail_unlock[0].condition != null) {
                        binding.tvHeadCondition.text = data.data.detail_unlock[0].haed_condition
                        binding.tvCondition.text = data.data.detail_unlock[0].condition
                    } else {
                        binding.tvCondition.text = ""
                        binding.tvHeadCondition.text = ""
                    }
                    // Each success builds a fresh adapter and layout manager, which replace the
                    // previous list and listener.
                    adapter = DetailUnlockAdapter(requireActivity(), data.data.detail_unlock, screen)
                    adapter!!.setListener(object : DetailUnlockAdapter.UnlockClickListener {
                        override fun onClickYes() {
                            // Reruns the whole request, so a confirm inside the list refreshes the
                            // expiry row, the conditions and the items.
                            loadUnlockData()
                        }
                        override fun onDismiss() {
                            dialog!!.dismiss()
                        }
                    })
                    binding.recycleView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    binding.recycleView.adapter = adapter
                    // The spinner is hidden only after a success, so after a failure it stays
                    // visible behind the toast.
                    binding.cvProgressBar.visibility = View.GONE
                }
                override fun onFailed(response: String) {
                    SvConst.showToast(response)
                }
            },
        )
    }
    /**
     * The listener is notified first, then the lock is cleared and any pending request is
     * cancelled before the base class finishes the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        buyListener?.onBuy()
        SvConst.booPopLock = false
        httpClient?.cancel()
        super.onDismiss(dialog)
    }
    override fun onPause() {
        pausedForReload = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refresh the unlock state when coming back to this screen
        if (pausedForReload) {
            pausedForReload = false
            loadUnlockData()
        }
    }
}
