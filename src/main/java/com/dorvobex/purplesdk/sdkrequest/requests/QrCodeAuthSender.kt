/*
 * Posts a QR code as the form field "code" in a multipart body to the given URL, and
 * AuthResponseCallback handles the reply with the same request and configuration.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.PSConfigurations
import okhttp3.MultipartBody

internal class QrCodeAuthSender(
    private val request: PSAuthRequest,
    private val config: PSConfigurations
) : (String, String) -> Unit {
    override fun invoke(url: String, qrCode: String) {
        request.psApiRepository.postRequest(
            url,
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", qrCode)
                .build(),
            null,
            AuthResponseCallback(request, config)
        )
    }
}
