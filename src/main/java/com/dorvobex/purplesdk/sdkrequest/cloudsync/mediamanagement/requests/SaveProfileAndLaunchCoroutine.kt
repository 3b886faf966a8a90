/*
 * Inserts a user profile row inside a Room transaction and suspends until it finishes, then passes
 * the name to ProfileSavedMainBlock through launchOnMain. If the insert throws, that block never
 * runs.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.database.dao.InsertStringsCall
import dao.UserProfileDaoImpl

suspend fun PMediaMCloudLoginRequest.`saveProfileAndLaunchCoroutine`(
    id: String,
    title: String,
    connectionId: Long,
    name: String,
) {
    with(psDatabase.userProfileDao() as UserProfileDaoImpl) {
        CoroutinesRoom.execute(database, true, InsertStringsCall(this, id, title, connectionId))
    }
    launchOnMain(ProfileSavedMainBlock(this, name))
}
