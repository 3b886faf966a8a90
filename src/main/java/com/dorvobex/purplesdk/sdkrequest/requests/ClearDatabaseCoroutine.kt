/*
 * Suspends while Room runs DeleteAllTransaction on the user profile DAO's database inside a
 * transaction, because the second argument to execute is true.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.CloudDaoImpl
import app.database.dao.DeleteAllTransaction

suspend fun PSDbRequest.clearDatabase() {
    val dao = psDatabase.userProfileDao() as CloudDaoImpl
    CoroutinesRoom.execute(dao.database, true, DeleteAllTransaction(dao))
}
