/*
 * Suspends while Room runs ExecuteDeleteNoArgsCall against the history DAO's database inside a
 * transaction, because the second argument to execute is true.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.ExecuteDeleteNoArgsCall
import app.database.dao.HistoryDaoImpl

suspend fun PSDbRequest.deleteDatabase() {
    val dao = psDatabase.historyDao() as HistoryDaoImpl
    CoroutinesRoom.execute(dao.__db, true, ExecuteDeleteNoArgsCall(dao))
}
