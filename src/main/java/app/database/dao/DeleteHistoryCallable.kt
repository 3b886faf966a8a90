/*
 * Runs one delete through the DAO's delete adapter statement, binding connection id, local profile
 * id, history id and stream type name to slots 1 to 4 (NULL where absent), inside a transaction.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.concurrent.Callable

class DeleteHistoryCallable(
	val dao: PurpleAiDaoImpl,
	val connectionId: Long?,
	val localProfileId: Int?,
	val historyId: Long?,
	val streamType: PSStreamType?,
) : Callable<Unit> {
    override fun call() {
        val statement = dao.__deleteAdapterOfUpdateRefreshModel.acquire()
        connectionId?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
        localProfileId?.let { statement.bindLong(2, it.toLong()) } ?: statement.bindNull(2)
        historyId?.let { statement.bindLong(3, it) } ?: statement.bindNull(3)
        streamType?.name?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        dao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
            // Runs after endTransaction in the finally block, so the adapter gets its statement
            // back even when the update throws.
            dao.__deleteAdapterOfUpdateRefreshModel.release(statement)
        }
    }
}
