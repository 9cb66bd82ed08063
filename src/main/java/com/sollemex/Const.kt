package com.sollemex

import android.util.Log

object Const {
    /** True while the home screen has been started in this process. */
    var active = false

    /**
     * Every message is written at debug level under the caller's tag.
     */
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
