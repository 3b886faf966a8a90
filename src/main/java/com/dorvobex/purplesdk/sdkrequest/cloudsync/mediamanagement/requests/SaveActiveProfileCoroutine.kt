/*
 * Loads the activated profile from Room into psData, stores it as JSON in preferences, and then
 * reports success with status 200 and the given message.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.google.gson.Gson
import app.database.dao.CloudDaoImpl
import app.database.dao.UserProfileQuery
import prefs.ConfigCache
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

internal suspend fun PMediaMCloudLoginRequest.saveActiveProfileCoroutine(message: String) {
    // The query takes at most one row with activateProfile = 1. If there is none, userProfileModel
    // becomes null and the preference write below is skipped.
    psData.userProfileModel = (psDatabase.userProfileDao() as CloudDaoImpl).let { dao ->
        val query = RoomSQLiteQuery.acquire("SELECT * FROM UserProfileModel WHERE activateProfile = 1 LIMIT 1", 0)
        CoroutinesRoom.execute(dao.database, false, createCancellationSignal(), UserProfileQuery(dao, query)) as UserProfileModel?
    }
    psData.userProfileModel?.let {
        ConfigCache.prefEditor.putString("PS_KEY_PROFILE_INFO_MODEL", Gson().toJson(it))
            ?: ConfigCache.prefEditor.remove("PS_KEY_PROFILE_INFO_MODEL")
        ConfigCache.prefEditor.commit()
    }
    // The success listener fires even when no active profile was found, and it does nothing if no
    // listener is set.
    hSuccessListener?.invoke(200, message)
}
