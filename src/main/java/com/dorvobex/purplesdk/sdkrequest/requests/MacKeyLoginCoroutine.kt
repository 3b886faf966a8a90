/*
 * Stores MAC_KEY as the login type in a Room write transaction, then runs LoginFailureNotifier
 * with the request on the main dispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.UpdateLoginTypeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MacKeyLoginCoroutine(private val request: PSLoginRequest) {

    suspend fun login() {
        val requestCallback = request
        val dao = requestCallback.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        // The true flag runs UpdateLoginTypeTask in a transaction, and execute suspends until it
        // is done, so the main-thread step follows the write.
        CoroutinesRoom.execute(dao.db, true, UpdateLoginTypeTask(dao, PSLoginType.MAC_KEY))
        // Continue on the main thread once the login type is stored
        withContext(Dispatchers.Main) {
            (LoginFailureNotifier(requestCallback, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
