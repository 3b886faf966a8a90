/*
 * Turns the login reply into listener calls. A String response is taken as the token and goes to
 * the success listener with code 1. A non-String response goes to the error listener with code 0,
 * and errors are mapped by exception type.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexception.UnAuthorizedException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal class LoginCallback(private var request: PMediaMCloudLoginRequest) : SdkResponseCallback {
    override fun onSdkError(t: Throwable) {
        // when takes the first matching branch, so a throwable that is both a CustomException and
        // an UnAuthorizedException is reported as 27. UnAuthorizedException gets 30, and anything
        // else gets 1 with no message.
        when (t) {
            is CustomException -> {
                request.hErrorListener?.invoke(
                    PSCloudError(
                        t,
                        27,
                        t.message
                    )
                )
            }
            is UnAuthorizedException -> {
                request.hErrorListener?.invoke(
                    PSCloudError(
                        t,
                        30,
                        t.message
                    )
                )
            }
            else -> {
                request.hErrorListener?.invoke(PSCloudError(t, 1))
            }
        }
    }

    override fun onSdkToken(token: String) {}

    override fun onSdkResponse(response: Any?) {
        // as? yields null for a null or non-String response, which sends it to the code 0 branch.
        when (val token = response as? String) {
            null -> request.hErrorListener?.invoke(
                PSCloudError(
                    Throwable(),
                    0
                )
            )
            else -> {
                // With no success listener set, the error listener is told instead
                request.hSuccessListener?.invoke(1, token)
                    ?: request.hErrorListener?.invoke(
                        PSCloudError(
                            Throwable(),
                            0
                        )
                    )
            }
        }
    }
}
