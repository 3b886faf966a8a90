/*
 * Sends a request's successful result to its listener on the main thread, passing null as the
 * response's third argument. The cast lets launchOnMain accept it as a coroutine block.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

class ShowResultOnMain(
    private val request: PMediaMCloudPlaylistRequest, private val result: Any
) {
    suspend operator fun invoke() {
        launchOnMain(SendSuccessResponse(request, result, null) as suspend CoroutineScope.() -> Unit)
    }
}
