/*
 * Runs the given Room query against the owner's database and returns the first column of the first
 * row as an Integer, or 0 when there are no rows. An empty result and a stored 0 therefore look
 * the same to the caller.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FirstIntQueryCall implements Callable {
    public final ChannelDaoImpl owner;
    public final androidx.room.RoomSQLiteQuery query;

    public FirstIntQueryCall(ChannelDaoImpl channelDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.owner = channelDaoImpl;
        this.query = query;
    }

    @Override
    // java.util.concurrent.Callable
    public final Object call() {
        androidx.room.RoomDatabase database = this.owner.database;
        Cursor cursor = androidx.room.util.DBUtil.query(database, this.query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
