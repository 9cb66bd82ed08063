/*
 * Handles the profile response sent after a fresh token is fetched on dismissal. Gson maps it to
 * SvProfileModels; name, avatar, coin, id_wc and is_First go into AppPrefs, and is_UnlockADS goes
 * to SvConst.unlock and mCheckListener. Failures are toasted and logged.
 */
package app.billing

import app.config.AppPrefs
import app.config.HttpRequest2
import com.google.gson.Gson
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst

class LoginProfileCallback : HttpRequest2.RequestListener {

    override fun onFailed(t: String) {
        SvConst.showToast(t)
        SvConst.loge("TAG", "t : $t")
    }

    override fun onSuccess(t: String) {

        try {
            val sv = Gson()
            val data = sv.fromJson(
                t,
                com.sollemex.view.center.models.SvProfileModels::class.java
            )
            AppPrefs.name = data.data!!.name
            AppPrefs.avatar = data.data!!.avatar
            AppPrefs.coin = data.data!!.coin
            AppPrefs.idWc = data.data!!.id_wc
            // A null is_UnlockADS throws here; the catch then skips firstTopUp and the listener,
            // while the four earlier fields stay saved.
            SvConst.unlock = data.data!!.is_UnlockADS!!
            AppPrefs.firstTopUp = data.data!!.is_First

            SvCenterShow.mCheckListener?.onCheckUnlock(data.data!!.is_UnlockADS)
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }
}
