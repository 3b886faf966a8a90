/*
 * Runs a bound RoomSQLiteQuery and returns the first column of its first row as a Long, or 0 when
 * there are no rows; the cursor is closed and the query released afterwards.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class LongScalarQuery implements Callable {
    public final LiveChannelDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    public LongScalarQuery(LiveChannelDao dao, androidx.room.RoomSQLiteQuery sql) {
        this.dao = dao;
        this.query = sql;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            Long result = 0L;
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                result = cursor.getLong(0);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
