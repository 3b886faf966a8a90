/*
 * Stores the new domain, username and password on the in-memory connection model and persists them
 * with the model's uid in a Room transaction. It then mirrors the model into ConfigCache and calls
 * back on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.InsertTask
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import prefs.ConfigCache

private suspend fun SaveCredentialsCoroutine(
    dbRequest: PSDbRequest,
    domain: String,
    username: String,
    password: String,
    callback: () -> Unit
) {
    dbRequest.psData.connectionInfoModel.also {
        it.domainUrl = domain
        it.username = username
        it.password = password
    }
    val dao = dbRequest.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
    // The cache update and the callback both wait for this transaction to finish.
    CoroutinesRoom.execute(
        dao.db,
        true,
        InsertTask(
            dao,
            domain,
            username,
            password,
            dbRequest.psData.connectionInfoModel.uid
        )
    )
    ConfigCache.connectionInfoModel = dbRequest.psData.connectionInfoModel
    launchOnMain(VoidCallbackInvoker(callback, null) as suspend CoroutineScope.() -> Unit)
}
