/*
 * Delivers the reply to a login request to the listeners of the PULoginRequest passed in. A parsed
 * reply goes to the success listener with response code 1, not an HTTP status. A null parse result
 * gives error 28, a parse exception gives error 26, and onSdkError maps transport failures to 27
 * or 1.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parsing.ResponseUtils

class LoginCloudUserCallback(protected val loginRequest: PULoginRequest) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        // Null and non-String replies fail the safe cast and go straight to error code 0.
        val updateBTFirmwareResponse: String? = response as? String
        if (updateBTFirmwareResponse != null) {
            val handled = updateBTFirmwareResponse.let {
                try {
                    // A throw from extract or from the success listener is caught and reported as
                    // code 26, keeping only the message.
                    val responseString = ResponseUtils.extract(updateBTFirmwareResponse)
                    (if (responseString != null) {
                        // The trailing ?: Unit makes a missing success listener count as handled,
                        // so a parsed reply never turns into error 0.
                        this.loginRequest.hSuccessListener?.let { hSuccessListener ->
                            hSuccessListener(
                                1,
                                responseString
                            )
                        } ?: Unit
                    } else {
                        // Unlike the password callbacks, a null parse result is an error here:
                        // code 28, with no message.
                        null
                    }) ?: this.loginRequest.hErrorListener?.let { event ->
                        event(
                            PSCloudError(
                                Throwable(),
                                28
                            )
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
            // handled is null when the error listener meant to fire is missing. Execution then
            // drops through to error 0.
            if (handled != null) {
                return
            }
        }

        this.loginRequest.hErrorListener?.let {
            it(PSCloudError(Throwable(), 0))
        }
    }

    override fun onSdkError(t: Throwable) {
        // A CustomException keeps its message under code 27; other throwables become code 1.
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
