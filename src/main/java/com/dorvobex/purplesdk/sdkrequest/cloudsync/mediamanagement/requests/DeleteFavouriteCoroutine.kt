/*
 * Removes a content item from the active profile's favourites. It first reads the stored cloud
 * favourite id for this connection, content and profile from Room. It then either asks the cloud
 * API to delete that favourite or updates local state directly. The cloud path is taken only when
 * an id is found and cloud sync is on; every other case calls updateLocalUnFavourite with an empty
 * string.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.api.ApiEndpoints
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import app.config2.MediaCloudConfiguration
import app.database.dao.StringValueLoader
import database.UserDataManageDaoImpl
import kotlinx.coroutines.launch

internal suspend fun PMediaMCloudPlaylistRequest.deleteFavouriteCoroutine(
    contentId: String?,
    baseUrl: String,
    callback: MediaCloudConfiguration
) {
    // Look up the cloud favourite id stored for this content and profile
    val dao = psDatabase.userDataManageDao()
    val connectionId: Long? = psData.connectionModel.uid
    val profileId = psData.userProfileModel?.profileId
    // A missing profile or uid becomes 0, so the query then matches rows whose localProfileId is
    // 0.
    val localProfileId = psData.userProfileModel?.uid ?: 0L
    val daoImpl = dao as UserDataManageDaoImpl
    // AND binds tighter than OR, so the profile clause reads as (both null) OR (equal). The
    // profile id is therefore bound twice. With a null profileId, "profileId = NULL" never holds,
    // so only rows whose profileId is null match; with "p1", only rows with profileId "p1" match.
    val query = RoomSQLiteQuery.acquire(
        "SELECT favouriteId FROM UserDataManageModel WHERE connectionId = ? AND contentId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =?",
        5
    )
    if (connectionId == null) {
        query.bindNull(1)
    } else {
        query.bindLong(1, connectionId)
    }
    if (contentId == null) {
        query.bindNull(2)
    } else {
        query.bindString(2, contentId)
    }
    if (profileId == null) {
        query.bindNull(3)
    } else {
        query.bindString(3, profileId)
    }
    if (profileId == null) {
        query.bindNull(4)
    } else {
        query.bindString(4, profileId)
    }
    query.bindLong(5, localProfileId)
    // The read runs outside a transaction with a cancellation signal. A null result here sends the
    // call down the local path below.
    val favouriteId: String? = CoroutinesRoom.execute(
        daoImpl.db,
        false,
        createCancellationSignal(),
        StringValueLoader(daoImpl, query)
    )

    if (favouriteId != null) {
        if (PurpleSDK.isCloudSyncOn()) {
            val repository = pSMediaManagementCloudApiRepository
            val url = ApiEndpoints.favoriteItemUrl(baseUrl, favouriteId)
            val onResult = DeleteFavouriteCallback(this, callback)

            // Deletion runs in the repository's scope, so this function returns before
            // DeleteFavouriteCallback is invoked with the outcome.
            repository.scope.launch {
                repository.observeDeleteFavourite(url, onResult)
            }
        } else {
            updateLocalUnFavourite(callback, "")
        }
    } else {
        updateLocalUnFavourite(callback, "")
    }
}
