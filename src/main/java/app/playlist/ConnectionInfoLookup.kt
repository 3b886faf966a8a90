/*
 * Checks whether a connection is already saved under the given playlist name by running a raw
 * query against the connection-info DAO's database. The outcome goes to the callback on the main
 * thread: -1 when a matching row exists and 0 when none does.
 */
package app.playlist

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.ConnectionInfoLoader2
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

class ConnectionInfoLookup(
    private val session: PurpleSyncManager,
    private val playlistName: String?,
    private val callback: (Long) -> Unit,
) {
    suspend fun lookup() {
        // Query the connection saved under this playlist name directly on the DAO's database
        val dao = session.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE playlistName = ?", 1)
        if (playlistName == null) {
            // A null name binds SQL NULL, and "playlistName = NULL" matches no row, so the
            // callback then always receives 0.
            query.bindNull(1)
        } else {
            query.bindString(1, playlistName)
        }
        val signal = createCancellationSignal()
        val cim: ConnectionInfoModel? =
            CoroutinesRoom.execute(dao.__db, false, signal, ConnectionInfoLoader2(dao, query))
        launchOnMain {
            callback(if (cim != null) -1L else 0L)
        }
    }
}
