/*
 * Maps a login result: 1 reports success status 4 with the configuration through
 * successListenerCall, and any other value becomes the error code for the error listener, if one
 * is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations

internal class LoginResultHandler3(
    private val loginRequest: PSLoginRequest,
    private val config: PSConfigurations
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == 1) {
            loginRequest.successListenerCall(
                4,
                config
            )
        } else {
            loginRequest.hErrorListener?.let {
                SdkErrorDispatcher.notifyError(null, result, it)
            }
        }
    }
}
