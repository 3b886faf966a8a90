/*
 * Runs a prepared query on the LiveChannelDao's database and returns the first column of the first
 * row as a Long. It closes the cursor and releases the query in finally.
 */
package app.database.dao;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class RowCountQuery implements Callable {
    public final LiveChannelDao dao;
    public final RoomSQLiteQuery statement;

    public RowCountQuery(LiveChannelDao liveChannelDaoImpl, RoomSQLiteQuery statement) {
        this.dao = liveChannelDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // An empty result gives 0L, so the query should yield exactly one row, such as a
            // COUNT, for the value to be meaningful.
            return Long.valueOf(cursor.moveToFirst() ? cursor.getLong(0) : 0L);
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
