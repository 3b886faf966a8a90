/*
 * Turns a parse result into a callback: 0 reports error code 8, -1 reports error code 15, and
 * every other value reports success status 1. Errors are dropped when no error listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class ParseDataResultHandler2(private val parseRequest: PSParseDataRequest) : (Int) -> Unit {
    override fun invoke(parseResult: Int) {
        when (parseResult) {
            0 -> {
                parseRequest.hErrorListener?.let {
                    SdkErrorDispatcher.notifyError(null, 8, it)
                }
            }
            -1 -> {
                parseRequest.hErrorListener?.let {
                    SdkErrorDispatcher.notifyError(null, 15, it)
                }
            }
            else -> {
                parseRequest.hSuccessListener?.invoke(1)
            }
        }
    }
}
