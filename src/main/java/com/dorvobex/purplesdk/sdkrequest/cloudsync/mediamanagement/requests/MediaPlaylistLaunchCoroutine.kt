/*
 * Hands a PlaylistLaunchMain built from the playlist request to launchOnMain; run suspends, so
 * callers need a coroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal class MediaPlaylistLaunchCoroutine(
    private val request: PMediaMCloudPlaylistRequest,
) {

    suspend fun run() {
        launchOnMain(
            PlaylistLaunchMain(
                request = request,
            ),
        )
    }
}
