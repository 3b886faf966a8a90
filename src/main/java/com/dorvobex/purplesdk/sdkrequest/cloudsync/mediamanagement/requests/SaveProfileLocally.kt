/*
 * Saves a profile received from the cloud into the local database, then reports login success on
 * the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import app.database.dao.CloudDaoImpl
import app.database.dao.UserProfileInsertCallable

class SaveProfileLocally(
    private val request: PMediaMCloudLoginRequest,
    private val profile: UserProfileModel
) {

    suspend operator fun invoke() {
        val profileDao = request.psDatabase.profileDao() as CloudDaoImpl
        // This mutates the passed profile before the insert, so the stored row and the object
        // handed to the success notice both carry the current connection.
        profile.connectionId = request.psData.connection.uid
        CoroutinesRoom.execute(profileDao.__db, true, UserProfileInsertCallable(profileDao, profile))
        launchOnMain(NotifyLoginSuccess(request, profile))
    }
}
