/*
 * Runs a bound Room query on the VodDao's database and returns the first column of the first row
 * as a Long, for example a count or a single id.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstLongQuery6 implements Callable {
    public final VodDao dao;
    public final RoomSQLiteQuery statement;

    public FirstLongQuery6(VodDao vodDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = vodDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // With no rows the result is 0, which looks the same as a stored 0; any rows after the
            // first are never read.
            return query.moveToFirst() ? Long.valueOf(query.getLong(0)) : Long.valueOf(0L);
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
