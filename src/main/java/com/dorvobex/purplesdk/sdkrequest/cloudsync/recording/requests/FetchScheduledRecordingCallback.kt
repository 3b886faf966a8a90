package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import callback.ErrorCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.recording.GetRecordingResponse

/**
 *  `FetchScheduledRecordingCallback` handles responses from the RecordingRepository when
 *  fetching a paginated list of scheduled recordings.
 *
 * @param request The original `PSRecordingRequest` instance that initiated the operation.
 * This is used to send the final success or error result back to the SDK user.
 */
internal class FetchScheduledRecordingCallback(private val request: PSRecordingRequest) : ErrorCallback {

    override suspend fun onSdkError(t: Throwable) {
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
        // A null response is an error with code 24, never a success.
        if (response == null) {
            request.sendErrorResponse(
                PSCloudError(CustomException(), 24, "Data parsing Exception")
            )
            return
        }

        // Any exception here becomes code 25, including one thrown by sendSuccessResponse after
        // parsing succeeded.
        try {
            // Any non-null response is parsed from its toString() text, so it must render as JSON
            // matching GetRecordingResponse.
            val jsonString = response.toString()
            val recordingResponse = Gson().fromJson(jsonString, GetRecordingResponse::class.java)
            request.sendSuccessResponse(recordingResponse)
        } catch (e: Exception) {
            e.localizedMessage
            request.sendErrorResponse(
                PSCloudError(CustomException(), 25, "Data parsing Exception")
            )
        }
    }
}
