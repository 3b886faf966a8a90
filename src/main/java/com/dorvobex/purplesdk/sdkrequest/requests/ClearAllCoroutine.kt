/*
 * Suspends while DeleteAllConnectionsCallable runs in a Room transaction on the DAO's own
 * database.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.DeleteAllConnectionsCallable

internal suspend fun clearAllCoroutine(request: PSDbRequest) {
    val connectionInfoDao = request.psDatabase.connectionInfoDao()
    // Throws ClassCastException unless Room supplied the ConnectionInfoDaoImpl.
    val dao = connectionInfoDao as ConnectionInfoDaoImpl
    val __db = dao.__db
    CoroutinesRoom.execute(__db, true, DeleteAllConnectionsCallable(dao))
}
