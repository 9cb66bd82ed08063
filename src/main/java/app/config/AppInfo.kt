package app.config

import android.content.Context
import com.sollemex.centersdk.R
import com.sollemex.data.SvAppPreferences
import com.sollemex.data.SvConst
import com.sollemex.utils.Utils

/** The centre's app-wide handle for its dialogs: the preferences store and the app context. */
class AppInfo private constructor() {
    companion object {
        /**
         * Created once, when the companion is first used; it holds no state.
         */
        private val instance = AppInfo()
        val preferences = SvAppPreferences
        /**
         * Read from SvConst.appContext on every access, so it reflects whatever context is set at
         * that moment.
         */
        val context: Context get() = SvConst.appContext
        /**
         * The same object as preferences, under a second name.
         */
        val svPrefs = SvAppPreferences

        /** The centre's id of this app, as the status was loaded with (SvCenterShow.checkStatus). */
        @get:JvmName("appIdNow")
        val appId: String get() = preferences.getPreferences(context, SvAppPreferences.KEY_PREFS_APP_ID, "").toString()
        /**
         * Renamed appIdNow for Java, because fun getAppId() already takes the JVM name getAppId.
         * All three give the same value, an empty text when no id is saved.
         */
        fun appId() = appId
        fun getAppId() = appId
        fun versionName(): String = Utils.getAppVersion(context)

        @JvmStatic fun getInstance() = instance

        /**
         * The digits of the sub-services that are this app itself (1 lotto, 2 check lotto, 4 zodiac,
         * 5 gold, 6 oil; their apps' packages), whose sheets the sub-service pager leaves out.
         */
        fun code(): String = mapOf(
            "1" to R.string.lotto_package, "2" to R.string.checklotto_package, "4" to R.string.zodiac_package,
            "5" to R.string.goldToday_package, "6" to R.string.oil_package
        ).filterValues { context.getString(it) == context.packageName }.keys.joinToString("")

        /** The app's own id in the centre's requests (gid of url_gettokenLG): its package. */
        fun info(): String = context.packageName

        fun setRememberNoAlert(remember: Boolean) {
            // Overwrites any earlier choice stored under this key.
            preferences.setPreferences(context, SvAppPreferences.KEY_PREFS_NO_ALERT_ONE_DAY, remember)
        }
    }
}
