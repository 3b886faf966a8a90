package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

/**
 * Reports the captured error on the main thread.
 */
class ShowErrorOnMainCoroutine(
    private val request: PMediaMCloudPlaylistRequest,
    private val error: Throwable
) {
    suspend operator fun invoke() {
        // Error reporting must run on the main thread.
        launchOnMain(ShowErrorOnMainBlock(request, error))
    }
}
