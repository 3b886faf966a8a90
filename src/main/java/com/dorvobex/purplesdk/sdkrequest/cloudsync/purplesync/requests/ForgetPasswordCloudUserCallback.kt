/*
 * Delivers the reply to a forgot-password request to the listeners of the PULoginRequest passed
 * in. A String reply that parses without throwing ends as success with HTTP 200, carrying the
 * parsed text or an empty string. A parse exception is error 26, a non-String reply is error 0,
 * and onSdkError yields 27 or 1.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parsing.ResponseUtils
import javax.net.ssl.HttpsURLConnection

class ForgetPasswordCloudUserCallback(protected val loginRequest: PULoginRequest) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // The safe cast makes any reply that is not a String, null included, skip straight to
        // error code 0.
        val updateBTFirmwareResponse: String? = response as? String
        if (updateBTFirmwareResponse != null) {
            val handled = updateBTFirmwareResponse.let {
                try {
                    // Exceptions from extract or from the listener call are caught and passed on
                    // as code 26; e itself is dropped and only its localized message is kept.
                    val responseString = ResponseUtils.extract(it)
                    (if (responseString != null) {
                        this.loginRequest.hSuccessListener?.let { hSuccessListener ->
                            hSuccessListener(
                                HttpsURLConnection.HTTP_OK,
                                responseString
                            )
                        }
                    } else {
                        // A null parse result does not fail the request; the elvis reports success
                        // with an empty string.
                        null
                    }) ?: this.loginRequest.hSuccessListener?.let { hSuccessListener ->
                        hSuccessListener(
                            HttpsURLConnection.HTTP_OK,
                            ""
                        )
                    }
                } catch (e: Exception) {
                    this.loginRequest.hErrorListener?.let { event ->
                        event(
                            PSCloudError(
                                Throwable(e.localizedMessage),
                                26,
                                e.localizedMessage
                            )
                        )
                    }
                }
            }
            // Getting past this check means the needed listener was missing, so error code 0 is
            // offered to the error listener.
            if (handled != null) {
                return
            }
        }

        this.loginRequest.hErrorListener?.let { event ->
            event(
                PSCloudError(
                    Throwable(),
                    0
                )
            )
        }
    }

    override fun onSdkError(t: Throwable) {
        // CustomException maps to code 27 with its message; all other throwables map to code 1.
        if(t is CustomException){
            this.loginRequest.hErrorListener?.let { event ->
                event(
                    PSCloudError(
                        t,
                        27,
                        t.message
                    )
                )
            }
        }else{
            this.loginRequest.hErrorListener?.let { event ->
                event(
                    PSCloudError(
                        t,
                        1
                    )
                )
            }
        }

    }

    override fun onSdkToken(token: String) {
        // Token updates are not used by this request
    }
}
