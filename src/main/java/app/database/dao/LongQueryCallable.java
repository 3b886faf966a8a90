/*
 * Runs a Room query and returns the first column of its first row as a Long, or 0 when the result
 * has no rows. The cursor is closed and the query released on every exit.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class LongQueryCallable implements Callable<Long> {
    public final RoomSQLiteQuery statement;

    public final VodDao database;

    public LongQueryCallable(VodDao database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    @Nullable
    public Long call() {
        final Cursor _cursor = DBUtil.query(database.database, statement, false, null);
        try {
            final Long _result;
            // Only the first row counts: rows holding 5 and then 9 give 5, and an empty result
            // gives 0.
            if (_cursor.moveToFirst()) {
                final long _tmp;
                _tmp = _cursor.getLong(0);
                _result = _tmp;
            } else {
                _result = (long) 0;
            }

            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }

    }
}
