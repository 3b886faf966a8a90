/*
 * Takes an integer login result, logs a login event when the configuration shows a login, then
 * reports success or error to the request's listeners.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations

internal class LoginResultHandler2(
    private val loginState: PSConfigurations,
    private val request: PSLoginRequest
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        when {
            loginState.isLogin -> request.psCountlyEvent.logLoginEvent(loginState.loginType?.name)
            else -> null
        }

        // A result of 0 or a negative result goes to the error path with code 8, for example 0
        // gives error 8.
        if (result > 0) {
            request.hSuccessListener?.invoke(1)
        } else {
            request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 8, it) }
        }
    }
}
