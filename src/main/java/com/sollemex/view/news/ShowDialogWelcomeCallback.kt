/*
 * Both buttons of the welcome dialog do the same thing: they only dismiss it.
 */
package com.sollemex.view.news

class ShowDialogWelcomeCallback: SvListAppNewsLayout.NoYesDialogCallback() {
    override fun onClickCancel(dl: SvListAppNewsLayout.AlertBoxWithNoYesBtnDialog) {
        dl.dismiss()
    }

    override fun onClickSubmit(dl: SvListAppNewsLayout.AlertBoxWithNoYesBtnDialog) {
        dl.dismiss()
    }
}
