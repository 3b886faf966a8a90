/*
 * Runs a Room query on the live channel DAO's database and returns the first column of the first
 * row as a Long, or 0 when no row comes back.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstLongQuery5 implements Callable {
    public final LiveChannelDao database;
    public final RoomSQLiteQuery query;

    public FirstLongQuery5(LiveChannelDao liveChannelDao, RoomSQLiteQuery query) {
        this.database = liveChannelDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Long l;
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            if (cursor.moveToFirst()) {
                l = Long.valueOf(cursor.getLong(0));
            } else {
                // An empty result yields 0 rather than null, so callers can't tell it apart from a
                // stored zero.
                l = 0L;
            }
            return l;
        } finally {
            cursor.close();
            // The cursor is closed and the query returned to Room's pool even if reading throws,
            // so this Callable can run only once.
            this.query.release();
        }
    }
}
