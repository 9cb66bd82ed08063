/*
 * Shows the privacy policy web page in a dialog and reports the user's answer to whatever was set
 * as listener. The close button reports acceptance through onClickClose before dismissing, while a
 * cancel by back or an outside tap reports onNotAccept. Since listener is a plain field set after
 * construction, it must be assigned before the dialog is shown.
 */
package com.sollemex.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst

/** The privacy policy page (url, or url_privacy when empty); accepting it calls onClickClose. */
class SvPolicyDialog(private val url: String = "") : DialogFragment() {
    interface PolicyListener {
        fun onClickClose()
        fun onNotAccept()
    }

    var listener: PolicyListener? = null
    var mode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost its listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.page_webview_policy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An empty url falls back to the loaded links' url_privacy, and to an empty address while
        // no links are loaded.
        view.findViewById<WebView>(R.id.webView).loadUrl(url.ifEmpty { SvConst.linkSdk?.url_privacy ?: "" })
        view.findViewById<View>(R.id.btn_close).setOnClickListener {
            listener?.onClickClose()
            dismiss()
        }
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        listener?.onNotAccept()
        super.onCancel(dialog)
    }
}
