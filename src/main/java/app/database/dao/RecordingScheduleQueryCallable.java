/*
 * Runs a caller-built RoomSQLiteQuery against store.database and turns every result row into a
 * RecordingScheduleModel, returning them as an ArrayList. Column indices are resolved once by
 * name, then each row is read field by field, with SQL NULL kept as null for the text columns. The
 * cursor is closed and the query released in a finally block, whether call returns or throws.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RecordingScheduleQueryCallable implements Callable {

    /**
     * Only its database field is used, as the target of the query.
     */
    public final ChannelDaoImpl store;

    /**
     * Arrives with its arguments already bound; this class releases it but never binds it.
     */
    public final RoomSQLiteQuery recordingScheduleQueryStmt;

    public RecordingScheduleQueryCallable(ChannelDaoImpl __store, RoomSQLiteQuery recordingScheduleQueryStmt) {
        store = __store;
        this.recordingScheduleQueryStmt =recordingScheduleQueryStmt;

    }

    /**
     * Reads every row the query returns; an empty result gives an empty list.
     */
    @Override
    public Object call() {
        // No copy of the cursor and no cancellation signal.
        final Object cursor = DBUtil.query(store.database, recordingScheduleQueryStmt, false, null);

        try {
            // Each index is held as a boxed Integer and unboxed at every read. A missing column
            // makes getColumnIndexOrThrow throw before any row is read, and finally still runs.
            Object uidIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"uid");
            Object connectionIdIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"connectionId");
            Object showNameIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"showName");
            Object channelNameIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"channelName");
            Object startTimeIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"startTime");
            Object endTimeIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"endTime");
            Object statusIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"status");
            Object urlIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"url");
            Object pkgNameIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"pkgName");
            Object recordPathIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"recordPath");
            Object serviceNumberIndex = CursorUtil.getColumnIndexOrThrow(((Cursor)cursor),"serviceNumber");
            ArrayList list = new ArrayList((((Cursor) cursor).getCount()));

            while(((Cursor)cursor).moveToNext() ){
                // uid is read as an int and connectionId as a long, both without null checks.
                int uid = ((Cursor)cursor).getInt(((Integer) uidIndex));
                long connectionId = ((Cursor)cursor).getLong(((Integer) connectionIdIndex));
                // Text columns such as showName are set to null for SQL NULL and to the stored
                // string otherwise.
                Object showName;
                if((((Cursor)cursor).isNull(((Integer) showNameIndex)))){
                    showName =null;
                }else{
                    showName =((Cursor)cursor).getString(((Integer) showNameIndex));
                }

                Object channelName;
                if((((Cursor)cursor).isNull(((Integer) channelNameIndex)))){
                    channelName=null;
                }else{
                    channelName=((Cursor)cursor).getString(((Integer) channelNameIndex));
                }
                // startTime and endTime are read as longs, not strings.
                long startTime = ((Cursor)cursor).getLong(((Integer) startTimeIndex));
                long endTime = ((Cursor)cursor).getLong(((Integer) endTimeIndex));
                Object status;
                if((((Cursor)cursor).isNull(((Integer) statusIndex)))){
                    status =null;
                }else{
                    status =((Cursor)cursor).getString(((Integer) statusIndex));
                }

                Object url;
                if((((Cursor)cursor).isNull(((Integer) urlIndex)))){
                    url =null;
                }else{
                    url =((Cursor)cursor).getString(((Integer) urlIndex));
                }
                Object pkgName;
                if((((Cursor)cursor).isNull(((Integer) pkgNameIndex)))){
                    pkgName =null;
                }else{
                    pkgName =((Cursor)cursor).getString(((Integer) pkgNameIndex));
                }

                Object recordPath;
                if((((Cursor)cursor).isNull(((Integer) recordPathIndex)))){
                    recordPath =null;
                }else{
                    recordPath =((Cursor)cursor).getString(((Integer) recordPathIndex));
                }
                Object serviceNumber;
                if((((Cursor)cursor).isNull(((Integer) serviceNumberIndex)))){
                    serviceNumber =null;
                }else{
                    serviceNumber =((Cursor)cursor).getString(((Integer) serviceNumberIndex));
                }
                // Constructor order is uid, connectionId, showName, channelName, startTime,
                // endTime, status, url, pkgName, recordPath, serviceNumber. The text values are
                // cast back to String here, and several adjacent arguments share a type, so a
                // reordering would still compile.
                list.add(new RecordingScheduleModel(uid,connectionId,(String)showName,(String)channelName,startTime,endTime,(String)status,(String)url,(String)pkgName,(String)recordPath,(String)serviceNumber));

            }
            return list;
        }finally{
            ((Cursor)cursor).close();
            // The query is released even when a row read throws, so the caller must not release it
            // again.
            recordingScheduleQueryStmt.release();
        }
    }
}
