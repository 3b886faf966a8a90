package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import callback.ErrorCallback
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import parsing.ResponseUtils

/**
 *  `DeleteScheduledRecordingCallback` handles the response from the RecordingRepository after attempting to delete
 *  a scheduled cloud recording.
 *
 * @param request The original `PSRecordingRequest` instance that initiated the operation.
 * This is used to send the final success or error result back to the SDK user.
 */
internal class DeleteScheduledRecordingCallback(private val request: PSRecordingRequest) : ErrorCallback {

    override suspend fun onSdkError(t: Throwable) {
        // A CustomException keeps its own message under code 27; any other throwable is reported
        // as code 1 with no explicit message.
        when (t) {
            is CustomException -> {
                // Custom SDK errors, e.g., validation or logic errors from the SDK.
                request.sendErrorResponse(
                    PSCloudError(
                        t, 27, t.message
                    )
                )
            }

            else -> {
                // Any other failure.
                request.sendErrorResponse(
                    PSCloudError(t, 1)
                )
            }
        }
    }

    override suspend fun onSdkResponse(response: Any?) {
        // This path always reports success: a null or non-string response gives "", and a failure
        // in extractMessage gives that exception's message or "".
        val message = try {
            (response as? String)?.let {
                ResponseUtils.extractMessage(it)
            } ?: ""
        } catch (e: Exception) {
            e.localizedMessage ?: ""
        }
        request.sendSuccessResponse(message)
    }
}
