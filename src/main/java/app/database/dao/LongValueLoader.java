/*
 * Reads one long from the first column of the first row of a prepared Room query, falling back to
 * 0 when the query returns no rows.
 */
package app.database.dao;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class LongValueLoader implements Callable<Long> {
    public final VodDao owner;
    public final RoomSQLiteQuery statement;

    public LongValueLoader(VodDao vodDaoImpl, RoomSQLiteQuery statement) {
        this.owner = vodDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() {
        Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
        try {
            // An empty result and a stored 0 both yield 0, so callers cannot tell them apart.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
