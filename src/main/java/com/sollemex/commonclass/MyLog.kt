/*
 * Sends error messages to the Android log under this object's class name, and drops info messages.
 */
package com.sollemex.commonclass

import android.util.Log

object MyLog {
    @JvmStatic
    fun logi(message: String) {
        // Info logging is disabled.
    }

    @JvmStatic
    fun loge(message: String) {
        Log.d(javaClass.simpleName, message)
    }
}
