/*
 * Posts the login code to the destination url as a single form field named code. It passes null as
 * the third argument and an Init16SdkCallback, built from the same request and listener, as the
 * callback.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import okhttp3.MultipartBody

/**
 * Submits the login code to the given url as a multipart form
 */
class LoginCodeSubmitter(private val request: PSLoginRequest, private val listener: PSConfigurations) : (String, String) -> Unit {
    override fun invoke(destinationUrl: String, loginCode: String) {
        request.psApiRepository.postRequest(
            destinationUrl,
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", loginCode).build(),
            null,
            Init16SdkCallback(request, listener)
        )
    }
}
