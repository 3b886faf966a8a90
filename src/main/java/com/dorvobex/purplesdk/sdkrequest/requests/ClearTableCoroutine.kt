/*
 * Suspends while TransactionCallable runs over the live channel DAO in a Room transaction.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.LiveChannelDao
import app.database.dao.TransactionCallable

internal suspend fun clearTableCoroutine(request: PSDbRequest) {
    val liveChannelDao = request.psDatabase.liveChannelDao()
    val dao = liveChannelDao as LiveChannelDao
    val __db = dao.__db
    // Passing true asks Room to open a transaction.
    CoroutinesRoom.execute(__db, true, TransactionCallable(dao))
}
