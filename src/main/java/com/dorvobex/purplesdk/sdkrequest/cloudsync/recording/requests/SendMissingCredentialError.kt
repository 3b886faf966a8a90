/*
 * Reports a missing credential through the request's error response as a PSCloudError with code 6,
 * whose exception and message share the same text.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal suspend fun sendMissingCredentialError(request: PSRecordingRequest) {
    val error = PSCloudError(
        IllegalStateException("Do not forget to pass required credential"),
        6,
        "Do not forget to pass required credential",
    )
    request.sendErrorResponse(error)
}
