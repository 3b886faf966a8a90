/*
 * Runs a prepared Room query on the channel dao's database and builds one RecordingScheduleModel
 * per result row, returning them in cursor order as an ArrayList. Text columns map SQL NULL to
 * Java null, and the cursor is closed and the query released in a finally block.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.RoomDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RecordingScheduleListLoader implements Callable {
    public final RoomSQLiteQuery query;
    public final ChannelDaoImpl dao;

    public RecordingScheduleListLoader(ChannelDaoImpl channelDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = channelDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Returns an empty list when nothing matches; read or constructor failures propagate after
     * cleanup.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase database;
        database = this.dao.database;
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        try {
            // Indices are resolved once by name before the loop; a name missing from the result
            // gives -1 rather than an exception.
            int uidColumn = CursorUtil.getColumnIndex(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndex(cursor, "connectionId");
            int showNameColumn = CursorUtil.getColumnIndex(cursor, "showName");
            int channelNameColumn = CursorUtil.getColumnIndex(cursor, "channelName");
            int startTimeColumn = CursorUtil.getColumnIndex(cursor, "startTime");
            int endTimeColumn = CursorUtil.getColumnIndex(cursor, "endTime");
            int statusColumn = CursorUtil.getColumnIndex(cursor, "status");
            int urlColumn = CursorUtil.getColumnIndex(cursor, "url");
            int pkgNameColumn = CursorUtil.getColumnIndex(cursor, "pkgName");
            int recordPathColumn = CursorUtil.getColumnIndex(cursor, "recordPath");
            int serviceNumberColumn = CursorUtil.getColumnIndex(cursor, "serviceNumber");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid is read as a 32-bit int while connectionId, startTime and endTime are read
                // as 64-bit longs; none of these numeric reads checks for NULL first.
                int uid = cursor.getInt(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                String showName = cursor.isNull(showNameColumn) ? null : cursor.getString(showNameColumn);
                String channelName = cursor.isNull(channelNameColumn) ? null : cursor.getString(channelNameColumn);
                long startTime = cursor.getLong(startTimeColumn);
                long endTime = cursor.getLong(endTimeColumn);
                // status is kept as raw text, not converted to any enum.
                String status = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
                String url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                String pkgName = cursor.isNull(pkgNameColumn) ? null : cursor.getString(pkgNameColumn);
                String recordPath = cursor.isNull(recordPathColumn) ? null : cursor.getString(recordPathColumn);
                String serviceNumber = cursor.isNull(serviceNumberColumn) ? null : cursor.getString(serviceNumberColumn);
                // Arguments follow the column lookup order, eleven in all.
                arrayList.add(new RecordingScheduleModel(uid, connectionId, showName, channelName, startTime, endTime, status, url, pkgName, recordPath, serviceNumber));
            }
            return arrayList;
        } finally {
            // Cleanup runs even on failure; release returns the query to Room's pool, so each
            // instance runs once.
            cursor.close();
            this.query.release();
        }
    }
}
