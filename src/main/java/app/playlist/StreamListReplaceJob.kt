/*
 * Runs two Room transactions in order for the current connection uid. First it runs
 * UpdateStreamTypeTask with the given, possibly null, streamType, then it inserts the entries
 * through ListInsertTransaction.
 */
package app.playlist

import androidx.room.CoroutinesRoom
import app.database.dao.CategoryRoomDao
import app.database.dao.ListInsertTransaction
import app.database.dao.UpdateStreamTypeTask
import com.dorvobex.purplesdk.sdknums.PSStreamType

class StreamListReplaceJob(
    private val sourceHolder: PurpleSyncManager,
    private val streamType: PSStreamType?,
    private val entries: List<*>
) {
    suspend fun execute() {
        val clearDao = sourceHolder.psDatabase.categoryDao() as CategoryRoomDao
        // This is a separate transaction from the insert below, so if the insert fails, this
        // step's changes stay committed.
        CoroutinesRoom.execute(
            clearDao.database, true,
            UpdateStreamTypeTask(clearDao, sourceHolder.psData.connectionInfoModel.uid, streamType)
        )

        // Insert new entries
        val insertDao = sourceHolder.psDatabase.categoryDao() as CategoryRoomDao
        CoroutinesRoom.execute(insertDao.database, true, ListInsertTransaction(insertDao, entries))
    }

}
