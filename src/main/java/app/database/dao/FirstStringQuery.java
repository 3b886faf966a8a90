/*
 * Runs a prepared query on the ChannelDaoImpl's database and returns the first column of the first
 * row as a String, closing the cursor and releasing the query afterwards.
 */
package app.database.dao;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FirstStringQuery implements Callable {
    public final ChannelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FirstStringQuery(ChannelDaoImpl channelDaoImpl, RoomSQLiteQuery statement) {
        this.dao = channelDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Null is returned both when there are no rows and when the first value is SQL NULL;
            // callers cannot tell the two apart.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
