/*
 * Sets each profile's connection id by matching its playlist id against stored connections, saves
 * the updated profiles, then passes the insert result to ConnectionIdMainCoroutine through
 * launchOnMain. Each profile costs one blocking Room query.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import dao.ConnectionInfoDao_Impl
import dao.UserProfileDao_Impl
import kotlinx.coroutines.CoroutineScope

class ConnectionIdAssignCoroutine(
    val request: PMediaMCloudLoginRequest,
    val profileList: List<UserProfileModel>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null profileList skips all lookups, and null is passed on to insertProfiles.
        val models = profileList?.map { model ->
            val connectionDao = request.psDatabase.connectionInfoDao()
            val playlistId = model.playlistId
            val connectionDaoImpl = connectionDao as ConnectionInfoDao_Impl
            // Looks up the connection uid belonging to the profile's playlist
            val query = RoomSQLiteQuery.acquire(
                "SELECT uid FROM ConnectionInfoModel WHERE (? IS NULL AND playlistId IS NULL OR playlistId = ?)",
                2
            )
            // Both placeholders get the same value: when it is null, the first clause matches rows
            // whose playlistId is null; otherwise the equality clause decides.
            if (playlistId == null) {
                query.bindNull(1)
            } else {
                query.bindString(1, playlistId)
            }
            if (playlistId == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, playlistId)
            }
            // Throws if called inside a suspending Room transaction, because the query below
            // blocks.
            connectionDaoImpl.__db.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(connectionDaoImpl.__db, query, false, null)
            val connectionId = try {
                // Only the first matching row is read; with no match the connection id becomes 0.
                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
            } finally {
                // The cursor and the query are released even if reading throws.
                cursor.close()
                query.release()
            }
            model.connectionId = connectionId
            model
        }
        val profileDao = request.psDatabase.userProfileDao()
        val result = (profileDao as UserProfileDao_Impl).insertProfiles(models)
        launchOnMain(ConnectionIdMainCoroutine(request, result))
    }
}
