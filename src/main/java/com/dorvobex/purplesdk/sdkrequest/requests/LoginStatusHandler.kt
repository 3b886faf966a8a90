package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations

/**
 * Handles the result of the login status check.
 *
 * - If the status is -1, notifies the error listener.
 * - Otherwise, connects with the login info.
 */
class LoginStatusHandler(
    private val loginInfo: PSConfigurations,
    private val request: PSLoginRequest
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // Status -1 fails with code 35 when a playlist update was requested, else code 3. Any
        // other value, including 0, goes on to connect.
        if (it == -1L) {
            if (loginInfo.updatePlaylist) {
                request.hErrorListener?.let { listener -> SdkErrorDispatcher.notifyError(null, 35, listener) }
            } else {
                request.hErrorListener?.let { listener -> SdkErrorDispatcher.notifyError(null, 3, listener) }
            }
        } else {
            request.psApiRepository.connect(loginInfo, InitSdkCallback(loginInfo, request))
        }
    }
}
