/*
 * Reads and writes named values through SvAppPreferences with the app context, one preference key
 * per value. String values come back through a string template, so whatever is stored is returned
 * as its text. Flag values are cast to Boolean. Each Kotlin property delegates to a matching
 * get/set function, and both forms stay callable from Java under separate JVM names.
 */
package app.config

import com.sollemex.data.SvAppPreferences
import com.sollemex.data.SvConst

object AppPrefs {
    /**
     * Both are read once, when AppPrefs is first used, and then kept, so every later read and
     * write uses the context that SvConst held at that moment.
     */
    val prefs = SvAppPreferences
    val context = SvConst.appContext

    /**
     * false is the default handed to getPreferences, and whatever comes back must be a Boolean or
     * the cast throws ClassCastException.
     */
    val isLoggedIn: Boolean
        get() = prefs.getPreferences(context, "KEY_PREFS_LOGIN", false) as Boolean
    /**
     * Renamed on the JVM because the property getter already compiles to isLoggedIn().
     */
    @JvmName("isLoggedInNow") fun isLoggedIn() = isLoggedIn

    // The callers read and write these as properties.
    const val KEY_PREFS_ID_WC = "KEY_PREFS_ID_WC"
    const val KEY_PREFS_EXP_DATE = "KEY_PREFS_EXP_DATE"
    @get:JvmName("idxNow") val idx get() = getIdx()
    /**
     * Without these JvmName renames the accessors would compile to getName()/setName(String) and
     * clash with the functions of those names declared below. Inside the object, those calls
     * resolve to the declared functions.
     */
    var name @JvmName("nameNow") get() = getName(); @JvmName("nameSet") set(v) = setName(v)
    var expDate @JvmName("expDateNow") get() = getExpDate(); @JvmName("expDateSet") set(v) = setExpDate(v)
    var coin @JvmName("coinNow") get() = getCoin(); @JvmName("coinSet") set(v) = setCoin(v)
    var avatar @JvmName("avatarNow") get() = getAvatar(); @JvmName("avatarSet") set(v) = setAvatar(v)
    /**
     * Unlike its neighbours, this getter reads the store directly through KEY_PREFS_ID_WC, the
     * same key that setIdWc writes.
     */
    var idWc: String get() = "${prefs.getPreferences(context, KEY_PREFS_ID_WC, "")}"; @JvmName("idWcSet") set(v) = setIdWc(v)
    var firstTopUp: Boolean get() = prefs.getPreferences(context, "KEY_PREFS_FIRST_TUP", false) as Boolean; @JvmName("firstTopUpSet") set(v) = setFirstTopUp(v)

    @JvmStatic
    fun getIdx(): String {
        return "${prefs.getPreferences(context, "KEY_PREFS_IDX", "")}"
    }

    fun setName(value: String) {
        prefs.setPreferences(context, "KEY_PREFS_NAME", value)
    }

    fun getName(): String {
        return "${prefs.getPreferences(context, "KEY_PREFS_NAME", "")}"
    }

    fun getExpDate(): String {
        return "${prefs.getPreferences(context, "KEY_PREFS_EXP_DATE", "")}"
    }

    fun setExpDate(value: String) {
        prefs.setPreferences(context, "KEY_PREFS_EXP_DATE", value)
    }

    fun getCoin(): String {
        return "${prefs.getPreferences(context, "KEY_PREFS_COIN", "")}"
    }

    fun setCoin(value: String) {
        prefs.setPreferences(context, "KEY_PREFS_COIN", value)
    }

    fun getAvatar(): String {
        return "${prefs.getPreferences(context, "KEY_PREFS_AVATAR", "")}"
    }

    fun setAvatar(value: String) {
        prefs.setPreferences(context, "KEY_PREFS_AVATAR", value)
    }

    val isGuideAccepted: Boolean
        get() = prefs.getPreferences(context, "KEY_PREFS_GUIDE_ACCEPT", false) as Boolean

    fun setIdWc(value: String) {
        prefs.setPreferences(context, "KEY_PREFS_ID_WC", value)
    }

    val isCheckOpenFirst: Boolean
        get() = prefs.getPreferences(context, "KEY_PREFS_CHECK_OPEN_FIRST", false) as Boolean

    fun setFirstTopUp(value: Boolean) {
        prefs.setPreferences(context, "KEY_PREFS_FIRST_TUP", value)
    }
}
