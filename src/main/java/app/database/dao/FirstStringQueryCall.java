/*
 * Runs a prepared Room query once and returns the first column of its first row as a String,
 * closing the cursor and releasing the query afterwards.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstStringQueryCall implements Callable<String> {
    public final ChannelDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public FirstStringQueryCall(ChannelDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public String call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            String out = null;
            if (cursor.moveToFirst()) {
                // Null comes back both for an empty result and for a NULL value, so callers cannot
                // tell those two cases apart.
                if (!cursor.isNull(0)) {
                    out = cursor.getString(0);
                }
            }
            return out;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
