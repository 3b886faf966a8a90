/*
 * Saves an edited profile. It maps an AccessProfileModel to a UserProfileModel, writes the name,
 * both pins, the image and the profile id through UpdateTransactionCallable inside a Room
 * transaction, and then runs SaveProfileOnMainAction through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel
import app.database.dao.CloudDaoImpl
import app.database.dao.UpdateTransactionCallable
import mapper.ProfileMapper

internal suspend fun PMediaMCloudLoginRequest.saveProfileCoroutine(profileModel: AccessProfileModel) {
    psDatabase.cloudDao().let { dao ->
        val userProfile = ProfileMapper.toUserProfileModel(profileModel)
        val daoImpl = dao as CloudDaoImpl
        // The true flag wraps the callable in a transaction, and execute suspends until it
        // completes, so the main-thread step runs only after the write.
        CoroutinesRoom.execute(
            daoImpl.db,
            true,
            UpdateTransactionCallable(
                daoImpl,
                "${userProfile.profileName}",
                userProfile.parentalPin,
                userProfile.pin,
                userProfile.profileImage,
                userProfile.profileId
            )
        )
    }

    launchOnMain(SaveProfileOnMainAction(this, profileModel))
}
