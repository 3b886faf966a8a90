/*
 * Runs UpdateRefreshCallable with the profile name, id and uid against the profile database, then
 * starts ProfileUpdatedMainCoroutine with the message.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.database.dao.UpdateRefreshCallable
import dao.UserProfileDao_Impl
import kotlinx.coroutines.CoroutineScope

class SaveProfileLoginCoroutine(
    val request: PMediaMCloudLoginRequest,
    val profileName: String,
    val profileId: String,
    val profileUid: Long,
    val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = request.psDatabase.userProfileDao() as UserProfileDao_Impl
        // Runs the profile update inside a Room transaction before notifying on the main thread
        CoroutinesRoom.execute(dao.__db, true, UpdateRefreshCallable(dao, profileName, profileId, profileUid))
        // Reached only after execute returns, so the notification follows the write; an exception
        // from execute skips it.
        launchOnMain(ProfileUpdatedMainCoroutine(request, message))
    }
}
