/*
 * Runs SeriesDeleteCallable against the series DAO's database through CoroutinesRoom.execute with
 * inTransaction set to true, suspending until it completes.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.SeriesDao
import app.database.dao.SeriesDeleteCallable

internal class PsDbFetchCoroutine(private val request: PSDbRequest) {
    suspend operator fun invoke() {
        val dao = request.psDatabase.seriesDao() as SeriesDao
        CoroutinesRoom.execute(dao.db, true, SeriesDeleteCallable(dao))
    }
}
