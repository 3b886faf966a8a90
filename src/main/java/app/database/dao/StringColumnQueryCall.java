/*
 * Runs the given Room query on the owner's __db and collects the first column of every row as a
 * String, in cursor order. SQL NULL cells stay as null entries, and an empty result gives an empty
 * list. The cursor is closed and the query released afterward, even if a read throws.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringColumnQueryCall implements Callable<List<String>> {
    public final CategoryDaoImpl owner;
    public final androidx.room.RoomSQLiteQuery query;

    public StringColumnQueryCall(CategoryDaoImpl categoryDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.owner = categoryDaoImpl;
        this.query = query;
    }

    @Override
    // java.util.concurrent.Callable
    public final List<String> call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.owner.__db, this.query, false, null);
        try {
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
