package com.dorvobex.purplesdk.sdkrequest.requests


class AuthResultHandler(private val request: PSAuthRequest) : (Int) -> Unit {
    override fun invoke(statusCode: Int) {
        // Only status 3 succeeds, reported as 0; any other code becomes the error.
        if (statusCode == 3) request.hSuccessListener?.invoke(0)
        else request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, statusCode, it) }
    }
}
