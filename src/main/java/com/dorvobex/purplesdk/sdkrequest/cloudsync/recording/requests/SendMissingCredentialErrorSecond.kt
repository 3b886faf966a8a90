/*
 * Sends the request a missing-credential PSCloudError with code 6, and uses one text for both the
 * exception and the message.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal suspend fun sendMissingCredentialErrorSecond(request: PSRecordingRequest) {
    val error = PSCloudError(
        IllegalStateException("Do not forget to pass required credential"),
        6,
        "Do not forget to pass required credential",
    )
    request.sendErrorResponse(error)
}
