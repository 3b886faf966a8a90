/*
 * Handles the reply to an access-profile request. A successful AccessProfileModel is written to
 * the local profile table and then handed to the success listener. A CustomException reaches the
 * error listener as code 27 with its message, and any other throwable as code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdknums.PSSuccessCode

internal class AccessProfileResponseCallback(private var request: PMediaMCloudLoginRequest) : SdkResponseCallback {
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
        // store it to device
        request.updateLocalUserProfile(response as AccessProfileModel)
        // The listener is called right after updateLocalUserProfile launches its write, without
        // waiting for that IO coroutine to finish.
        request.hSuccessListener?.invoke(PSSuccessCode.SUCCESS_OK, response)
    }
}
