/*
 * Clears a table through MainDaoImpl's ClearTableCallable inside a Room write transaction on the
 * request's database.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.ClearTableCallable
import app.database.dao.MainDaoImpl

class ClearSeriesTableCoroutine(private val request: PSDbRequest) {

    suspend fun clear() {
        val requestCallback = request
        val dao = requestCallback.psDatabase.appDesignDao() as MainDaoImpl
        // The DAO returned by appDesignDao() must be a MainDaoImpl, or the cast throws.
        CoroutinesRoom.execute(dao.database, true, ClearTableCallable(dao))
    }
}
