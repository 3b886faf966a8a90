/*
 * Hands this request to ActiveProfileSyncOnMain and runs it through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun PMediaMCloudPlaylistRequest.activeProfileSyncCoroutine() {
    launchOnMain(ActiveProfileSyncOnMain(this))
}
