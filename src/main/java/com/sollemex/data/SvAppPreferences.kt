/*
 * Stores and reads typed values in one private SharedPreferences file, under the key constants
 * declared below. setPreferences chooses the editor method from the runtime type of the value.
 * getPreferences chooses the getter from the runtime type of the default it is given. A key must
 * therefore be read with a default of the same type it was written with. Strings are
 * Base64-encoded from UTF-8 bytes on write and decoded on read.
 */
package com.sollemex.data

import android.content.Context
import android.os.Build
import java.util.Base64

object SvAppPreferences {
    /**
     * Name of the single preferences file that both methods open in private mode.
     */
    private const val APP_SHARED_PREFS = "AppPreferences_Login"
    const val KEY_PREFS_AVATAR = "KEY_PREFS_AVATAR"
    const val KEY_PREFS_NAME = "KEY_PREFS_NAME"
    const val KEY_PREFS_SIGNATURE = "KEY_PREFS_SIGNATURE"
    const val KEY_PREFS_USERID = "KEY_PREFS_USERID"
    const val KEY_PREFS_TOKEN = "KEY_PERFS_TOKEN"
    const val KEY_PREFS_APP_ID = "KEY_PREFS_APP_ID"
    const val KEY_PREFS_REMEMBER_CHECK = "KEY_PREFS_REMEMBER_CHECK"
    const val KEY_PREFS_REMEMBER_USER = "KEY_PREFS_REMEMBER_USER"
    const val KEY_PREFS_REMEMBER_PASSWORD = "KEY_PREFS_REMEMBER_PASSWORD"
    const val KEY_PREFS_LOGIN = "KEY_PREFS_LOGIN"
    const val KEY_PREFS_EXP_DATE = "KEY_PREFS_EXP_DATE"
    const val KEY_PREFS_YEAR = "KEY_PREFS_YEAR"
    const val KEY_PREFS_MONTH = "KEY_PREFS_MONTH"
    const val KEY_PREFS_DAY = "KEY_PREFS_DAY"
    const val KEY_PREFS_ORIGINAL_JSON = "KEY_PREFS_ORIGINAL_JSON"
    const val KEY_PREFS_IDX = "KEY_PREFS_IDX"
    const val KEY_PREFS_DATE_FIRST_INSTALL = "KEY_PREFS_DATE_FIRST_INSTALL"
    const val KEY_PREFS_COIN = "KEY_PREFS_COIN"
    const val KEY_PREFS_FIRST_TUP = "KEY_PREFS_FIRST_TUP"
    const val KEY_PREFS_RATING_NO_THANK = "KEY_PREFS_RATING_NO_THANK"
    const val KEY_PREFS_RATING_ALREADY = "KEY_PREFS_RATING_ALREADY"
    const val KEY_PREFS_ORDER_ID = "KEY_PREFS_ORDER_ID"
    const val KEY_PREFS_ID_WC = "KEY_PREFS_ID_WC"
    const val KEY_PREFS_CHECK_CENTER = "KEY_PREFS_ORDER_ID"
    const val KEY_PREFS_COUNTDOWN_THREE_MIN = "KEY_PREFS_COUNTDOWN_THREE_MIN"
    const val KEY_PREFS_NO_ALERT_ONE_DAY = "KEY_PREFS_NO_ALERT_ONE_DAY"
    const val KEY_PREFS_CHECK_OPEN_FIRST = "KEY_PREFS_CHECK_OPEN_FIRST"
    const val KEY_PREFS_GUIDE_ACCEPT = "KEY_PREFS_GUIDE_ACCEPT"

    /**
     * Returns null when the default is not a String, Int, Boolean, Float or Long.
     */
    fun getPreferences(mContext: Context, key: String, objects: Any): Any? {
        val preferences = mContext.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE)
        if (objects is String) {
            // Strings are stored Base64-encoded; fall back to the raw value if decoding fails.
            var encodeValue = preferences.getString(key, objects)
            try {
                // java.util.Base64 exists only from API 26 (O), so older devices use the Android
                // Base64 class.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val decodedBytes = Base64.getDecoder().decode(encodeValue)
                    encodeValue = String(decodedBytes, Charsets.UTF_8)
                } else {
                    val decodedBytes =
                        android.util.Base64.decode(encodeValue, android.util.Base64.DEFAULT)
                    encodeValue = String(decodedBytes, Charsets.UTF_8)
                }
            } catch (_: Exception) {
            }
            return encodeValue
        } else if (objects is Int) {
            return preferences.getInt(key, objects)
        } else if (objects is Boolean) {
            return preferences.getBoolean(key, objects)
        } else if (objects is Float) {
            return preferences.getFloat(key, objects)
        } else if (objects is Long) {
            return preferences.getLong(key, objects)
        }
        return null
    }

    /**
     * A value of any type other than the five handled is not written, but apply() is still called
     * on the empty edit.
     */
    fun setPreferences(mContext: Context, key: String, objects: Any) {
        val editor = mContext.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE).edit()
        if (objects is String) {
            var str64: String? = null
            // Uses the same API-level split as getPreferences, so a device decodes strings with
            // the matching codec.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                str64 = Base64.getEncoder()
                    .encodeToString(objects.toString().toByteArray(Charsets.UTF_8))
            } else {
                str64 = android.util.Base64.encodeToString(
                    objects.toString().toByteArray(Charsets.UTF_8),
                    android.util.Base64.DEFAULT
                )
            }
            editor.putString(key, str64)
        } else if (objects is Int) {
            editor.putInt(key, objects)
        } else if (objects is Boolean) {
            editor.putBoolean(key, objects)
        } else if (objects is Float) {
            editor.putFloat(key, objects)
        } else if (objects is Long) {
            editor.putLong(key, objects)
        }
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // later getPreferences sees the new value immediately.
        editor.apply()
    }
}
