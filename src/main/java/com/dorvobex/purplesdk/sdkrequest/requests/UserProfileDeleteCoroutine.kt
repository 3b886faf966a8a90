/*
 * Deletes a user profile by its uid in a Room write transaction and does nothing when the model is
 * null.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import app.database.dao.DeleteByIdTask
import dao.UserProfileDaoImpl

internal class UserProfileDeleteCoroutine(
    private val model: UserProfileModel?,
    private val request: PSDbRequest
) {
    suspend fun delete() {
        model?.let {
            val uid = it.uid
            val requestCallback = request
            val dao = requestCallback.psDatabase.userProfileDao() as UserProfileDaoImpl
            // DeleteByIdTask gets only the uid, so the row is matched by id alone, whatever the
            // other fields of the model hold.
            CoroutinesRoom.execute(dao.db, true, DeleteByIdTask(dao, uid))
        }
    }
}
