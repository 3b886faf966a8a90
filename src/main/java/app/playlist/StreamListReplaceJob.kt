package app.playlist

import androidx.room.CoroutinesRoom
import dao.CategoryDao_Impl
import app.database.dao.ListInsertTransaction
import app.database.dao.UpdateStreamTypeTask
import com.dorvobex.purplesdk.sdknums.PSStreamType

class StreamListReplaceJob(
    private val sourceHolder: PurpleSyncManager,
    private val streamType: PSStreamType?,
    private val entries: List<*>
) {
    suspend fun execute() {
        val clearDao = sourceHolder.psDatabase.categoryDao() as CategoryDao_Impl
        // The stream-type task for this playlist runs as its own transaction before the insert.
        // The two steps are not combined into one transaction.
        CoroutinesRoom.execute(
            clearDao.db, true,
            UpdateStreamTypeTask(clearDao, sourceHolder.psData.connectionInfoModel.uid, streamType)
        )

        // Insert new entries
        val insertDao = sourceHolder.psDatabase.categoryDao() as CategoryDao_Impl
        CoroutinesRoom.execute(insertDao.db, true, ListInsertTransaction(insertDao, entries))
    }

}
