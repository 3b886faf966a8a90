/*
 * Sends a fetch failure to the request's error listener with code 1. It does nothing when no
 * listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

/**
 * Handles error when fetching data.
 */
class FetchDataErrorHandler(private val request: PSFetchDataRequest) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        request.hErrorListener?.let { listener -> SdkErrorDispatcher.notifyError(throwable, 1, listener) }
    }
}
