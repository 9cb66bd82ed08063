package com.sollemex.data

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import app.profile.PageShowAllSubDialog
import dialogs.PopupBannerDialog
import dialogs.SvExchangeDialogFragment
import rating.RatingDialog
import com.sollemex.models.SvCheckVersionModels
import com.sollemex.view.SvWebViewActivity
import com.sollemex.view.center.SvMainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Entry of the centre SDK for a screen: loads the centre's status and config, keeps them in
 * SvConst and answers the screen through its listeners; opens the centre's pages.
 */
class SvCenterShow(private val activity: Activity) {

    private var mCheckVersion: CheckVersion? = null

    /**
     * Stores the application context, not the activity, in the process-wide SvConst.
     */
    init {
        SvConst.appContext = activity.applicationContext
        SvConst.appPackage = activity.packageName
    }

    interface CheckVersion {
        fun onLoadFailed()
    }

    interface CheckListener {
        fun onCheckIsAd(isSdkAd: Boolean) {}
        fun onCheckIsInstall(isInstall: Boolean) {}
        fun onCheckLogin(isLogin: Boolean) {}
        fun onCheckLG(isLgSDK: Boolean) {}
        fun onCheckIsSDK(isSdkSDK: Boolean) {}
        fun onCheckUnlock(isUnlock: Boolean) {}
        fun onCheckPopup(isPopup: Boolean) {}
        fun onCheckFloat(isFloat: Boolean) {}
        fun onSetOffcialIcon(icon: String) {}
    }

    interface ListenerAfterCloseNews {
        fun onClickClose()
    }

    interface LisClickClosePopup {
        fun onClose()
    }

    fun setCheckVersion(listener: CheckVersion) {
        mCheckVersion = listener
    }

    fun setClickListener(listener: CheckListener) {
        mCheckListener = listener
    }

    /** Loads the status and config of app [appId]; the answer reaches the listeners on the main thread. */
    fun checkStatus(appId: String) {
        // Saved before the request, so the id is kept even when the call fails.
        SvAppPreferences.setPreferences(activity, SvAppPreferences.KEY_PREFS_APP_ID, appId)
        val main = Handler(Looper.getMainLooper())
        // The network call runs off the main thread because OkHttp's execute() blocks.
        Executors.newSingleThreadExecutor().execute {
            val status = try {
                val request = Request.Builder().url("$STATUS_URL?appid=$appId&os=android&ver=5.0.0").build()
                // A missing body fails the !! and, like any other error, counts as a failed load.
                client.newCall(request).execute().use { Gson().fromJson(it.body!!.string(), SvCheckVersionModels::class.java) }
            } catch (e: Exception) {
                SvConst.loge(SvConst.tagHttp, "checkStatus : $e")
                null
            }
            // Only code "101" with data counts as success; either way the listeners hear back on
            // the main thread.
            main.post { if (status?.code == "101" && status.data != null) onStatus(status.data) else onFailed() }
        }
    }

    private fun onStatus(data: SvCheckVersionModels.DataRow) {
        val server = data.StatusServer
        SvConst.isSdkSDK = server.is_sdk
        SvConst.isInstallSDK = server.is_install
        // is_ads, is_BtnNoAds and cancel_popup are compared with == true, so a null value reads as
        // off.
        SvConst.isSdkAd = server.is_ads == true
        SvConst.isPopupSdk = server.is_popup
        SvConst.isBtn = server.is_BtnNoAds == true
        SvConst.istup = server.is_tup
        SvConst.isPurInApp = server.is_PurInApp
        SvConst.isSection = server.is_section
        SvConst.btn_ad_icon = server.btn_ad_icon
        SvConst.linkSdk = data.ConfigSDK
        SvConst.linkSub = data.ConfigSub
        SvConst.popup_banner = data.popup_banner
        SvConst.ratingAppData = data.RatingApp
        SvConst.checkBox = server.cancel_popup == true
        // The flags are stored in SvConst before the listener hears them, so its callbacks can
        // read SvConst.
        mCheckListener?.apply {
            onCheckIsSDK(server.is_sdk)
            onCheckIsInstall(server.is_install)
            onCheckIsAd(SvConst.isSdkAd)
            onCheckLG(server.is_lg == true)
            onCheckPopup(server.is_popup)
            onCheckFloat(server.is_float)
            onSetOffcialIcon(server.official_icon)
        }
        // Login and unlock are answered after the flags, whether the load worked or not.
        answerSession()
    }

    /** Without the centre the flags stay off, and the screen still learns the saved session. */
    private fun onFailed() {
        // No flags are set here, so SvConst keeps its defaults or the last good answer.
        mCheckVersion?.onLoadFailed()
        answerSession()
    }

    private fun answerSession() {
        // Login comes from the saved preference and is false when it was never saved.
        mCheckListener?.onCheckLogin(SvAppPreferences.getPreferences(activity, SvAppPreferences.KEY_PREFS_LOGIN, false) as Boolean)
        mCheckListener?.onCheckUnlock(SvConst.isUnlock)
    }

    /** Shows [icon] on [view] when the status marks this app official. */
    fun setOfficialIcon(type: String?, icon: Int, view: View) {
        // Any other type, null included, or a view that isn't an ImageView leaves the view
        // unchanged.
        if ((type == "1" || type == "true") && view is ImageView) view.setImageResource(icon)
    }

    fun setImageIcAppPageUnlock(icon: Int) {
        SvConst.imageFromApp = icon
    }

    /** Starts the three-minute count of this session. */
    fun setRunThreeMin() {
        // Stores the start in epoch milliseconds.
        SvAppPreferences.setPreferences(activity, SvAppPreferences.KEY_PREFS_COUNTDOWN_THREE_MIN, System.currentTimeMillis())
    }

    /** Keeps the moment of the first start, which the rating prompt counts from. */
    fun setTimerFirstInstall() {
        val first = SvAppPreferences.getPreferences(activity, SvAppPreferences.KEY_PREFS_DATE_FIRST_INSTALL, 0L) as Long
        // Only the first call writes; later calls keep the first time.
        if (first == 0L) SvAppPreferences.setPreferences(activity, SvAppPreferences.KEY_PREFS_DATE_FIRST_INSTALL, System.currentTimeMillis())
    }

    /** Opens the centre (SvMainActivity) for the app [packageName]. */
    fun getMainCenter(packageName: String) {
        SvConst.mainAppPackage = packageName
        activity.startActivity(Intent(activity, SvMainActivity::class.java).putExtra("package", packageName))
    }

    /** Opens [url] with [title] in the centre's web page; [listener] hears when that page has closed. */
    fun getUrlToWebView(url: String, from: String, title: String, listener: ListenerAfterCloseNews) {
        // Registered before the page starts, so the callback can't miss that page's destruction.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                // A rotation destroys and recreates the page, so it is not taken as a close; the
                // callback removes itself at the first real close.
                if (a !is SvWebViewActivity || a.isChangingConfigurations) return
                a.application.unregisterActivityLifecycleCallbacks(this)
                listener.onClickClose()
            }
            override fun onActivityCreated(a: Activity, state: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
        })
        activity.startActivity(Intent(activity, SvWebViewActivity::class.java).putExtra("link", url).putExtra("title", title))
    }

    /**
     * Shows the config's popup banners (less this app's own) unless "don't remind" was ticked
     * today; [listener] hears when it closes, or at once when it stays hidden.
     */
    fun setPopupBannerSDK(packageName: String, listener: LisClickClosePopup) {
        val c = GregorianCalendar()
        // DATE, MONTH and YEAR are kept as text, and MONTH is zero-based, so the saved values must
        // use the same form to match.
        val today = listOf(c[Calendar.DATE], c[Calendar.MONTH], c[Calendar.YEAR]).map { it.toString() }
        val saved = listOf(SvAppPreferences.KEY_PREFS_DAY, SvAppPreferences.KEY_PREFS_MONTH, SvAppPreferences.KEY_PREFS_YEAR)
            .map { SvAppPreferences.getPreferences(activity, it, "") }
        // All three values must match. An activity that isn't a FragmentActivity can't host the
        // dialog, so the listener is told at once.
        if (saved == today || activity !is FragmentActivity) return listener.onClose()
        val dialog = PopupBannerDialog(packageName)
        dialog.mClickListener = object : PopupBannerDialog.PopupClickListener {
            override fun onListener(result: String) {}
            override fun onClickClose() = listener.onClose()
        }
        dialog.show(activity.supportFragmentManager, "popup_banner")
    }

    /**
     * Shows the rating prompt once the config's minutes have passed since the first start (or the
     * last "later"), unless the app was rated or "no thanks" came within the config's days.
     */
    fun setAlertRating() {
        // Only the config's first rating entry is used; without a config there is no prompt.
        val rating = SvConst.ratingAppData?.firstOrNull() ?: return
        val now = System.currentTimeMillis()
        val first = SvAppPreferences.getPreferences(activity, SvAppPreferences.KEY_PREFS_DATE_FIRST_INSTALL, 0L) as Long
        val noThanks = SvAppPreferences.getPreferences(activity, SvAppPreferences.KEY_PREFS_RATING_NO_THANK, 0L) as Long
        // A missing first-start or "no thanks" time reads as 0, which makes its gap huge, so that
        // check passes. After_open_minute 30 waits 1,800,000 ms; noThanks_day 3 waits 259,200,000
        // ms.
        if (SvAppPreferences.getPreferences(activity, SvAppPreferences.KEY_PREFS_RATING_ALREADY, false) == true
            || now - first < rating.After_open_minute * 60_000L
            || now - noThanks < rating.noThanks_day * 86_400_000L || activity !is FragmentActivity) return
        RatingDialog(activity).show()
    }

    /**
     * These and setShowFragmentExchange need a FragmentActivity; any other activity throws
     * ClassCastException.
     */
    fun setShowFragmentLotto(userInputEnabled: Boolean) = showSub(1, userInputEnabled)
    fun setShowFragmentCheckLotto(userInputEnabled: Boolean) = showSub(2, userInputEnabled)
    fun setShowFragmentZodiac(userInputEnabled: Boolean) = showSub(4, userInputEnabled)
    fun setShowFragmentGold(userInputEnabled: Boolean) = showSub(5, userInputEnabled)
    fun setShowFragmentOil(userInputEnabled: Boolean) = showSub(6, userInputEnabled)

    /** The sub-services' pager opened at the sheet of [bannerPosition]. */
    private fun showSub(bannerPosition: Int, userInputEnabled: Boolean) =
        PageShowAllSubDialog(bannerPosition, userInputEnabled).show((activity as FragmentActivity).supportFragmentManager, "sub")

    fun setShowFragmentExchange() =
        SvExchangeDialogFragment().show((activity as FragmentActivity).supportFragmentManager, "sub_exchange")

    companion object {
        const val STATUS_URL = "https://backend.example/api/status_sdk"

        // Held in the companion, so a listener set by one screen serves every SvCenterShow until
        // it is replaced.
        @JvmField
        var mCheckListener: CheckListener? = null

        // One client serves all status calls, with 5-second connect and read timeouts.
        private val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS).build()
    }
}
