/*
 * Runs a Room query on the series DAO's database and returns the first column of the first row as
 * a Long.
 */
package app.database.dao;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class FirstLongCallable2 implements Callable {
    public final SeriesDao dao;
    public final RoomSQLiteQuery query;

    public FirstLongCallable2(SeriesDao seriesDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = seriesDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor _cursor = DBUtil.query(this.dao.db, this.query, false, null);

        try {
            // With no rows the result is 0, so an empty result looks the same as a stored 0; later
            // rows and columns are ignored.
            return Long.valueOf(_cursor.moveToFirst() ? _cursor.getLong(0) : 0);
        } finally {
            _cursor.close();
            this.query.release();
        }
    }
}
