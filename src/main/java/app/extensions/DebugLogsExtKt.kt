/*
 * Holds two helpers. The visibility switch hides with GONE, so the view frees its layout space.
 * The logging helper builds one message from the prefix and value for every level.
 */
package app.extensions

import android.util.Log
import android.view.View

fun View.setViewHidden(isHidden: Boolean) {
    visibility = if (isHidden) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

fun logMessage(
    value: Any?,
    tag: String = "DEBUG_LOG",
    additionalMsg: String = "",
    logType: LogLevel = LogLevel.DebugLevel
) {
    // Only the fallback level actually writes to the log.
    if (logType == LogLevel.DebugLevel) {
        "$additionalMsg$value"
    } else if (logType == LogLevel.ErrorLevel) {
        "$additionalMsg$value"
    } else if (logType == LogLevel.InfoLevel) {
        "$additionalMsg$value"
    } else if (logType == LogLevel.WarningLevel) {
        "$additionalMsg$value"
    } else {
        Log.wtf(tag, "$additionalMsg$value")
    }
}
