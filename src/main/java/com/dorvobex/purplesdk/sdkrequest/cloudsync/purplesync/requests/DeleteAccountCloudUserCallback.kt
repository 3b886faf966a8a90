/*
 * Maps the reply to an account deletion onto the success and error listeners of the given
 * PULoginRequest. A String reply that parses without throwing is a success with HTTP 200, whether
 * or not extract returns text. Transport failures go through onSdkError as codes 27 or 1, and
 * tokens are ignored.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parsing.ResponseUtils
import javax.net.ssl.HttpsURLConnection

class DeleteAccountCloudUserCallback(protected val loginRequest: PULoginRequest) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // Null or non-String replies fail the cast, skip parsing and end in error code 0.
        val updateBTFirmwareResponse: String? = response as? String
        if (updateBTFirmwareResponse != null) {
            val handled = updateBTFirmwareResponse.let {
                try {
                    // The try also covers the success listener call, so an exception thrown by the
                    // listener is reported as code 26 with its localized message.
                    val responseString = ResponseUtils.extract(it)
                    (if (responseString != null) {
                        this.loginRequest.hSuccessListener?.let { hSuccessListener ->
                            hSuccessListener(
                                HttpsURLConnection.HTTP_OK,
                                responseString
                            )
                        }
                    } else {
                        // When extract returns null, the elvis sends success with 200 and an empty
                        // body.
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
            // Null here means no listener was set for the chosen outcome; the code then falls
            // through and offers error 0 to the error listener.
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
        // Only a CustomException forwards its message, as code 27; every other throwable goes out
        // as code 1.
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
