/*
 * Replaces a connection's imported playlist data from a stream. It clears the series rows for the
 * current connection uid and imports the playlist through EpgImporter. It then records the
 * returned count as a SERIES refresh entry and posts the onMain callback via launchOnMain.
 */
package app.playlist

import androidx.room.CoroutinesRoom
import app.database.dao.DeleteByIdCallable
import app.database.dao.SeriesDao
import kotlinx.coroutines.CoroutineScope
import playlist.EpgImporter
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream

class RefreshStreamsTask(
    private val playlist: PurpleSyncManager,
    private val stream: InputStream,
    private val onMain: () -> Unit,
) {
    suspend fun run() {
        val db     = playlist.psDatabase
        val data   = playlist.psData
        // These collector lists are handed to the importer; nothing here reads them afterwards.
        val live   = ArrayList<String>()
        val movie  = ArrayList<String>()
        val series = ArrayList<String>()
        val seriesDao = db.seriesDao() as SeriesDao
        val uid    = data.connectionInfoModel.uid
        // The deletion runs in a transaction before the import, so rows for this uid are cleared
        // before new ones are written.
        CoroutinesRoom.execute(seriesDao.db, true, DeleteByIdCallable(seriesDao, uid))
        val count = EpgImporter.importPlaylist(
            db, stream, data.connectionInfoModel.uid, live, movie, series,
            false
        )
        val refreshModel = RefreshDataModel()
        refreshModel.connectionId = data.connectionInfoModel.uid
        refreshModel.streamType   = PSStreamType.SERIES
        refreshModel.count        = count
        db.refreshDataDao().upsertInTransaction(refreshModel)
        launchOnMain(VoidCallbackInvoker(onMain, null) as suspend CoroutineScope.() -> Unit)
    }
}
