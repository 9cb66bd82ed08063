/*
 * Back handler for the first sheet: calls SvConst.setClickAble(true), then dismisses the dialog
 * held in isc.
 */
package app.profile

import com.sollemex.data.SvConst
import dialogs.FirstSheetFragment

class FirstBackListener(val isc: PageShowAllSubDialog) :
    FirstSheetFragment.FirstSheetListener {
    override fun onClickBack() {
        SvConst.setClickAble(true)
        isc.dialog!!.dismiss()
    }

}
