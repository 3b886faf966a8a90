/*
 * Rebuilds the stored VOD entries for the current connection from a playlist stream. It deletes
 * the connection's rows first, then EpgImporter.importPlaylist reads the stream and writes the
 * entries. The count it returns is saved in the refresh table, and then onDone runs on the main
 * thread. Nothing here catches exceptions, so a failure reaches the caller and onDone is skipped.
 */
package app.playlist

import androidx.room.CoroutinesRoom
import app.database.dao.PurpleAiDaoImpl
import app.database.dao.VodDao
import app.database.dao.VodDeleteByIdCallable
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import playlist.EpgImporter
import java.io.InputStream

class VodRefresher(
    private val host: PurpleSyncManager,
    private val stream: InputStream,
    private val onDone: () -> Unit,
) {
    suspend fun run() {
        val connection = host.psData.connectionInfoModel
        val currentConnectionId = connection.uid
        val m3uSeasonDataList = ArrayList<String>()
        val allStreams = ArrayList<String>()
        val seasonDataValue = ArrayList<String>()
        val database = host.psDatabase
        val daoImpl = database.vodDao() as VodDao
        // The delete runs in a Room transaction before the import, so the import starts from an
        // empty set for this connection.
        CoroutinesRoom.execute(daoImpl.database, true, VodDeleteByIdCallable(daoImpl, currentConnectionId))
        // The three lists start empty and are handed to the importer. This method never reads them
        // afterward.
        val vodArrayListSize = EpgImporter.importPlaylist(
            host.psDatabase,
            stream, host.psData.connectionInfoModel.uid,
            m3uSeasonDataList, allStreams, seasonDataValue,
            true
        )
        val refreshDataModel = RefreshDataModel()
        refreshDataModel.connectionId = host.psData.connectionInfoModel.uid
        refreshDataModel.streamType = PSStreamType.VOD
        // The stored count is whatever the importer returns.
        refreshDataModel.count = vodArrayListSize
        val daoImpl2 = host.psDatabase.refreshDataDao() as PurpleAiDaoImpl
        daoImpl2.upsertInTransaction(refreshDataModel)
        launchOnMain(RunActionLambdaExtra(onDone, null) as suspend CoroutineScope.() -> Unit)
    }
}
