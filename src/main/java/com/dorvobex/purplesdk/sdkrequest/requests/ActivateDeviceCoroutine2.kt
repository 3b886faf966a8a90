/*
 * Records ACTIVATE_DEVICE as the stored login type in a Room transaction, then hands the original
 * error to LoginThrowableNotifier on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.UpdateLoginTypeTask
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ActivateDeviceCoroutine2(loginRequest: PSLoginRequest, ex: Throwable) {
    val dao = loginRequest.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
    CoroutinesRoom.execute(
        dao.db,
        true,
        UpdateLoginTypeTask(dao, PSLoginType.ACTIVATE_DEVICE)
    )
    // This runs only after the transaction has finished, so the notification always follows the
    // completed write.
    withContext(
        Dispatchers.Main,
        LoginThrowableNotifier(
            loginRequest,
            ex, null
        ) as suspend CoroutineScope.() -> Unit
    )
}
