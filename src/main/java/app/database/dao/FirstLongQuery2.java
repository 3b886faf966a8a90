/*
 * Runs a prepared query on the SeriesDao's database and returns the first column of the first row
 * as a Long, closing the cursor and releasing the query in finally.
 */
package app.database.dao;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FirstLongQuery2 implements Callable {
    public final SeriesDao dao;
    public final RoomSQLiteQuery statement;

    public FirstLongQuery2(SeriesDao seriesDao, RoomSQLiteQuery statement) {
        this.dao = seriesDao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
        try {
            // With no rows the result is 0L, so a caller cannot tell an empty result from a stored
            // zero.
            return Long.valueOf(cursor.moveToFirst() ? cursor.getLong(0) : 0L);
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
