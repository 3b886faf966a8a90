/*
 * Runs a Room query and converts the first column of every row with
 * ConnectionTypeConverter.fromString. It returns the converted values in cursor order and closes
 * the cursor and releases the query in finally.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.db.schema.ConnectionTypeConverter;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DecodedStringListCallable implements Callable<List<?>> {
    public final ConnectionInfoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public DecodedStringListCallable(final ConnectionInfoDaoImpl connectionInfoDaoImpl, final RoomSQLiteQuery query) {
        this.dao = connectionInfoDaoImpl;
        this.query = query;
    }

    @Override
    public List<?> call() {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final ArrayList list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String value;
                // A SQL NULL is passed to fromString as null rather than skipped, so the list
                // keeps one entry per row. An empty result gives an empty list.
                if (cursor.isNull(0)) {
                    value = null;
                } else {
                    value = cursor.getString(0);
                }
                list.add(ConnectionTypeConverter.fromString(value));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
