/*
 * Notifies playlist listeners of a limit error on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun launchPlaylistOnMain(playlistRequest: PUPlaylistRequest) {
    launchOnMain { PlaylistLimitErrorNotifier(playlistRequest, null).invoke(this, null) }
}
