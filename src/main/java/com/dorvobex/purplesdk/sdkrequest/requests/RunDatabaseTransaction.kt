/*
 * Runs DeleteAllAiModelsCallable on the refresh DAO's database through CoroutinesRoom.execute with
 * inTransaction set to true, so the work runs as one transaction.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.DeleteAllAiModelsCallable
import app.database.dao.RefreshDataDao

internal suspend fun runDatabaseTransaction(request: PSDbRequest) {
    val dao = request.psDatabase.refreshDataDao() as RefreshDataDao
    CoroutinesRoom.execute(dao.database, true, DeleteAllAiModelsCallable(dao))
}
