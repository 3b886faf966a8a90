/*
 * Looks up a single recording schedule. call() runs the bound Room query on the channel DAO's
 * database, reads the first row into a RecordingScheduleModel, and returns it, or null if the
 * result is empty. All eleven columns must be present in the result, or the index lookup throws
 * before any row is read. The cursor and query are released in finally, so each instance serves
 * exactly one call.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RecordingScheduleQuery implements Callable {
    /**
     * Supplies the database, read through its field named database, that the query runs on.
     */
    public final ChannelDaoImpl dao;
    /**
     * Bound query handed over by the caller; it is released at the end of call() and cannot be run
     * again.
     */
    public final RoomSQLiteQuery query;

    public RecordingScheduleQuery(ChannelDaoImpl channelDaoImpl, RoomSQLiteQuery query) {
        this.dao = channelDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(cursor, "showName");
            int cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
            int cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(cursor, "pkgName");
            int cursorIndexOfRecordPath = CursorUtil.getColumnIndexOrThrow(cursor, "recordPath");
            int cursorIndexOfServiceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "serviceNumber");
            RecordingScheduleModel recordingScheduleModel = null;
            // Only the first row counts; extra rows are ignored, and an empty result leaves the
            // model null.
            if (cursor.moveToFirst()) {
                // uid is read as an int, so it covers values only up to 2147483647; connectionId,
                // startTime and endTime are longs. A NULL in any of these four reads as 0.
                int uid = cursor.getInt(cursorIndexOfUid);
                long connectionId = cursor.getLong(cursorIndexOfConnectionId);
                String showName = cursor.isNull(cursorIndexOfShowName) ? null : cursor.getString(cursorIndexOfShowName);
                String channelName = cursor.isNull(cursorIndexOfChannelName) ? null : cursor.getString(cursorIndexOfChannelName);
                long startTime = cursor.getLong(cursorIndexOfStartTime);
                long endTime = cursor.getLong(cursorIndexOfEndTime);
                // status is kept as plain text with no conversion, and a NULL stays null.
                String status = cursor.isNull(cursorIndexOfStatus) ? null : cursor.getString(cursorIndexOfStatus);
                String url = cursor.isNull(cursorIndexOfUrl) ? null : cursor.getString(cursorIndexOfUrl);
                String pkgName = cursor.isNull(cursorIndexOfPkgName) ? null : cursor.getString(cursorIndexOfPkgName);
                String recordPath = cursor.isNull(cursorIndexOfRecordPath) ? null : cursor.getString(cursorIndexOfRecordPath);
                String serviceNumber = cursor.isNull(cursorIndexOfServiceNumber) ? null : cursor.getString(cursorIndexOfServiceNumber);
                // Argument order must follow the constructor; showName/channelName and
                // startTime/endTime each share a type, so swapping either pair would still
                // compile.
                recordingScheduleModel = new RecordingScheduleModel(uid, connectionId, showName, channelName, startTime, endTime, status, url, pkgName, recordPath, serviceNumber);
            }
            return recordingScheduleModel;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, and both steps run
            // even when a column lookup throws.
            cursor.close();
            this.query.release();
        }
    }
}
