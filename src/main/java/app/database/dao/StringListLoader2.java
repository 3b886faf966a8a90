/*
 * Runs a prepared Room query and collects the first column of every row into a list of strings,
 * keeping NULL values as null entries. The cursor is closed and the query released in a finally
 * block, even if reading fails.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StringListLoader2 implements Callable {
    public final RoomSQLiteQuery query;

    public final CategoryDaoImpl dao;

    public StringListLoader2(CategoryDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // An empty result gives an empty list, never null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only column 0 is read, so whatever the query selects first becomes the list
                // entries; a NULL there adds a null element rather than skipping the row.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
