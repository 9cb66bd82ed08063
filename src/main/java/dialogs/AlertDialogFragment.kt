/*
 * Shows one of several confirmation prompts, chosen by the string given to the constructor, and
 * reports the user's choice through a DialogActionListener. onViewCreated sizes the window,
 * creates the HTTP helper and then calls setupButtons, which sets the texts, visibility and click
 * handlers for the matching case. Most click handlers disable their button for one second to
 * absorb repeated taps, then notify the listener, dismiss the dialog, or both. The "Delete" case
 * instead posts remembered credentials to a delete endpoint and handles the reply in an inner
 * callback. That callback clears the login flag on success, and onDestroy cancels any pending
 * request.
 */
package dialogs

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import databinding.AnotherDialogBinding
import app.config.AppPrefs
import app.config.HttpRequest2
import app.config.Md5Hasher
import com.sollemex.centersdk.R
import com.sollemex.data.JsonParser
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.center.models.SvDeleteAccountModels
import java.text.NumberFormat
import java.util.Locale

/**
 * nameClass picks the layout variant; a value no case matches, including the default empty string,
 * leaves the inflated layout as it is with no click handlers attached.
 */
class AlertDialogFragment(private val nameClass: String = "") : DialogFragment() {

    /**
     * Inflated on first access from the fragment's own layoutInflater; onCreateView and every
     * click handler share this one instance.
     */
    private val binding by lazy { AnotherDialogBinding.inflate(layoutInflater) }

    /**
     * Which callbacks fire depends on the nameClass case; for example, only the "AlertCoin" close
     * button reaches onDismiss.
     */
    interface DialogActionListener {
        fun onClickYes()
        fun onClickBack()
        fun onDismiss()
    }

    /**
     * Must be assigned before any handler that calls it runs, or Kotlin throws
     * UninitializedPropertyAccessException on the first click.
     */
    lateinit var mClickListener: DialogActionListener
    /**
     * A read/write alias for mClickListener; reading it before assignment throws the same
     * exception.
     */
    var clickListener: DialogActionListener
        get() = mClickListener
        set(value) { mClickListener = value }
    /**
     * Used only by DeleteAccountCallback to cut its toasts short.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays null until onViewCreated; the ?. calls in onDestroy and onDeleteClick skip it when the
     * view was never created.
     */
    private var presenter: HttpRequest2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost what its opener handed in, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is not used and the view is not attached here; the DialogFragment places
        // it in its dialog.
        val view = binding.root
        return view
    }

    // Configures texts, visibility and click handlers for the requested dialog type
    private fun setupButtons() {
        when (nameClass) {
            "Delete" -> {
                binding.apply {
                    tvConText2.visibility = View.GONE
                    tvConText.text = getString(R.string.text_ask_delete)
                    cvCancel.setOnClickListener {
                        onCancelSdkClick()
                    }
                    cvOk.setOnClickListener {
                        onDeleteClick()
                    }
                }
            }
            "NoAlert" -> {
                binding.apply {
                    tvConText2.visibility = View.GONE
                    cvCancel.visibility = View.GONE
                    cvCancelBgWhite.visibility = View.VISIBLE
                    tvConText.text = getString(R.string.text_alert_dialog_remember_no_alert)
                    cvCancelBgWhite.setOnClickListener {
                        onNoAlertDismissClick()
                    }
                    cvOk.setOnClickListener {
                        onNoAlertYesClick()
                    }
                }
            }

            "AlertCoin" -> {
                // With isCancelable false, back presses and outside touches no longer close the
                // dialog, so only the wired buttons can act.
                isCancelable = false
                binding.apply {
                    tvOk.text = getString(R.string.coupon)
                    tvCancel.text = getString(R.string.next_to_play)
                    tvConText2.visibility = View.GONE
                    cvCancelBgWhite.visibility = View.GONE
                    // btnClose is shown only in this case and goes through onDismissClick, the one
                    // path that calls onDismiss.
                    btnClose.visibility = View.VISIBLE
                    viewLine.visibility = View.GONE
                    tvConText.text = getString(R.string.text_alert_not_enough_coin)
                    btnClose.setOnClickListener {
                        onDismissClick()
                    }
                    cvOk.setOnClickListener {
                        onCoinYesClick()
                    }
                    tvCancel.setOnClickListener {
                        onCoinBackClick()
                    }
                }
            }
            "AlertCoin_Ad" -> {
                isCancelable = false
                binding.apply {
                    tvCancel.text = getString(R.string.cancel_sdk)
                    tvConText2.visibility = View.GONE
                    cvCancelBgWhite.visibility = View.GONE
                    tvConText.text = getString(R.string.text_alert_not_enough_coin)
                    cvOk.setOnClickListener {
                        onCoinAdYesClick()
                    }
                    tvCancel.setOnClickListener {
                        onAdCancelClick()
                    }
                }
            }
            "Buy_Unlock_Ad" -> {
                // arguments!! throws if the opener supplied no Bundle; a missing key falls back to
                // "".
                val day = arguments!!.getString("day", "")
                val price = arguments!!.getString("price", "")
                isCancelable = false
                binding.apply {
                    tvCancel.text = getString(R.string.cancel_sdk)
                    tvConText2.visibility = View.GONE
                    cvCancelBgWhite.visibility = View.GONE
                    // TextView.setTextSize(float) reads the value as sp.
                    tvConText.textSize = 30f
                    // Groups the price with US separators, e.g. "1500" becomes "1,500"; an empty
                    // or non-integer price makes parseInt throw, and the catch shows the raw
                    // string instead.
                    try {
                        tvConText.text = getString(R.string.text_confirm_buy_unlock) + "\n" + day + " " +
                                getString(R.string.text_day) + ", ราคา " + NumberFormat.getNumberInstance(
                            Locale.US).format(Integer.parseInt(price!!)
                        ) + " " + getString(R.string.text_coin_no)

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        tvConText.text = getString(R.string.text_confirm_buy_unlock) + "\n" + day + " " +
                                getString(R.string.text_day) + ", ราคา " + price + " " + getString(
                            R.string.text_coin_no
                        )
                    }

                    cvOk.setOnClickListener {
                        onBuyUnlockYesClick()
                    }
                    tvCancel.setOnClickListener {
                        onBuyUnlockBackClick()
                    }
                }
            }

            "CloseServer" -> {
                isCancelable = false
                binding.apply {
                    cvCancel.visibility = View.GONE
                    tvConText2.visibility = View.GONE
                    cvCancelBgWhite.visibility = View.GONE
                    tvConText.text = getString(R.string.text_close_server)
                    cvOk.setOnClickListener {
                        onCloseServerClick()
                    }
                }
            }

            "Buy_Unlock_Ad_ready" -> {
                isCancelable = false
                binding.apply {
                    cvCancel.visibility = View.GONE
                    tvConText2.visibility = View.GONE
                    cvCancelBgWhite.visibility = View.GONE
                    tvConText.text = getString(R.string.text_buy_alert_user)
                    cvOk.setOnClickListener {
                        onReadyClick()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        presenter?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the window to full width with height fitting the content; the transparent
        // background lets the layout's own shape show.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        // Created before setupButtons so the "Delete" click finds a request helper ready.
        presenter = HttpRequest2(requireActivity())
        setupButtons()
        dialog!!.show()
    }

    /**
     * Notifies the listener before dismissing and, unlike the other handlers, does not disable any
     * button.
     */
    fun onDismissClick() {
        mClickListener.onDismiss()
        dialog!!.dismiss()
    }

    /**
     * Dismisses first and then notifies; the re-enable posted for one second later still runs
     * after dismissal because binding holds the view.
     */
    fun onCoinYesClick() {
        binding.cvOk.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.cvOk.isEnabled = true
        }, 1000)
        dialog!!.dismiss()
        mClickListener.onClickYes()
    }

    /**
     * Only notifies; the dialog stays open, so closing it is left to the listener.
     */
    fun onCoinBackClick() {
        binding.tvCancel.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.tvCancel.isEnabled = true
        }, 1000)
        mClickListener.onClickBack()
    }

    /**
     * Keeps the dialog open after notifying, unlike onCoinYesClick.
     */
    fun onCoinAdYesClick() {
        binding.cvOk.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.cvOk.isEnabled = true
        }, 1000)
        mClickListener.onClickYes()
    }

    fun onAdCancelClick() {
        binding.tvCancel.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.tvCancel.isEnabled = true
        }, 1000)
        mClickListener.onClickBack()
    }

    /**
     * Closes the dialog without telling the listener, so the opener gets no callback for this
     * choice.
     */
    fun onCancelSdkClick() {
        binding.tvCancel.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.tvCancel.isEnabled = true
        }, 1000)
        dialog!!.dismiss()
    }

    /**
     * Notifies before dismissing, the reverse of onCoinYesClick's order.
     */
    fun onBuyUnlockYesClick() {
        binding.cvOk.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.cvOk.isEnabled = true
        }, 1000)
        mClickListener.onClickYes()
        dialog!!.dismiss()
    }

    fun onBuyUnlockBackClick() {
        binding.tvCancel.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.tvCancel.isEnabled = true
        }, 1000)
        mClickListener.onClickBack()
    }

    /**
     * The dialog stays up and cannot be cancelled, so the listener decides what follows.
     */
    fun onCloseServerClick() {
        binding.cvOk.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.cvOk.isEnabled = true
        }, 1000)
        mClickListener.onClickYes()
    }

    fun onReadyClick() {
        binding.cvOk.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.cvOk.isEnabled = true
        }, 1000)
        mClickListener.onClickYes()
    }

    /**
     * Sends the delete request instead of notifying the listener right away; the listener hears
     * back only from DeleteAccountCallback on success.
     */
    fun onDeleteClick() {
        binding.cvOk.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.cvOk.isEnabled = true
        }, 1000)
        // Starts from the map SvParamUtil.getParamsUid returns and adds the account fields to it.
        val params = SvParamUtil.getParamsUid()
        val userName = AppPrefs.prefs.getPreferences(
            AppPrefs.context,
            "KEY_PREFS_REMEMBER_USER", ""
        ).toString()
        // The remembered password is passed through Md5Hasher.md5 before it is sent, not sent as
        // stored.
        val password = Md5Hasher.md5(
            (AppPrefs.prefs.getPreferences(
                AppPrefs.context,
                "KEY_PREFS_REMEMBER_PASSWORD", ""
            ).toString())
        )
        params["acc_name"] = userName
        params["password"] = password
        params["type"] = "1"
        // If linkSdk or its url_delete is null, no request is sent and the button simply
        // re-enables after one second.
        val apiDeleteAccount = SvConst.linkSdk?.url_delete

        apiDeleteAccount?.let {
            presenter?.requestPost(it, "", params, DeleteAccountCallback())

        }
    }

    /**
     * Closes the dialog with no listener callback, the "NoAlert" counterpart of declining.
     */
    fun onNoAlertDismissClick() {
        binding.cvCancelBgWhite.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.cvCancelBgWhite.isEnabled = true
        }, 1000)
        dialog!!.dismiss()
    }

    /**
     * Notifies only; dismissing is left to the listener.
     */
    fun onNoAlertYesClick() {
        binding.cvOk.isEnabled = false
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ // Re-enable the button after a delay
            binding.cvOk.isEnabled = true
        }, 1000)
        mClickListener.onClickYes()
    }

    /**
     * Declared inner so it can reach requireContext, handler and mClickListener of the enclosing
     * fragment.
     */
    inner class DeleteAccountCallback : HttpRequest2.RequestListener {
        override fun onSuccess(response: String) {
            // The cast throws ClassCastException if JsonParser.parse returns anything other than
            // SvDeleteAccountModels.
            val data = JsonParser.parse(
                response,
                "body",
                response,
                SvDeleteAccountModels::class.java
            ) as SvDeleteAccountModels
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the reply arrives.
            Toast.makeText(requireContext(), data.message, Toast.LENGTH_SHORT).let {
                it.show()

                // Cancel the toast after one second
                handler.postDelayed({
                    it.cancel()
                }, 1000)
            }
            // Marks the user as logged out, tells the global check listener, then hands control
            // back with onClickBack; the dialog itself is not dismissed here.
            AppPrefs.prefs.setPreferences(AppPrefs.context, "KEY_PREFS_LOGIN", false)
            SvCenterShow.mCheckListener?.onCheckLogin(false)
            mClickListener.onClickBack()
        }

        /**
         * On failure only the message is shown; no listener is called and the dialog stays open so
         * the user can retry.
         */
        override fun onFailed(message: String) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).let {
                it.show()

                // Cancel the toast after one second
                handler.postDelayed({
                    it.cancel()
                }, 1000)
            }
        }

    }
}
