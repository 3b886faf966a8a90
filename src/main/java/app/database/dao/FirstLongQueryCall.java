/*
 * Runs the given Room query on the DAO's __db and returns the first column of the first row as a
 * Long, or 0L when no row comes back. The cursor is closed and the query released whether or not
 * the read succeeds.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FirstLongQueryCall implements Callable {
    public final LiveChannelDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    public FirstLongQueryCall(LiveChannelDao liveChannelDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = liveChannelDaoImpl;
        this.query = query;
    }

    @Override
    // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
