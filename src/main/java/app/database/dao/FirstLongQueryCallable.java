/*
 * Runs a Room query against the channel DAO's database and yields the first column of the first
 * row as a Long, or 0 when the query returns no rows.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQueryCallable implements Callable {
    public final RoomSQLiteQuery query;

    public final ChannelDaoImpl dao;

    public FirstLongQueryCallable(final ChannelDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Object value = null;
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            if (cursor.moveToFirst()) {
                value = (long)cursor.getLong(0);
            }
            else {
                value = 0L;
            }
            return (Long)value;
        }
        finally {
            // Closing and releasing happen in finally, even when reading fails; the released query
            // goes back to Room's pool, so each instance supports a single call.
            cursor.close();
            this.query.release();
        }
    }
}
