/*
 * Suspending action with the same effect as CloudSyncNotActivatedCoroutine: it sends the request a
 * PSCloudError, code 33, saying recording cloud sync is not activated.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal class CloudSyncNotActivatedErrorCoroutine(
    private val request: PSRecordingRequest) {

  suspend operator fun invoke() {
    val exception = IllegalStateException("Recording cloud sync is not activated")
    request.sendErrorResponse(
        PSCloudError(exception, 33,
            "Recording cloud sync is not activated"))
  }
}
