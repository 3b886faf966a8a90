/*
 * Reports that recording cloud sync is inactive by sending the request a PSCloudError with code
 * 33, and the same text as exception and message.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal suspend fun sendRecordingNotActivatedError(request: PSRecordingRequest) {
    val error = PSCloudError(
        IllegalStateException(
            "Recording cloud sync is not activated"
        ),
        33,
        "Recording cloud sync is not activated"
    )
    request.sendErrorResponse(error)
}
