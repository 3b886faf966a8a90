package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [SendInvalidJsonError] for the request on the main thread.
 */
class DispatchOnMainCoroutine(
    private val request: PMediaMCloudPlaylistRequest
) {
    suspend operator fun invoke() {
        // The invalid JSON error is always raised on the main thread.
        launchOnMain(SendInvalidJsonError(request, null) as suspend CoroutineScope.() -> Unit)
    }
}
