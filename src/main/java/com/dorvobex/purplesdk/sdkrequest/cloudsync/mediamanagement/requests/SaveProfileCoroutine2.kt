/*
 * Updates a user profile row inside a Room transaction and suspends until it finishes, then
 * reports 200 and the name to hSuccessListener directly from this coroutine. If the write throws,
 * the listener is skipped.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import app.database.dao.UpdateStringsCallable
import dao.UserProfileDaoImpl

suspend fun PMediaMCloudLoginRequest.`saveProfileCoroutine2`(
    id: String,
    title: String,
    connectionId: Long,
    name: String,
) {
    with(psDatabase.userProfileDao() as UserProfileDaoImpl) {
        CoroutinesRoom.execute(database, true, UpdateStringsCallable(this, id, title, connectionId))
    }
    hSuccessListener?.invoke(200, name)
}
