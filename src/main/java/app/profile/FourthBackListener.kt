/*
 * Back handler for ZodiacFragment: calls SvConst.setClickAble(true), then dismisses the dialog
 * held in isc.
 */
package app.profile

import com.sollemex.data.SvConst
import dialogs.ZodiacFragment

class FourthBackListener(val isc: PageShowAllSubDialog) : ZodiacFragment.OnBackClickListener {
    override fun onClickBack() {
        SvConst.setClickAble(true)
        isc.dialog!!.dismiss()
    }

}
