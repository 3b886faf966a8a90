/*
 * Reads the text in the first column of the first row of a prepared Room query, yielding null when
 * there is no row or when that value is NULL.
 */
package app.database.dao;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class StringValueLoader implements Callable<String> {
    public final UserDataManageDao owner;
    public final RoomSQLiteQuery statement;

    public StringValueLoader(UserDataManageDao userDataManageDao, RoomSQLiteQuery statement) {
        this.owner = userDataManageDao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final String call() {
        String string;
        Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
        try {
            // Rows after the first are ignored. A missing row and a NULL value both reach the null
            // return below, so callers cannot tell them apart.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    string = cursor.getString(0);
                    return string;
                }
            }
            string = null;
            return string;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
