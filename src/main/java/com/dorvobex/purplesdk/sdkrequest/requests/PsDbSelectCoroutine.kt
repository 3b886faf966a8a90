/*
 * Runs ClearTableCallable on the app design DAO's database through CoroutinesRoom.execute inside a
 * transaction. The DAO is cast to MainDaoImpl to reach that database.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.ClearTableCallable
import app.database.dao.MainDaoImpl

internal class PsDbSelectCoroutine(private val request: PSDbRequest) {
    suspend operator fun invoke() {
        val dao = request.psDatabase.appDesignDao() as MainDaoImpl
        CoroutinesRoom.execute(dao.database, true, ClearTableCallable(dao))
    }
}
