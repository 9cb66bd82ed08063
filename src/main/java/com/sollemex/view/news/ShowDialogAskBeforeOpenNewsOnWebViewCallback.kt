/*
 * Handles the two buttons of a confirm dialog shown before a news URL opens. Cancel only closes
 * the dialog, while submit builds a WebViewOnDialogFragment for urlNews, closes the confirm
 * dialog, sets the title as the news detail and shows the new dialog.
 */
package com.sollemex.view.news

import androidx.fragment.app.FragmentManager

class ShowDialogAskBeforeOpenNewsOnWebViewCallback(val urlNews: String, val textTitle: String, val attrLayoutData: SvListAppNewsLayout.AttrLayoutData, val callback: SvListAppNewsLayout.WebViewOnDialogCallback?, val fragmentManager: FragmentManager): SvListAppNewsLayout.NoYesDialogCallback() {
    override fun onClickCancel(dl: SvListAppNewsLayout.AlertBoxWithNoYesBtnDialog) {
        dl.dismiss()
    }

    override fun onClickSubmit(dl: SvListAppNewsLayout.AlertBoxWithNoYesBtnDialog) {
        val dialogFragment = SvListAppNewsLayout.WebViewOnDialogFragment(urlNews, textTitle, attrLayoutData, callback)
        dl.dismiss()
        dialogFragment.setNewsDetail(textTitle)
        dialogFragment.show(fragmentManager, "static.showDialogAskBeforeOpenNewsOnWebView")
    }
}
