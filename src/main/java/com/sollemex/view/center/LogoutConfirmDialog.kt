/*
 * Shows a full-width confirmation dialog on a transparent background and reports its buttons to a
 * listener set by the opener. Confirming resets shared flags in SvConst and clears a stored expiry
 * preference before closing. Cancelling by button, back press or outside touch only notifies the
 * listener and closes. A tag of "double_login" or "banned" turns it into a one-button notice that
 * cannot be cancelled.
 */
package com.sollemex.view.center

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.config.AppPrefs
import binding.LogoutConfirmBinding
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst

class LogoutConfirmDialog(val message: String = "", private val tag: String = "") : DialogFragment() {

    interface LogoutConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

    private val binding: LogoutConfirmBinding by lazy {
        LogoutConfirmBinding.inflate(
            layoutInflater
        )
    }
    /**
     * setConfirmListener must run before any click or cancel, or reading this lateinit field
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mConfirmListener: LogoutConfirmListener
    fun setConfirmListener(listener: LogoutConfirmListener) { mConfirmListener = listener }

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
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        dialog!!.show()

        // Fires on back press or outside touch; the two notice modes disable it via
        // setCancelable(false).
        dialog!!.setOnCancelListener { onDismissRequest(it) }

        binding.btnYes.setOnClickListener { onConfirmClick(it) }
        binding.btnNo.setOnClickListener { onCancelClick(it) }

        // "double_login" shows a fixed string resource and ignores message, "banned" shows message
        // as given, and any other tag keeps the layout's default two-button text.
        if (tag == "double_login") {
            dialog!!.setCancelable(false)
            binding.btnNoCardview.visibility = View.GONE
            binding.tvConfirm.text = getString(R.string.text_alert_double_login)
        } else if (tag == "banned") {
            dialog!!.setCancelable(false)
            binding.btnNoCardview.visibility = View.GONE
            binding.tvConfirm.text = message
        }
    }

    fun onConfirmClick(view: View?) {
        binding.btnYes.setEnabled(false)
        // The button stays disabled for 500 ms, so a quick double tap triggers the logout steps
        // once.
        Handler(Looper.getMainLooper()).postDelayed(::enableConfirmButton, 500)
        SvConst.getLogout = true
        SvConst.unlock = false
        // The listener runs before the preference is cleared and booMain is reset, so it still
        // sees their earlier values.
        mConfirmListener.onConfirm()
        AppPrefs.prefs.setPreferences(AppPrefs.context, "KEY_PREFS_EXP_DATE", "")
        SvConst.booMain = false
        dialog!!.dismiss()
    }

    fun onDismissRequest(dialogInterface: DialogInterface) {
        mConfirmListener.onCancel()
        dialog!!.dismiss()
    }

    private fun onCancelClick(view: View?) {
        binding.btnNo.setEnabled(false)
        Handler(Looper.getMainLooper()).postDelayed(::enableCancelButton, 500)
        mConfirmListener.onCancel()
        dialog!!.dismiss()
    }

    private fun enableConfirmButton() {
        binding.btnYes.setEnabled(true)
    }

    private fun enableCancelButton() {
        binding.btnNo.setEnabled(true)
    }
}
