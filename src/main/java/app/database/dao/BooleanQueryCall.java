/*
 * Runs a prepared Room query once and turns the first column of its first row into a Boolean, then
 * closes the cursor and releases the query even if reading fails.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class BooleanQueryCall implements Callable<Boolean> {
    public final SeriesDao dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public BooleanQueryCall(SeriesDao dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Boolean call() {
        Cursor cursor = DBUtil.query(dao.db, statement, false, null);
        try {
            Boolean result;
            // An empty result gives false, so no matching row and a stored 0 look the same; any
            // non-zero value, such as 1 or 7, gives true.
            if (cursor.moveToFirst()) {
                int flag = cursor.getInt(0);
                result = flag != 0;
            } else {
                result = false;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
