/*
 * Clears VOD data through VodDao's ClearTransaction inside a Room write transaction on the
 * request's database.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.ClearTransaction
import app.database.dao.VodDao

class ClearVodTableCoroutine(private val request: PSDbRequest) {

    suspend fun clear() {
        val requestCallback = request
        // The cast throws if vodDao() returns anything other than a VodDao.
        val dao = requestCallback.psDatabase.vodDao() as VodDao
        CoroutinesRoom.execute(dao.database, true, ClearTransaction(dao))
    }
}
