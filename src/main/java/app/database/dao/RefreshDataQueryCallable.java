/*
 * Reads at most one RefreshDataModel from a Room query and turns the stored stream-type text into
 * a PSStreamType through ConnectionTypeConverter. The finally block closes the cursor and releases
 * the query, so each instance serves a single call().
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.db.schema.ConnectionTypeConverter;

import java.util.concurrent.Callable;

public final class RefreshDataQueryCallable implements Callable<RefreshDataModel> {
    public final RoomSQLiteQuery statement;
    public final PurpleAiDaoImpl dao;

    public RefreshDataQueryCallable(final PurpleAiDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final RefreshDataModel call() {
        // false means Room does not copy the cursor into memory first, and null means no
        // cancellation signal is passed.
        final Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        RefreshDataModel refreshDataModel = null;
        try {
            // Each lookup throws if the result set lacks that column, so the query must select all
            // six names.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "streamType");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "count");
            // Only the first row is read; an empty result leaves refreshDataModel null, and call()
            // returns that null.
            if (query.moveToFirst()) {
                final long long1 = query.getLong(columnIndexOrThrow);
                final long long2 = query.getLong(columnIndexOrThrow2);
                String string;
                if (query.isNull(columnIndexOrThrow3)) {
                    string = null;
                }
                else {
                    string = query.getString(columnIndexOrThrow3);
                }
                // getClass() throws NullPointerException if the DAO's converter field is null,
                // even though the conversion itself is a static call.
                this.dao.__connectionTypeConverter.getClass();
                final PSStreamType streamType = ConnectionTypeConverter.toStreamType(string);
                final long long3 = query.getLong(columnIndexOrThrow4);
                final long long4 = query.getLong(columnIndexOrThrow5);
                Integer value;
                // count is nullable: a NULL cell becomes a null Integer instead of being read with
                // getInt.
                if (query.isNull(columnIndexOrThrow6)) {
                    value = null;
                }
                else {
                    value = query.getInt(columnIndexOrThrow6);
                }
                refreshDataModel = new RefreshDataModel(long1, long2, streamType, long3, long4, value);
            }
            return refreshDataModel;
        }
        finally {
            // The cursor is closed before the query is released, and both steps run even when a
            // column lookup or the constructor throws.
            query.close();
            this.statement.release();
        }
    }
}
