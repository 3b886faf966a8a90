/*
 * Posts the code as a multipart form field named "code" to the given URL. It passes null as the
 * third argument and lets Init20SdkCallback handle the response.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import okhttp3.MultipartBody

class QrCodeLoginAction(
    private val request: PSLoginRequest,
    private val config: PSConfigurations
) : (String, String) -> Unit {
    override fun invoke(url: String, code: String) {
        request.psApiRepository.postRequest(
            url,
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("code", code).build(),
            null,
            Init20SdkCallback(request, config)
        )
    }
}
