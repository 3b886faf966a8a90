package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations

/**
 * Continues the login flow by fetching the URL unless the status is -1.
 */
class LoginWithCodeHandler(
    private val request: PSLoginRequest,
    private val loginInfo: PSConfigurations,
    private val url: String,
    private val code: String
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // Status -1 reports error 3 and stops. Any other value fetches the url, handing code and
        // url to the callback.
        if (it == -1L) {
            request.hErrorListener?.let { listener -> SdkErrorDispatcher.notifyError(null, 3, listener) }
        } else {
            request.psApiRepository.fetchUrl(Init2SdkCallback(request, loginInfo, code, url), url)
        }
    }
}
