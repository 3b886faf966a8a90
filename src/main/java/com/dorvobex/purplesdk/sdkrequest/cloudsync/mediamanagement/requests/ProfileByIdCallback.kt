/*
 * Reports the reply to a get-profile-by-id request. A CustomException maps to code 27 with its
 * message, and any other error maps to code 1. A String response goes to the success listener,
 * parsed when ResponseUtils.parseResponse yields a value.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdknums.PSSuccessCode
import parsing.ResponseUtils

internal class ProfileByIdCallback(private var request: PMediaMCloudLoginRequest) : SdkResponseCallback {
    override fun onSdkError(t: Throwable) {
        if (t is CustomException) {
            request.hErrorListener?.invoke(
                PSCloudError(
                    t,
                    27,
                    t.message
                )
            )
        } else {
            request.hErrorListener?.invoke(PSCloudError(t, 1))
        }
    }

    override fun onSdkToken(token: String) {}

    override fun onSdkResponse(response: Any?) {
        // A null or non-String response is reported as code 0.
        when (val message = response as? String) {
            null -> request.hErrorListener?.invoke(
                PSCloudError(
                    Throwable(),
                    0
                )
            )
            else -> {
                // With no success listener set, the error listener is told instead
                try {
                    // Example: when parseResponse returns null, a set success listener gets the
                    // raw string with SUCCESS_OK. When parseResponse throws, the error listener
                    // gets code 26 with the exception's localized message.
                    ResponseUtils.parseResponse(message)?.let { parsed ->
                        request.hSuccessListener?.invoke(PSSuccessCode.SUCCESS_OK, parsed)
                    } ?: request.hSuccessListener?.invoke(PSSuccessCode.SUCCESS_OK, message)
                } catch (e: Exception) {
                    request.hErrorListener?.invoke(
                        PSCloudError(
                            Throwable(e.localizedMessage),
                            26,
                            e.localizedMessage
                        )
                    )
                } ?: request.hErrorListener?.invoke(
                    PSCloudError(
                        Throwable(),
                        0
                    )
                )
            }
        }
    }
}
