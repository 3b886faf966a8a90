/*
 * Runs a prepared Room query on the SeriesDao's db and returns the first column of the first row
 * as a boxed Long. The cursor is closed and the query released on every exit path.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class FirstLongCallable3 implements Callable {

    public final SeriesDao database;
    public final RoomSQLiteQuery statement;

    public FirstLongCallable3(SeriesDao database, RoomSQLiteQuery statement) {
        super();
        this.database = database;
        this.statement = statement;
    }

    @Override
    public Object call() {
        long j;
        Cursor cursor = DBUtil.query(database.db, statement, false, null);
        try {
            // An empty result does not throw. It yields 0, so a count query over no rows and a
            // missing row give the same answer.
            if (cursor.moveToFirst()) {
                j = cursor.getLong(0);
            } else {
                j = 0L;
            }
            return j;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
