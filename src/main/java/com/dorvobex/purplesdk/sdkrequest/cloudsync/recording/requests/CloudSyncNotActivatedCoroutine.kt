/*
 * Suspending action that fails a recording request right away by sending it a PSCloudError, code
 * 33, saying recording cloud sync is not activated.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal class CloudSyncNotActivatedCoroutine(private val request: PSRecordingRequest) {

  suspend operator fun invoke() {
    val exception = IllegalStateException("Recording cloud sync is not activated")
    request.sendErrorResponse(
        PSCloudError(exception, 33,
            "Recording cloud sync is not activated"))
  }
}
