/*
 * Runs PlaylistMainBlock for this request through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun PMediaMCloudPlaylistRequest.`playlistMainLaunchCoroutine`() {
    launchOnMain(PlaylistMainBlock(this))
}
