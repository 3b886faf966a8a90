/*
 * Creates the default profile for the current connection. It first counts stored profiles through
 * Room on the calling thread and rejects the request with error code 31 when too many exist.
 * Otherwise it either posts the playlist id to the default-profile endpoint on the repository's
 * coroutine scope or, with cloud sync off, fills profile info locally.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.RoomSQLiteQuery
import app.api.ApiEndpoints
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.config2.MediaCloudConfiguration
import dao.UserProfileDaoImpl
import kotlinx.coroutines.launch
import remote.CreateDefaultProfileBlock
import roomutil.DBUtil

class `CreateDefaultProfileLambda`(
    private val receiver: PMediaMCloudLoginRequest,
    private val listener: MediaCloudConfiguration,
) : (String, String) -> Unit {
    override fun invoke(
        baseUrl: String,
        playlistId: String,
    ) {
        // Number of profiles already stored for this connection
        val profileDao = receiver.psDatabase.userProfileDao()
        val connectionId = receiver.psData.connection.uid
        val database = (profileDao as UserProfileDaoImpl).database
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM UserProfileModel WHERE connectionId = ?", 1)
        query.bindLong(1, connectionId)
        // The count is read synchronously, so this must not be called from inside a suspending
        // Room transaction.
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false, null)
        // The finally block closes the cursor and returns the query to Room's pool even if reading
        // throws; an empty result reads as 0.
        val checkProfileCount = try {
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
        // The check is strictly greater than 5: with 5 stored profiles the request still proceeds,
        // and only a count of 6 or more is rejected.
        if (checkProfileCount > 5) {
            receiver.hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("You can not create more than 5 profile"),
                    31,
                    "You can not create more than 5 profile",
                ),
            )
        } else if (PurpleSDK.isCloudSyncOn()) {
            val hashMap = mutableMapOf("playlist_id" to playlistId)

            // deviceId is sent only when the configuration has one, while playlist_id is always
            // present.
            listener.deviceId?.let { hashMap["deviceId"] = it }

            with(receiver) {
                val repository = PSMediaManagementCloudApiRepository
                val url = ApiEndpoints.defaultProfileUrl(baseUrl)
                val callback = `PMediaMCloudLoginRequest$createDefaultProfileMediaMUser$1$2`(
                    this,
                    listener,
                )
                // The launch returns at once, so the outcome reaches the callback rather than this
                // method's caller.
                repository.scope.launch(block = CreateDefaultProfileBlock(repository, url, hashMap, callback))
            }
        } else {
            PMediaMCloudLoginRequest.`createDefaultProfileMediaMUser$fillLocalUserProfileInfo$9`(listener, receiver)
        }
    }
}
