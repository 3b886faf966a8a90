/*
 * Suspends while ExecuteUpdateNoArgsCall runs over the subtitle DAO in a Room transaction.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.ExecuteUpdateNoArgsCall
import app.database.dao.SubtitleDaoImpl

internal suspend fun resetCoroutine(request: PSDbRequest) {
    val subtitleDao = request.psDatabase.subtitleDao()
    val dao = subtitleDao as SubtitleDaoImpl
    // This DAO exposes its handle as database rather than __db.
    val __db = dao.database
    CoroutinesRoom.execute(__db, true, ExecuteUpdateNoArgsCall(dao))
}
