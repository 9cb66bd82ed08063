/*
 * Back handler for the second sheet: calls SvConst.setClickAble(true), then dismisses the dialog
 * held in isc.
 */
package app.profile

import com.sollemex.data.SvConst
import dialogs.SecondSheetFragment

class SecondBackListener(val isc: PageShowAllSubDialog) :
    SecondSheetFragment.SecondSheetListener {
    override fun onClickBack() {
        SvConst.setClickAble(true)
        isc.dialog!!.dismiss()
    }

}
