/*
 * Maps a login result code to one of three outcomes: error 7, a DNS code mode call, or success
 * code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations

/**
 * Request of PSLoginRequest - checks the login result against the profile and the app mode
 */
class LoginModeCheckHandler(private val request: PSLoginRequest, private val listener: PSConfigurations) : (Int) -> Unit {
    override fun invoke(code: Int) {
        handleModeResult(code)
    }

    private fun handleModeResult(code: Int) {
        if (code == 1) {
            when {
                // Expiry is checked first, so an expired config with Universal mode still reports
                // error 7.
                request.psData.configModel.isExpired -> {
                    request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 7, it) }
                }
                // The match ignores case, so universal also counts. The login code is appended to
                // app_mode_universal, so a prefix "ab" with code "123" gives "ab123".
                request.psData.configModel.app_mode.equals("Universal", true) -> {
                    request.callDNSCodeModeApi(request.psData.configModel.app_mode_universal + listener.loginCode, listener)
                }
                else -> request.successListenerCall(1, listener)
            }
        } else {
            request.hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 7, it) }
        }
    }
}
