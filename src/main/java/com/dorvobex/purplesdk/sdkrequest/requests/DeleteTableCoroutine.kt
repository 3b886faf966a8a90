/*
 * Suspends while DeleteAllCallable2 runs over the EPG DAO inside a Room transaction.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.DeleteAllCallable2
import app.database.dao.EpgDao

internal suspend fun deleteTableCoroutine(request: PSDbRequest) {
    val epgDao = request.psDatabase.epgDao()
    // Cast throws unless the DAO is EpgDao.
    val dao = epgDao as EpgDao
    val __db = dao.__db
    CoroutinesRoom.execute(__db, true, DeleteAllCallable2(dao))
}
