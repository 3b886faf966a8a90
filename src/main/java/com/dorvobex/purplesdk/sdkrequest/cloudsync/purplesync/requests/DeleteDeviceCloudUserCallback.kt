/*
 * Relays SDK outcomes into a PUDeviceRequest, accepting a response only if it is a String that
 * ResponseUtils.parse maps to a non-null value. The success listener then gets the raw string, not
 * the parsed value.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callback.SdkCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parsing.ResponseUtils

class DeleteDeviceCloudUserCallback(private val deviceRequest: PUDeviceRequest) : SdkCallback {

    override fun onSdkToken(token: String) {}

    override fun onSdkError(throwable: Throwable) {
        if (throwable is CustomException) {
            deviceRequest.sendErrorResponse(
                PSCloudError(throwable, 27, errorMsg = throwable.message)
            )
        } else {
            deviceRequest.sendErrorResponse(PSCloudError(throwable, 1))
        }
    }

    /**
     * The elvis branch runs only for a null or non-String response, because the let block
     * otherwise yields Unit. That case sends code 0.
     */
    override fun onSdkResponse(response: Any?) {
        (response as? String)?.let {
            // A null parse result sends code 28. Any exception, including one thrown by the
            // success listener inside this try, sends code 26 with its localized message.
            try {
                val json = ResponseUtils.parse(it)

                if (json != null) {
                    deviceRequest.sendSuccessResponse(
                        200, response
                    )
                } else {
                    deviceRequest.sendErrorResponse(
                        PSCloudError(Throwable(), 28)
                    )
                }
            } catch (e: Exception) {
                deviceRequest.sendErrorResponse(
                    PSCloudError(
                        Throwable(e.localizedMessage),
                        26,
                        errorMsg = e.localizedMessage
                    )
                )
            }
        } ?: deviceRequest.sendErrorResponse(PSCloudError(Throwable(), 0))
    }
}
