/*
 * Passes fetch errors to the request's error listener with code 1; with no listener, nothing
 * happens.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class FetchErrorHandler2(private val request: PSFetchDataRequest) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        request.hErrorListener?.let { listener ->
            SdkErrorDispatcher.notifyError(error, 1, listener)
        }
    }
}
