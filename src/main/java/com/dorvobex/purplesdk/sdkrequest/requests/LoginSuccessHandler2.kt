/*
 * Maps a status: 1 reports success status 1 through successListenerCall, and any other value is
 * replaced by error code 7 for the error listener, if one is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations

internal class LoginSuccessHandler2(
    private val loginRequest: PSLoginRequest,
    private val config: PSConfigurations
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (status == 1) {
            loginRequest.successListenerCall(
                1,
                config
            )
        } else {
            loginRequest.hErrorListener?.let {
                SdkErrorDispatcher.notifyError(null, 7, it)
            }
        }
    }
}
