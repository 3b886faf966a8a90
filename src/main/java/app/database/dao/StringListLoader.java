/*
 * Collects the first column of every row returned by a prepared Room query into a list of strings,
 * then closes the cursor and releases the query.
 */
package app.database.dao;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringListLoader implements Callable<List<String>> {
    public final LiveChannelDao owner;
    public final RoomSQLiteQuery statement;

    public StringListLoader(LiveChannelDao liveChannelDaoImpl, RoomSQLiteQuery statement) {
        this.owner = liveChannelDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final List<String> call() {
        String str;
        Cursor cursor = DBUtil.query(this.owner.__db, this.statement, false, null);
        try {
            // The list is presized to the row count, and an empty result yields an empty list,
            // never null.
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL value is kept as a null entry, so the list size always equals the row
                // count.
                if (cursor.isNull(0)) {
                    str = null;
                } else {
                    str = cursor.getString(0);
                }
                arrayList.add(str);
            }
            return arrayList;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
