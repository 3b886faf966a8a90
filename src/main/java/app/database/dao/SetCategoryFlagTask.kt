package app.database.dao

import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.concurrent.Callable

class SetCategoryFlagTask(private val db: CategoryRoomDao, private val flag: Boolean, private val connectionId: Long, private val categoryId: String?, private val streamType: PSStreamType) : Callable<Unit>{
    override fun call() {
        // Parameters bind in the order flag, connectionId, categoryId, streamType, which must
        // match the statement's placeholders.
        val acquire1 = db.deleteAdapter.acquire()
        acquire1.bindLong(1, if (flag) 1L else 0L)
        acquire1.bindLong(2, connectionId)
        if (categoryId == null) acquire1.bindNull(3) else acquire1.bindString(3, categoryId)
        acquire1.bindString(4, streamType.name)
        // The statement is released even if the update throws. A failed update is rolled back.
        db.database.beginTransaction()
        try {
            acquire1.executeUpdateDelete()
            db.database.setTransactionSuccessful()
        } finally {
            db.database.endTransaction()
            db.deleteAdapter.release(acquire1)
        }
    }
}
