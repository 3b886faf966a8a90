/*
 * Posts a user id and pin as a multipart form to the given URL, handing the reply to an
 * Init14SdkCallback built from the request and listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.api.ApiEndpoints
import app.config2.PSConfigurations
import okhttp3.MultipartBody

internal class PerformLogin(
    private val request: PSLoginRequest,
    private val listener: PSConfigurations
) : (String, String, String) -> Unit {
    override fun invoke(url: String, userId: String, pin: String) {
        val psApiRepository = request.psApiRepository
        // Form fields are named userid and pwd.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userid", userId).addFormDataPart("pwd", pin).build()
        psApiRepository.postRequest(url, body, ApiEndpoints.userIdPinUrl(url, userId, pin), Init14SdkCallback(request, listener))
    }
}
