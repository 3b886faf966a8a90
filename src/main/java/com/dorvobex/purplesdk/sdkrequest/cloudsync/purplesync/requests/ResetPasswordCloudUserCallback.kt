/*
 * Hands the reply to a password reset to the success and error listeners of the given
 * PULoginRequest. A String reply that parses without throwing is a success with HTTP 200, with the
 * parsed text or an empty string. Parse exceptions become error 26, non-String replies error 0,
 * and onSdkError covers transport failures with 27 or 1.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parsing.ResponseUtils
import javax.net.ssl.HttpsURLConnection

class ResetPasswordCloudUserCallback(protected val loginRequest: PULoginRequest) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // Any reply that is not a String, including null, fails the safe cast and skips to error
        // code 0.
        val updateBTFirmwareResponse: String? = response as? String
        if (updateBTFirmwareResponse != null) {
            val handled = updateBTFirmwareResponse.let {
                try {
                    // Exceptions from extract, or from the success listener itself, are caught and
                    // reported as code 26; the new Throwable carries only the localized message of
                    // e.
                    val responseString = ResponseUtils.extract(it)
                    (if (responseString != null) {
                        this.loginRequest.hSuccessListener?.let { hSuccessListener ->
                            hSuccessListener(
                                HttpsURLConnection.HTTP_OK,
                                responseString
                            )
                        }
                    } else {
                        // A null extraction is treated as success: the elvis passes 200 and an
                        // empty string.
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
            // handled is null only if the listener for the chosen outcome was unset; execution
            // then falls through to error 0.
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
        // A CustomException is reported as code 27 with its message; anything else is code 1.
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
