/*
 * Creates a named profile using the same synchronous Room count guard as the default-profile path,
 * with rejection reported to hErrorListener as code 31. When cloud sync is on and a playlist id is
 * configured, the work goes to CreateProfileMediaMUserCall. Every other allowed case fills profile
 * info locally.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.config2.MediaCloudConfiguration
import dao.UserProfileDaoImpl
import roomutil.DBUtil

class `CreateProfileLambda`(
    private val receiver: PMediaMCloudLoginRequest,
    private val listener: MediaCloudConfiguration,
) : (String, String) -> Unit {
    override fun invoke(
        baseUrl: String,
        profileName: String,
    ) {
        // Number of profiles already stored for this connection
        val profileDao = receiver.psDatabase.userProfileDao()
        val connectionId = receiver.psData.connection.uid
        val database = (profileDao as UserProfileDaoImpl).database
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM UserProfileModel WHERE connectionId = ?", 1)
        query.bindLong(1, connectionId)
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false, null)
        // The cursor and the pooled query are released in finally, and a missing row reads as 0.
        val checkProfileCount = try {
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
        // The comparison is strict, so a stored count of 5 still lets another profile be created.
        if (checkProfileCount > 5) {
            receiver.hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("You can not create more than 5 profile"),
                    31,
                    "You can not create more than 5 profile",
                ),
            )
        } else if (PurpleSDK.isCloudSyncOn()) {
            // A null playlistId makes the let yield null, which sends the flow to the local fill
            // below.
            if (listener.playlistId?.let { playlistId ->
                    CreateProfileMediaMUserCall(
                        profileName,
                        listener,
                        receiver,
                        baseUrl,
                    ).invoke(playlistId)
                } == null
            ) {
                PMediaMCloudLoginRequest.`createProfileMediaMUser$fillLocalUserProfileInfo`(listener, receiver)
            }
        } else {
            PMediaMCloudLoginRequest.`createProfileMediaMUser$fillLocalUserProfileInfo`(listener, receiver)
        }
    }
}
