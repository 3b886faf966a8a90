/*
 * Looks up whether a PLAYLIST-type connection with the given playlist name and domain URL is
 * stored, and reports the answer as a Long on the main thread. check() builds a parameterized Room
 * query and runs it through CoroutinesRoom.execute. It wraps the outcome in DeliverLongLambda and
 * hands that to launchOnMain.
 */
package app.playlist

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.ConnectionInfoCallable
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import androidx.room.util.createCancellationSignal
import kotlinx.coroutines.CoroutineScope

class PlaylistExistenceCheck(
    private val playlistName: String?,
    private val domainUrl: String?,
    private val repository: PurpleSyncManager,
    private val callback: (Long) -> Unit
) {
    suspend fun check() {
        val model = ConnectionInfoModel()
        model.playlistName = playlistName
        model.domainUrl = domainUrl
        val type = PSConnectionType.PLAYLIST
        model.type = type
        val dao = repository.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        val name = playlistName
        val url = domainUrl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE type = ? AND playlistName = ? AND domainUrl = ?", 3)
        // Each of the three parameters is bound as SQL NULL when null; in SQL "= ?" with NULL
        // matches no row, so a null name or URL finds nothing.
        val typeName = if (type == null) null else type.name
        if (typeName == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, typeName)
        }
        if (name == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, name)
        }
        if (url == null) {
            query.bindNull(3)
        } else {
            query.bindString(3, url)
        }
        val cancellation = createCancellationSignal()
        // Read-only query, not run in a transaction; cancellation comes from createCancellationSignal().
        val resultObj = CoroutinesRoom.execute(dao.__db, false, cancellation, ConnectionInfoCallable(dao, query))
        resultObj as ConnectionInfoModel?
        val exists = if (resultObj != null) -1L else 0L
        val runnable = DeliverLongLambda(callback, exists, null)
        launchOnMain(runnable as suspend CoroutineScope.() -> Unit)
    }
}
