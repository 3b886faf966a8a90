/*
 * Runs a bound Room query and maps each row into an EPGModelDescription, which carries a
 * programme's channel, date, start and end times, title and description. The resulting list is
 * returned to the caller of this Callable.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EpgDescriptionQuery3 implements Callable {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EpgDescriptionQuery3(CategoryDaoImpl categoryDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = categoryDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Runs on the database held by CategoryDaoImpl; the false argument means the cursor is not
        // copied into memory first, and there is no cancellation signal.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each lookup throws if the column is missing, so a projection that does not match the
            // entity fails before any row is mapped.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "epgChannelId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "programmeDate");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "programmeTitle");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "programmeDesc");
            // Sized to the row count; no matches gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The uid, connectionId, startTime and endTime columns are read as primitive longs
                // without a null check, while the four text columns map SQL NULL to Java null.
                long j = query.getLong(columnIndexOrThrow);
                long j2 = query.getLong(columnIndexOrThrow2);
                String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string2 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                long j3 = query.getLong(columnIndexOrThrow5);
                long j4 = query.getLong(columnIndexOrThrow6);
                String string3 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string4 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                // The constructor receives its eight arguments in the same order as the columns
                // are resolved above.
                arrayList.add(new EPGModelDescription(j, j2, string, string2, j3, j4, string3, string4));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the statement happen even when mapping fails, so
            // this callable cannot be run a second time.
            query.close();
            this.statement.release();
        }
    }
}
