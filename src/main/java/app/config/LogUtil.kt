package app.config

import com.sollemex.data.SvConst

// Logs prefix + suffix under the given tag; value and valueName are not used
fun logMessage(value: String, valueName: String, prefix: String, suffix: String, c: SvConst, tag: String) {
    // The log line is the prefix followed directly by the suffix, with no separator between them.
    val logStr = StringBuilder().append(prefix).append(suffix)
    val logText = logStr.toString()
    c.loge(tag, logText)
}

/** The callers' names for logMessage; the suffix may be null (a failure without a message). */
object LogUtil {
    fun log(value: String, valueName: String, prefix: String, suffix: String?, c: SvConst, tag: String) =
        logMessage(value, valueName, prefix, "$suffix", c, tag)

    fun logError(value: String, valueName: String, prefix: String, suffix: String?, c: SvConst, tag: String) =
        logMessage(value, valueName, prefix, "$suffix", c, tag)

    fun logFailure(value: String, valueName: String, prefix: String, suffix: String?, c: SvConst, tag: String) =
        logMessage(value, valueName, prefix, "$suffix", c, tag)

    fun logMessage(tag: String, prefix: String, suffix: String?, c: SvConst) = app.config.logMessage(tag, "", prefix, "$suffix", c, tag)
}
