package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun PMediaMCloudPlaylistRequest.errorOnMainCoroutine(issue: Throwable) {
    // The issue is reported through SendErrorSuspend, started via launchOnMain.
    launchOnMain(SendErrorSuspend(this, issue))
}
