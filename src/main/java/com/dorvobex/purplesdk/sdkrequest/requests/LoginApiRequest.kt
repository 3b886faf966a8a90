/*
 * Sends a user id and pin login through the repository, and an Init12SdkCallback holding the
 * request and configurations handles the response.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import app.api.ApiEndpoints
import okhttp3.MultipartBody

internal class LoginApiRequest(
    private val request: PSLoginRequest,
    private val config: PSConfigurations,
) : (String, String, String) -> Unit {

    // Posts the user id and pin as a multipart form.
    override fun invoke(url: String, id: String, pin: String) {
        // The form fields are named userid and pwd, and ApiEndpoints.userIdPinUrl also builds an
        // endpoint from the same url, id and pin.
        request.psApiRepository.postRequest(
            url,
            MultipartBody
                .Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userid", id)
                .addFormDataPart("pwd", pin)
                .build(),
            ApiEndpoints.userIdPinUrl(url, id, pin),
            Init12SdkCallback(request, config)
        )
    }
}
