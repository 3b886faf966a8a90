/*
 * Records the activate-device login type in the database, then runs a LoginErrorNotifier built
 * from the request and a null argument on the main dispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.UpdateLoginTypeTask
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine block that sets the login type to activate device, then continues on the main thread
 */
class ActivateDeviceCoroutine(private val request: PSLoginRequest) {
    suspend fun execute() {
        val psRoomDatabase = request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        val type = PSLoginType.ACTIVATE_DEVICE
        // Passing true makes Room run the task inside a transaction and suspend until it returns,
        // so the main-thread step below starts only after the type is stored.
        CoroutinesRoom.execute(psRoomDatabase.db, true, UpdateLoginTypeTask(psRoomDatabase, type))
        withContext(Dispatchers.Main, LoginErrorNotifier(request, null) as suspend CoroutineScope.() -> Unit)
    }
}
