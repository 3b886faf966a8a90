/*
 * Runs a query and returns the first column of its first row as a Long, or 0 when there are no
 * rows. The cursor and the query are both released afterward, on success or failure.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstLongCallable implements Callable<Long> {
    public final ConnectionInfoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FirstLongCallable(ConnectionInfoDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() {
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
