/*
 * Forwards the profile name, ids, uid and message unchanged to SaveProfileCoroutine2 and starts it
 * through launchOnMain; the given scope is not used.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

class LoginOnMainCoroutine(
    val request: PMediaMCloudLoginRequest,
    val profileName: String,
    val profileId: String,
    val profileUid: Long,
    val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        launchOnMain(SaveProfileCoroutine2(request, profileName, profileId, profileUid, message))
    }
}
