package com.alletec.player.utils

import android.util.Log

/**
 * The app's debug log: every call writes one line to android.util.Log, errors at ERROR and the rest
 * at DEBUG; calls without a tag use "Logger".
 */
object Logger {

    private const val DEFAULT_TAG = "Logger"

    /** The same object, for callers that go through an instance. */
    val instance: Logger
        get() = this

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun log(tag: String, message: String) = d(tag, message)

    fun debug(message: String) = d(DEFAULT_TAG, message)

    fun logDebug(message: String) = d(DEFAULT_TAG, message)

    fun logDebug(tag: String, message: String) = d(tag, message)

    fun logWithTag(tag: String, message: String) = d(tag, message)

    fun logMessage(tag: String, message: String) = d(tag, message)

    fun logError(message: String) = e(DEFAULT_TAG, message)

    fun logError(tag: String, message: String) = e(tag, message)

    fun logErrorWithTag(tag: String, message: String) = e(tag, message)
}
