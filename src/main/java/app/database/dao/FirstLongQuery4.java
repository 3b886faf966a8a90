/*
 * Runs a prepared query on SeriesDao's database and returns the first column of its first row as a
 * Long, closing the cursor and releasing the query afterwards.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQuery4 implements Callable {
    public final RoomSQLiteQuery dityMole;
    public final SeriesDao dao;

    public FirstLongQuery4(SeriesDao this$0, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = this$0;
        this.dityMole = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SeriesDao seriesDao = this.dao;
        Cursor cursorQueryDb = DBUtil.query(seriesDao.db, this.dityMole, false, null);
        try {
            // No row gives 0L, so callers cannot tell an empty result from a first row holding 0.
            // Any further rows or columns are ignored.
            return cursorQueryDb.moveToFirst() ? Long.valueOf(cursorQueryDb.getLong(0)) : 0L;
        } finally {
            cursorQueryDb.close();
            this.dityMole.release();
        }
    }
}
