package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o3.a_2;
import o3.b_2;

/**
 * Reads every row the query returns into RecordingScheduleModel objects, in cursor order. With no
 * rows it returns an empty list.
 */
public final class RecordingScheduleLoadCallable implements Callable {

    public final androidx.room.F0_2 query;

    public final ChannelDaoImpl channelDaoImpl;

    public RecordingScheduleLoadCallable(ChannelDaoImpl channelDaoImpl, androidx.room.F0_2 query) {
        this.channelDaoImpl = channelDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // If opening the cursor throws, the finally block below is never entered.
        Cursor cursor = b_2.f(this.channelDaoImpl.database, this.query, false, null);
        try {
            int uidColumn = a_2.e(cursor, "uid");
            int connectionIdColumn = a_2.e(cursor, "connectionId");
            int showNameColumn = a_2.e(cursor, "showName");
            int channelNameColumn = a_2.e(cursor, "channelName");
            int startTimeColumn = a_2.e(cursor, "startTime");
            int endTimeColumn = a_2.e(cursor, "endTime");
            int statusColumn = a_2.e(cursor, "status");
            int urlColumn = a_2.e(cursor, "url");
            int pkgNameColumn = a_2.e(cursor, "pkgName");
            int recordPathColumn = a_2.e(cursor, "recordPath");
            int serviceNumberColumn = a_2.e(cursor, "serviceNumber");
            ArrayList<RecordingScheduleModel> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid is read as an int, while connectionId, startTime and endTime are longs. None
                // of these four are null-checked, but the text columns keep NULL as null.
                // Arguments match the constructor order.
                list.add(new RecordingScheduleModel(cursor.getInt(uidColumn), cursor.getLong(connectionIdColumn), cursor.isNull(showNameColumn) ? null : cursor.getString(showNameColumn), cursor.isNull(channelNameColumn) ? null : cursor.getString(channelNameColumn), cursor.getLong(startTimeColumn), cursor.getLong(endTimeColumn), cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn), cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn), cursor.isNull(pkgNameColumn) ? null : cursor.getString(pkgNameColumn), cursor.isNull(recordPathColumn) ? null : cursor.getString(recordPathColumn), cursor.isNull(serviceNumberColumn) ? null : cursor.getString(serviceNumberColumn)));
            }
            return list;
        } finally {
            // Runs on both exits. The list is fully built before the cursor closes.
            cursor.close();
            this.query.release();
        }
    }
}
