/*
 * One process-wide object. SvCenterShow's constructor sets appContext and appPackage, its status
 * answer fills the flag and link fields, and session code reads and resets the token fields. The
 * @JvmName functions give Java callers accessor names that do not clash on the JVM with the
 * getters and setters Kotlin generates for the same properties.
 */
package com.sollemex.data

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.sollemex.models.SvCheckVersionModels

/**
 * State of the centre SDK for the whole process: the flags and links of the last status answer
 * (SvCenterShow.checkStatus), the session values of the logged-in user, and small helpers.
 */
@SuppressLint("StaticFieldLeak")
object SvConst {
    const val tagHttp = "SvHttp"

    /**
     * lateinit: getValueToDefault, showToast and SvParamUtil throw
     * UninitializedPropertyAccessException if they read this before any SvCenterShow has been
     * built.
     */
    lateinit var appContext: Context
    var appPackage = ""
    var mainAppPackage = ""

    // status flags
    var isSdkSDK = false
    var isInstallSDK = false
    /**
     * SvCenterShow sets this true only when the status's is_ads is exactly true, so a missing
     * value leaves it false.
     */
    var isSdkAd = false
    var isPopupSdk = false
    var isBtn = false
    var istup = false
    var isPurInApp = false
    var isSection = false
    var btn_ad_icon: String? = null
    var linkSdk: SvCheckVersionModels.DataRow.SdkConfig? = null
    var linkSub: SvCheckVersionModels.DataRow.SubConfig? = null
    var popup_banner: ArrayList<SvCheckVersionModels.DataRow.PopupBanner>? = null
    var ratingAppData: ArrayList<SvCheckVersionModels.DataRow.Rating_app>? = null
    var imageFromApp: Int? = null

    // session
    var unlock = false
    /**
     * A read-only view of unlock; SvCenterShow.answerSession passes it to onCheckUnlock.
     */
    val isUnlock get() = unlock
    var token = ""
    var tokenPPP = ""
    var lgid: String? = null
    var getLogout = false
    var booMain = false
    var booPopLock = false
    var clickAble = true
    var checkCoin = 0
    var checkBox = false
    /**
     * Seconds since the epoch, computed afresh on each read.
     */
    val timeStamp get() = (System.currentTimeMillis() / 1000).toString()

    /**
     * Without the renamed JVM name, this would collide with isUnlock(), the getter of the property
     * above; the same holds for the renamed functions below.
     */
    @JvmName("isUnlockNow") fun isUnlock() = unlock
    @JvmName("isSdkAdNow") fun isSdkAd() = isSdkAd
    @JvmName("isInstallSDKNow") fun isInstallSDK() = isInstallSDK
    @JvmName("isPopupSdkNow") fun isPopupSdk() = isPopupSdk
    @JvmName("isSdkSDKNow") fun isSdkSDK() = isSdkSDK
    fun isCheckBox() = checkBox
    @JvmName("linkSdkNow") fun getLinkSdk() = linkSdk
    @JvmName("clickAbleSet") fun setClickAble(value: Boolean) { clickAble = value }
    @JvmName("checkCoinSet") fun setCheckCoin(value: Int) { checkCoin = value }

    /** Back to a logged-out session: no tokens, no unlock, no saved login. */
    fun getValueToDefault() {
        // Clears the in-memory session, then the saved login, id, coin and expiry, so a later
        // onCheckLogin receives false.
        unlock = false
        token = ""
        tokenPPP = ""
        lgid = null
        SvAppPreferences.setPreferences(appContext, SvAppPreferences.KEY_PREFS_LOGIN, false)
        SvAppPreferences.setPreferences(appContext, SvAppPreferences.KEY_PREFS_IDX, "")
        SvAppPreferences.setPreferences(appContext, SvAppPreferences.KEY_PREFS_COIN, "")
        SvAppPreferences.setPreferences(appContext, SvAppPreferences.KEY_PREFS_EXP_DATE, "")
    }

    fun loge(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun LogE(tag: String, msg: String) = loge(tag, msg)

    fun showToast(msg: String?) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
    }

    /** Opens the app if it is installed, else its store page. */
    fun openAnotherApp(context: Context, packageName: String?) {
        // A null packageName, or an installed app with no launch intent, falls through to the
        // market: link.
        val launch = packageName?.let { context.packageManager.getLaunchIntentForPackage(it) }
        try {
            context.startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Thrown when no app handles market: links; the web store page is tried instead, and a
            // failure there is not caught.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
