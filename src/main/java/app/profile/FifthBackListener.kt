/*
 * Back handler for the fifth sheet: calls SvConst.setClickAble(true), then dismisses the dialog
 * held in isc.
 */
package app.profile

import com.sollemex.data.SvConst
import dialogs.FifthSheetFragment

class FifthBackListener(val isc: PageShowAllSubDialog) : FifthSheetFragment.FifthSheetListener {
    override fun onClickBack() {
        SvConst.setClickAble(true)
        isc.dialog!!.dismiss()
    }

}
