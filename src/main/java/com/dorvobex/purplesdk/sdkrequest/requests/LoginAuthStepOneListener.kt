/*
 * Turns a numeric auth result into a callback. A value of 1 calls successListenerCall with step 1,
 * and any other value becomes the error code, for example notifyError(null, 0, listener).
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations

internal class LoginAuthStepOneListener(
    private val psLoginRequest: PSLoginRequest,
    private val loginData: PSConfigurations,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        if (value == 1) {
            psLoginRequest.successListenerCall(1, loginData)
        } else {
            val myErrorListener = psLoginRequest.hErrorListener
            if (myErrorListener != null) {
                SdkErrorDispatcher.notifyError(null, value, myErrorListener)
            }
        }
    }
}
