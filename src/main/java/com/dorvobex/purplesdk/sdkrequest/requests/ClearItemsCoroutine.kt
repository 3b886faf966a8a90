/*
 * Suspends while DeleteAllRecordingsCallable runs against the media DAO inside one Room
 * transaction.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.DeleteAllRecordingsCallable
import app.database.dao.MediaDaoImpl

internal suspend fun clearItemsCoroutine(request: PSDbRequest) {
    val mediaDao = request.psDatabase.mediaDao()
    // Needs MediaDaoImpl for its database handle.
    val dao = mediaDao as MediaDaoImpl
    val __db = dao.__db
    CoroutinesRoom.execute(__db, true, DeleteAllRecordingsCallable(dao))
}
