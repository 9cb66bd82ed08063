/*
 * Turns each Retrofit answer into a listener call by reading the code and message fields of the
 * JSON body. A fixed set of codes passes the raw body to onSuccess. Two codes reset SvConst values
 * and show a LogoutConfirmDialog whose confirm button sends the user to SvLoginActivity. Any other
 * code, a transport failure or a parsing error ends in onFailed. Both dialog listeners are inner
 * classes so that they can reach the request's activity.
 */
package app.config

import android.content.Intent
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.view.center.LogoutConfirmDialog
import com.sollemex.view.center.LogoutConfirmDialog.LogoutConfirmListener
import com.sollemex.view.login.SvLoginActivity
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback(
    private val request: HttpRequest2,
    private val listener: HttpRequest2.RequestListener
) :
    Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        try {
            // A non-2xx response has a null body, so the !! throws and the catch below reports the
            // exception message through onFailed.
            val result = response.body()!!.string()
            val tag = request.tags
            SvConst.loge(tag, "post response code : " + response.code())
            val tag1 = request.tags
            SvConst.loge(tag1, "post response message : " + response.message())
            val tag2 = request.tags
            SvConst.loge(tag2, "post response : $result")
            // JSONObject and getString throw if the body is not a JSON object or lacks code or
            // message, which also ends in onFailed.
            val jo = JSONObject(result)
            val code = jo.getString("code")
            val message = jo.getString("message")
            if (code != null) {
                // Codes are compared as strings. "101", "209", "555", "1001", "1101" and "9999"
                // pass the whole raw body to onSuccess. "205" shows its dialog and also calls
                // onFailed. "404" shows its dialog and returns without telling the listener. For
                // example, {"code":"300","message":"x"} yields onFailed("x").
                when (code) {
                    "101" -> {
                        listener.onSuccess(result)
                        return
                    }
                    "205" -> {
                        // The reset happens before the dialog appears, so the values are back to
                        // their defaults whether or not the user confirms.
                        SvConst.getValueToDefault()
                        val logoutConfirmDialog =
                            LogoutConfirmDialog(message, "banned")
                        logoutConfirmDialog.setConfirmListener(BannedDialogListener())
                        logoutConfirmDialog.show(request.mContext.supportFragmentManager, "banned")
                        listener.onFailed(message)
                    }
                    "209" -> {
                        listener.onSuccess(result)
                        return
                    }
                    "404" -> {
                        // This is the same reset as the 205 branch, but the dialog uses
                        // DoubleLoginDialogListener and the listener is never called, so the
                        // caller gets no answer for this request.
                        SvConst.getValueToDefault()
                        val logoutConfirmDialog2 =
                            LogoutConfirmDialog(message, "double_login")
                        logoutConfirmDialog2.setConfirmListener(DoubleLoginDialogListener())
                        logoutConfirmDialog2.show(
                            request.mContext.supportFragmentManager,
                            "double_login"
                        )
                        return
                    }
                    "555" -> {
                        listener.onSuccess(result)
                        return
                    }
                    "1001" -> {
                        listener.onSuccess(result)
                        return
                    }
                    "1101" -> {
                        listener.onSuccess(result)
                        return
                    }
                    "9999" -> {
                        listener.onSuccess(result)
                        return
                    }
                    else -> {
                        listener.onFailed(message)
                    }
                }
            } else {
                listener.onFailed(message)
            }
        } catch (ex: Exception) {
            // Also reached when the listener's own onSuccess throws, so one response can produce
            // both a success and a failure call.
            listener.onFailed("${ex.message}")
            ex.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        try {
            val tag = request.tags
            SvConst.loge(tag, "response : " + t.message)
            listener.onFailed("${t.message}")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private inner class DoubleLoginDialogListener : LogoutConfirmListener {
        override fun onConfirm() {
            val mCheckListener = SvCenterShow.mCheckListener
            if (mCheckListener != null) {
                mCheckListener.onCheckLogin(false)
            }
            // Starts the login screen on top of the current activity, which stays open.
            val intent = Intent(request.mContext, SvLoginActivity::class.java)
            request.mContext.startActivity(intent)
        }

        override fun onCancel() {

        }
    }

    private inner class BannedDialogListener : LogoutConfirmListener {
        override fun onConfirm() {
            val mCheckListener = SvCenterShow.mCheckListener
            if (mCheckListener != null) {
                mCheckListener.onCheckLogin(false)
            }
            val intent = Intent(request.mContext, SvLoginActivity::class.java)
            val tag = request.tags
            val sb = createBuilder(request.tags, "access\$getTags\$p(...)", "mContext : " )
            SvConst.loge(tag, sb.append(request.mContext).toString())
            // Checks the activity's toString text so the login screen is not opened again over
            // itself. Otherwise the login screen is started and the current activity is finished.
            if (!request.mContext.toString().contains("SvLoginActivity")) {
                request.mContext.startActivity(intent)
                request.mContext.finish()
            }
        }

        override fun onCancel() {

        }
    }
}
