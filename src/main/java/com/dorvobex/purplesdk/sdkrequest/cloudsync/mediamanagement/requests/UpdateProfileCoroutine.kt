/*
 * Writes new pins for the profile row with the given uid in a Room transaction, then reloads and
 * caches the active profile through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import app.database.dao.CloudDaoImpl
import app.database.dao.UpdateFileInfoCallable

internal suspend fun PMediaMCloudLoginRequest.updateProfileCoroutine(
    pin: String,
    parentalPin: String,
    uid: Long,
    profileName: String
) {
    psDatabase.userProfileDao().let { dao ->
        val daoImpl = dao as CloudDaoImpl
        // Only the pin, parental pin and uid reach the update, so the profile name is not written
        // to the database here.
        CoroutinesRoom.execute(daoImpl.database, true, UpdateFileInfoCallable(daoImpl, pin, parentalPin, uid))
    }

    // profileName serves only as the success message that saveActiveProfileCoroutine passes to the
    // listener.
    launchOnMain { saveActiveProfileCoroutine(profileName) }
}
