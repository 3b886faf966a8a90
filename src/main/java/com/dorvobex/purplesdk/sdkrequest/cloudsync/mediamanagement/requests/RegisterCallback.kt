/*
 * Reports the registration reply. A CustomException maps to code 27 with its message, and any
 * other error to code 1. A String response must parse to a non-null value, which then goes to the
 * success listener with SUCCESS_REGISTER.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdknums.PSSuccessCode
import com.dorvobex.purplesdk.sdknums.PSErrorCode
import parsing.ResponseUtils

internal class RegisterCallback(private var request: PMediaMCloudLoginRequest) : SdkResponseCallback {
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
        // A null or non-String response gives ERROR_NULL_RESPONSE_FROM_API.
        when (val message = response as? String) {
            null -> request.hErrorListener?.invoke(
                PSCloudError(
                    Throwable(),
                    PSErrorCode.ERROR_NULL_RESPONSE_FROM_API
                )
            )
            else -> {
                try {
                    // let returns null both when parsing yields null and when no success listener
                    // is set, so either case reaches the error listener as
                    // ERROR_ERROR_MESSAGE_NOT_FOUND. Unlike ProfileByIdCallback, there is no
                    // fallback to the raw string.
                    ResponseUtils.parseResponse(message)?.let { value ->
                        request.hSuccessListener?.invoke(PSSuccessCode.SUCCESS_REGISTER, value)
                    } ?: request.hErrorListener?.invoke(
                        PSCloudError(
                            Throwable(),
                            PSErrorCode.ERROR_ERROR_MESSAGE_NOT_FOUND
                        )
                    )
                } catch (e: Exception) {
                    // A parse exception becomes ERROR_RESPONSE_PARSING_EXCEPTION, carrying its
                    // localized message.
                    request.hErrorListener?.invoke(
                        PSCloudError(
                            Throwable(e.localizedMessage),
                            PSErrorCode.ERROR_RESPONSE_PARSING_EXCEPTION,
                            e.localizedMessage
                        )
                    )
                }
            }
        }
    }
}
