/*
 * Handles the OkHttp answer of the picture upload, posting both outcomes to the main thread. A
 * reply that holds data.avatar leads to saveAvatar, which signs and posts the name and picture
 * with HttpRequest2. On success it stores the avatar in AppPrefs before calling done. Failures and
 * the second request's success end in done, which toasts any error text and hides
 * fram_progressBar4.
 */
package app.profile

import android.os.Handler
import android.os.Looper
import android.view.View
import app.config.AppPrefs
import app.config.HttpRequest2
import app.config.Md5Hasher
import app.config.encrypt
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.center.ProfileSettingFragment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * The answer of the picture upload (url_uploadImage, {"data": {"avatar": url}}): the uploaded
 * picture's URL becomes the account's avatar through url_changprofile (with the login's token),
 * then AppPrefs keeps it and the settings page hides its progress frame.
 */
class ProfileUploadCallback(private val fragment: ProfileSettingFragment) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Handler(Looper.getMainLooper()).post { done(e.message) }
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read here on OkHttp's callback thread, since string() consumes it. A null
        // body makes the parse below throw and fall through to null.
        val body = response.body?.string()
        Handler(Looper.getMainLooper()).post {
            val avatar = try { JSONObject(body!!).getJSONObject("data").getString("avatar") } catch (e: Exception) { null }
            // When no avatar can be read, the raw body becomes the error message; with a null body
            // no toast appears.
            if (avatar == null) done(body) else saveAvatar(avatar)
        }
    }

    private fun saveAvatar(avatar: String) {
        // Stops if the fragment is no longer added, since requireActivity would then throw. The
        // progress frame is left as it is on this path.
        if (!fragment.isAdded) return
        val params = SvParamUtil.paramsUid
        params["myname"] = AppPrefs.name.encrypt()
        params["mypic"] = avatar.encrypt()
        params["ts"] = SvConst.timeStamp.encrypt()
        params["sign"] = Md5Hasher.md5("Sollemex|" + AppPrefs.idx + "|" + AppPrefs.name + "|" + avatar + "|UpdateProfile|" + SvConst.timeStamp)
        HttpRequest2(fragment.requireActivity()).requestPost(SvConst.linkSdk?.url_changprofile!!, "", params, object : HttpRequest2.RequestListener {
            override fun onSuccess(str: String) {
                AppPrefs.avatar = avatar
                done(null)
            }

            override fun onFailed(error: String) = done(error)
        })
    }

    private fun done(error: String?) {
        error?.let { SvConst.showToast(it) }
        // The ?. chain skips hiding the frame when the fragment has no view.
        fragment.view?.findViewById<View>(R.id.fram_progressBar4)?.visibility = View.GONE
    }
}
