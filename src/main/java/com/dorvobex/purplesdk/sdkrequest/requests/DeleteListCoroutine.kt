/*
 * Hands the list of Long values to the connection DAO's transactional delete; the DAO must be
 * ConnectionInfoDaoImpl.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.database.dao.ConnectionInfoDaoImpl

internal suspend fun deleteListCoroutine(request: PSDbRequest, list: List<Long>) {
    val connectionInfoDao = request.psDatabase.connectionInfoDao()
    (connectionInfoDao as ConnectionInfoDaoImpl).deleteConnectionsWithTransaction(list)
}
