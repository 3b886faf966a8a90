/*
 * Reimports live streams for the current connection from an input stream and records how many were
 * stored. It first runs UpdateStreamTypeTask in a Room transaction, then
 * EpgImporter.importLiveStream. It then upserts a RefreshDataModel with the LIVE count, and
 * finally invokes the callback on the main thread.
 */
package app.playlist

import playlist.EpgImporter
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream
import androidx.room.CoroutinesRoom
import app.database.dao.CategoryRoomDao
import app.database.dao.UpdateStreamTypeTask

class StreamRefreshJob(
    private val repository: PurpleSyncManager,
    private val inputStream: InputStream,
    private val callback: () -> Unit
) {
    suspend fun run() {

        (repository.psDatabase.categoryDao() as CategoryRoomDao).let { CoroutinesRoom.execute(it.database, true, UpdateStreamTypeTask(it, repository.psData.connectionInfoModel.uid, PSStreamType.LIVE)) }

        // The uid of psData's current connection keys both the import and the refresh record, so
        // that connection must be set before run is called.
        val count = EpgImporter.importLiveStream(
            repository.psDatabase,
            inputStream,
            repository.psData.connectionInfoModel.uid,
            ArrayList(),
            ArrayList(),
            ArrayList(),
            ArrayList()
        )

        val ref = RefreshDataModel()
        ref.connectionId = repository.psData.connectionInfoModel.uid
        ref.streamType = PSStreamType.LIVE
        ref.count = count
        repository.psDatabase.refreshDataDao().upsertInTransaction(ref)

        launchOnMain { callback() }
    }
}
