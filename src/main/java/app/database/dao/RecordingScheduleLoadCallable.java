/*
 * Runs a prepared Room query on the channel DAO's database and maps every row of the result to a
 * RecordingScheduleModel, returned as an ArrayList in cursor order. Column indexes are found by
 * name once, then each row is read inside a loop. The cursor is closed and the query released in a
 * finally block, whether or not mapping succeeds.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RecordingScheduleLoadCallable implements Callable {

    /**
     * Released in call(), so one instance backs a single call.
     */
    public final RoomSQLiteQuery query;

    public final ChannelDaoImpl channelDaoImpl;

    public RecordingScheduleLoadCallable(ChannelDaoImpl channelDaoImpl, RoomSQLiteQuery query) {
        this.channelDaoImpl = channelDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.channelDaoImpl.database, this.query, false, null);
        try {
            // A result lacking any of these eleven columns throws here, before the list is
            // created.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int showNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showName");
            int channelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
            int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int pkgNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pkgName");
            int recordPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "recordPath");
            int serviceNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serviceNumber");
            // The list is sized from the row count. An empty result returns an empty list, never
            // null.
            ArrayList<RecordingScheduleModel> list = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext() visits each row exactly
            // once.
            while (cursor.moveToNext()) {
                // uid is read as an int and the start and end times as primitive longs, without
                // null checks. The text columns become null when they are NULL.
                list.add(new RecordingScheduleModel(cursor.getInt(uidColumn), cursor.getLong(connectionIdColumn), cursor.isNull(showNameColumn) ? null : cursor.getString(showNameColumn), cursor.isNull(channelNameColumn) ? null : cursor.getString(channelNameColumn), cursor.getLong(startTimeColumn), cursor.getLong(endTimeColumn), cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn), cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn), cursor.isNull(pkgNameColumn) ? null : cursor.getString(pkgNameColumn), cursor.isNull(recordPathColumn) ? null : cursor.getString(recordPathColumn), cursor.isNull(serviceNumberColumn) ? null : cursor.getString(serviceNumberColumn)));
            }
            return list;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
