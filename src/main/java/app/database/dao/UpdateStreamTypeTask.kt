package app.database.dao

import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.concurrent.Callable

/**
 * [UpdateStreamTypeTask] runs the shared update statement of [CategoryRoomDao]
 * for a connection and a stream type inside a transaction.
 *
 * @param connectionId is the ID of the connection being updated.
 * @param streamType is bound as the stream type, or as null.
 */
internal class UpdateStreamTypeTask(
    val __db: CategoryRoomDao, val connectionId: Long, val streamType: PSStreamType?
) : Callable<Unit> {
    override fun call() {
        val _stmt = __db.updateAdapter.acquire()
        var _argIndex = 1
        _stmt.bindLong(_argIndex, connectionId)
        _argIndex = 2
        // A null stream type is bound as SQL NULL instead of a name.
        val _tmp: String? = streamType?.name
        if (_tmp == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, _tmp)
        }
        // Parameters are bound before the transaction opens; the update and its commit both happen
        // inside it.
        __db.database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.database.setTransactionSuccessful()
        } finally {
            // The statement goes back to the shared adapter even when the update throws, so later
            // calls can acquire it again.
            __db.database.endTransaction()
            __db.updateAdapter.release(_stmt)
        }
    }
}
