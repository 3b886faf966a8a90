/*
 * Reads one connection-info row by uid through Room's coroutine executor. It then passes the
 * result, which may be null, to launchOnMain together with the caller's callback.
 */
package app.playlist

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.ConnectionInfoQuery4
import androidx.room.util.createCancellationSignal
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.launchOnMain

class LoadConnectionInfoTask(
    private val manager: PurpleSyncManager,
    private val connectionId: Long,
    private val callback: (Any?) -> Unit,
) {
    suspend fun run() {
        val dao   = manager.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        // Acquires a pooled Room query with one argument slot. The uid is bound at index 1 because
        // SQLite bind indices start at 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE uid = ?", 1)
        query.bindLong(1, connectionId)
        val signal = createCancellationSignal()
        // Runs outside a transaction (false) with a cancellation signal. The result is cast as
        // nullable, so a missing row is passed on as null.
        val model = CoroutinesRoom.execute(dao.__db, false, signal, ConnectionInfoQuery4(dao, query))
        launchOnMain(ConnectionInfoCallbackInvoker(callback, model as ConnectionInfoModel?, null) as suspend CoroutineScope.() -> Unit)
    }
}
