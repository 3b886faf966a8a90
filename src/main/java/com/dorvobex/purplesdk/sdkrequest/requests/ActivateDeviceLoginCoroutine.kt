/*
 * Stores ACTIVATE_DEVICE as the login type in a Room write transaction, then runs
 * ErrorCallbackContinuation with the request on the main dispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.UpdateLoginTypeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActivateDeviceLoginCoroutine(private val request: PSLoginRequest) {

    suspend fun activate() {
        val requestCallback = request
        val dao = requestCallback.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        // The true flag runs UpdateLoginTypeTask inside a transaction, and execute suspends until
        // it finishes, so the main-thread step never starts before the write.
        CoroutinesRoom.execute(dao.db, true, UpdateLoginTypeTask(dao, PSLoginType.ACTIVATE_DEVICE))
        // Continue on the main thread once the login type is stored
        withContext(Dispatchers.Main) {
            (ErrorCallbackContinuation(requestCallback, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
