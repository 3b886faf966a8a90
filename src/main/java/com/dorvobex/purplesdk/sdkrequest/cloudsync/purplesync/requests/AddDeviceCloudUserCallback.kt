/*
 * Relays SDK outcomes into the given PUDeviceRequest. Responses pass through unchanged with code
 * 200, and failures become PSCloudError values delivered through its error path.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class AddDeviceCloudUserCallback(private val deviceRequest: PUDeviceRequest) : SdkCallback {
    override fun onSdkToken(token: String) {}

    override fun onSdkError(throwable: Throwable) {
        // Code 27 carries the CustomException's message. Every other throwable maps to code 1
        // without errorMsg.
        if (throwable is CustomException) {
            deviceRequest.sendErrorResponse(
                PSCloudError(
                    throwable,
                    27,
                    errorMsg = throwable.message
                )
            )
        } else {
            deviceRequest.sendErrorResponse(PSCloudError(throwable, 1))
        }
    }

    override fun onSdkResponse(response: Any?) {
        deviceRequest.sendSuccessResponse(200, response)
    }
}
