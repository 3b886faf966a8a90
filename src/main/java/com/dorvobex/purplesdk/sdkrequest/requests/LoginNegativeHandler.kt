/*
 * Treats -1 as the signal to report success code 2 to the listener. Any other value is passed on
 * unchanged as the error code, and nothing is reported when hErrorListener is null.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations

/**
 * Request of PSLoginRequest - Login negative handler
 */
class LoginNegativeHandler(private val request: PSLoginRequest, private val listener: PSConfigurations) : (Int) -> Unit {

    override fun invoke(retryErrorCallInt: Int) {
        if (retryErrorCallInt == -1) {
            request.successListenerCall(2, listener)
        } else {
            request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, retryErrorCallInt, it) }
        }
    }
}
