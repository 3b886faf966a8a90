/*
 * Sends any thrown error to the error dispatcher with fixed code 1, but only when the request has
 * an error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests


class FetchFailureHandler(private val request: PSFetchDataRequest) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        request.hErrorListener?.let { SdkErrorDispatcher.notifyError(error, 1, it) }
    }
}
