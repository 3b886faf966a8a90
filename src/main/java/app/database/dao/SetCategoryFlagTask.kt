/*
 * Runs a shared update statement from the DAO, binding a flag as 1 or 0, a connection id, a
 * nullable category id and a stream type name, then commits it in a transaction and returns the
 * statement for reuse.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.concurrent.Callable

class SetCategoryFlagTask(private val db: CategoryRoomDao, private val flag: Boolean, private val connectionId: Long, private val categoryId: String?, private val streamType: PSStreamType) : Callable<Unit>{
    override fun call() {
        // acquire hands out the DAO's shared statement, so it must be released afterwards, which
        // the finally block does even if the update throws.
        val statement = db.updateCatchupStatement.acquire()
        statement.bindLong(1, if (flag) 1L else 0L)
        statement.bindLong(2, connectionId)
        if (categoryId == null) statement.bindNull(3) else statement.bindString(3, categoryId)
        statement.bindString(4, streamType.name)
        // The transaction is marked successful only after the update runs; if the update throws,
        // endTransaction rolls it back.
        db.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.database.setTransactionSuccessful()
        } finally {
            db.database.endTransaction()
            db.updateCatchupStatement.release(statement)
        }
    }
}
