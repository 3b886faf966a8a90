/*
 * Reads the category names stored for one connection and one stream type, keeping only rows whose
 * hidden column is 1. The query runs through Room's coroutine executor outside a transaction, and
 * StringColumnQueryCall produces the list from the prepared statement.
 */
package app.database.dao

import androidx.room.util.createCancellationSignal
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.db.schema.ConnectionTypeConverter

internal class CategoryDaoImpl(
    __db: PSDatabase
) :  QueryMarker3 {
    @JvmField
    val __converters = ConnectionTypeConverter()

    @JvmField
    val __db: RoomDatabase = __db

    override suspend fun queryCategoryNames(connectionId: Long, streamType: PSStreamType): List<String> {
        val _sql = "SELECT categoryName FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND hidden = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex = 1
        _statement.bindLong(_argIndex, connectionId)
        _argIndex = 2
        // The stream type is stored by its enum constant name, so it is bound as that text and not
        // as an ordinal.
        val _tmp: String? = streamType.name
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        _argIndex = 3
        // The third placeholder is always bound to 1, so callers cannot choose it: a category
        // saved with hidden = 0 is never returned.
        _statement.bindLong(_argIndex, 1L)
        // The signal lets Room cancel the running SQLite query when the calling coroutine is
        // cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, StringColumnQueryCall(this, _statement))
    }
}
