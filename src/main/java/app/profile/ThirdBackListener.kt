/*
 * Back handler for LottoCheckFragment: calls SvConst.setClickAble(true), then dismisses the dialog
 * held in isc.
 */
package app.profile

import com.sollemex.data.SvConst
import dialogs.LottoCheckFragment

class ThirdBackListener(val isc: PageShowAllSubDialog) : LottoCheckFragment.ThirdSheetListener {
    override fun onClickBack() {
        SvConst.setClickAble(true)
        isc.dialog!!.dismiss()
    }

}
