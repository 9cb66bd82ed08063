package com.sollemex.data

import android.provider.Settings

/** The device's uid parameters that every account request starts from: a new map each time. */
object SvParamUtil {
    /**
     * Rebuilt on every read, so it carries the current token and callers may add keys; a missing
     * ANDROID_ID becomes "".
     */
    @get:JvmName("paramsUidNow")
    val paramsUid: HashMap<String, String> get() = getParamsUid()

    fun getParamsUid(): HashMap<String, String> = hashMapOf(
        "uid" to (Settings.Secure.getString(SvConst.appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""),
        "package" to SvConst.appContext.packageName,
        "os" to "android",
        "token" to SvConst.token
    )
}
