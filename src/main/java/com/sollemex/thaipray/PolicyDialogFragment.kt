/*
 * Shows a full-screen, non-cancelable dialog that loads the page named by the web_policy string
 * resource into a WebView and waits for the user to accept or decline. Accepting stores the
 * current time through AppPreference.saveFirstDayInstall, calls diologListener with true and
 * dismisses the dialog. Declining dismisses it and ends the process with exitProcess(0). While the
 * view is built, an SvCenterShow is created for the host activity, given empty callbacks, and
 * started with checkStatus and setTimerFirstInstall. The caller should register a listener through
 * setOnClickAdapterListener before the user taps OK, because the safe call skips a null listener.
 */
package com.sollemex.thaipray

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.sollemex.commonclass.AppPreference
import com.sollemex.data.SvCenterShow
import kotlin.system.exitProcess

class PolicyDialogFragment : DialogFragment() {
    var svCenterShow: SvCenterShow? = null
    /**
     * The window is styled here because the dialog's window exists by onStart.
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so only
     * the two buttons can end it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_policy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preference = AppPreference(requireContext())
        // progressBar holds the WebView. It gets a plain WebViewClient so that links load inside
        // it instead of being handed to another app.
        val progressBar = view.findViewById<WebView>(R.id.web_view)
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        val btnCancels = view.findViewById<Button>(R.id.btn_cancel)
        val webView = resources.getString(R.string.web_policy)
        progressBar.apply {
            webViewClient = WebViewClient()
            loadUrl(webView)
            settings.apply {
                javaScriptEnabled = true
            }
        }
        btnOk.setOnClickListener {
            // The millisecond timestamp is stored before the listener runs, so a listener that
            // reads the preference already sees the new value.
            preference.saveFirstDayInstall(System.currentTimeMillis())
            diologListener?.onClick(true)
            dismiss()
        }
        btnCancels.setOnClickListener {
            dismiss()
            // Declining ends the whole process with status 0 instead of returning to the host
            // activity.
            exitProcess(0)
        }
        svCenterShow = SvCenterShow(requireActivity())
        svCenterShow?.apply {
            checkStatus("15")
            setCheckVersion(object : SvCenterShow.CheckVersion {
                override fun onLoadFailed() {}
            })
            setClickListener(object : SvCenterShow.CheckListener {
                override fun onCheckIsAd(isSdkAd: Boolean) {}
                override fun onCheckIsInstall(isInstall: Boolean) {}
                override fun onCheckLogin(isLogin: Boolean) {}
                override fun onCheckLG(isLgSDK: Boolean) {}
                override fun onCheckIsSDK(isSdkSDK: Boolean) {}
                override fun onCheckUnlock(isUnlock: Boolean) {}
                override fun onCheckPopup(isPopup: Boolean) {}
                override fun onCheckFloat(isFloat: Boolean) {}
                override fun onSetOffcialIcon(icon: String) {}
            })
            setTimerFirstInstall()
        }
    }

    companion object {
        /**
         * The arguments Bundle is empty and the fragment reads no arguments, so all setup comes
         * from the listener setter.
         */
        @JvmStatic
        fun newInstance() = PolicyDialogFragment().apply { arguments = Bundle().apply {} }
    }

    /**
     * Set only through setOnClickAdapterListener and called with true only from the OK button.
     */
    var diologListener: onClickAdapterListener? = null
    fun setOnClickAdapterListener(listener: onClickAdapterListener) {
        diologListener = listener
    }

    interface onClickAdapterListener {
        fun onClick(value: Boolean)
    }
}
