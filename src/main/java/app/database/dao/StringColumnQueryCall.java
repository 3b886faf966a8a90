package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a Room query and returns the first result column of every row as a list of strings, keeping
 * SQL NULL as null.
 */
public final class StringColumnQueryCall implements Callable {
    public final CategoryDaoImpl owner;
    public final androidx.room.RoomSQLiteQuery query;

    public StringColumnQueryCall(CategoryDaoImpl categoryDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.owner = categoryDaoImpl;
        this.query = query;
    }

    @Override
    // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.owner.database, this.query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // Because the query is released here, one instance can run only once.
            cursor.close();
            this.query.release();
        }
    }
}
