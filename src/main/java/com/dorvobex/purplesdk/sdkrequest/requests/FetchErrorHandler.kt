/*
 * Reports any thrown error to the fetch request's error listener with fixed code 1, when a
 * listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests


class FetchErrorHandler(private val request: PSFetchDataRequest) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        request.hErrorListener?.let { SdkErrorDispatcher.notifyError(error, 1, it) }
    }
}
