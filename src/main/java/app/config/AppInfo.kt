package app.config

import android.content.Context
import com.sollemex.data.SvAppPreferences
import com.sollemex.data.SvConst

/** The centre's app-wide handle for its dialogs: the preferences store and the app context. */
class AppInfo private constructor() {
    companion object {
        private val instance = AppInfo()
        val preferences = SvAppPreferences
        val context: Context get() = SvConst.appContext

        @JvmStatic fun getInstance() = instance

        fun setRememberNoAlert(remember: Boolean) {
            preferences.setPreferences(context, SvAppPreferences.KEY_PREFS_NO_ALERT_ONE_DAY, remember)
        }
    }
}
