/*
 * Reports success code 1 only for result 1. Every other result is passed on as the error code, so
 * 5 becomes error 5, and nothing is reported when hErrorListener is null.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations

/**
 * Request of PSLoginRequest - Login success handler
 */
class LoginSuccessHandler(private val request: PSLoginRequest, private val listener: PSConfigurations) : (Int) -> Unit {

    override fun invoke(resultCode: Int) {
        if (resultCode == 1) {
            request.successListenerCall(1, listener)
        } else {
            request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, resultCode, it) }
        }
    }
}
