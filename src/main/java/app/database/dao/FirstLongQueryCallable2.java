/*
 * Runs a Room query and returns the first column of its first row as a Long, closing the cursor
 * and releasing the query in finally.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstLongQueryCallable2 implements Callable<Long> {
    public final RoomSQLiteQuery query;
    public final LiveChannelDao database;

    public FirstLongQueryCallable2(final LiveChannelDao liveChannelDao, final RoomSQLiteQuery query) {
        this.database = liveChannelDao;
        this.query = query;
    }

    @Override
    public Long call() {
        final Cursor cursor = DBUtil.query(database.__db, query, false, null);
        try {
            Long value;
            // moveToFirst returns false when there are no rows, and the result is then 0, so a
            // caller cannot tell an empty result from a stored 0.
            if (cursor.moveToFirst()) {
                value = cursor.getLong(0);
            } else {
                value = 0L;
            }
            return value;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
