/*
 * Runs SendErrorSuspend for the given throwable through launchOnMain, cast to the suspend block
 * type that launchOnMain accepts.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

internal suspend fun PMediaMCloudPlaylistRequest.errorOnMainCoroutine(issue: Throwable) {
    launchOnMain(SendErrorSuspend(this, issue, null) as suspend CoroutineScope.() -> Unit)
}
