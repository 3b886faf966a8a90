/*
 * Runs a prepared EPG query on EpgDao's database and returns its rows as a list of
 * EPGModelDescription. The query is released once the cursor closes, so each instance serves a
 * single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EpgDescriptionQuery2 implements Callable {
    public final RoomSQLiteQuery dityMole;
    public final EpgDao epgDao;

    public EpgDescriptionQuery2(EpgDao this$0, RoomSQLiteQuery roomSQLiteQuery) {
        this.epgDao = this$0;
        this.dityMole = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        EpgDao epgDao = this.epgDao;
        // The cursor is read directly, without a copy and without a cancellation signal.
        Cursor cursorQueryDb = DBUtil.query(epgDao.__db, this.dityMole, false, null);
        try {
            // Name lookup allows any column order in the SELECT, but if any of the eight names is
            // absent, getColumnIndexOrThrow throws before the loop starts.
            int iE = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "uid");
            int iE2 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "connectionId");
            int iE3 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "epgChannelId");
            int iE4 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "programmeDate");
            int iE5 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "startTime");
            int iE6 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "endTime");
            int iE7 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "programmeTitle");
            int iE8 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "programmeDesc");
            // Presized to the row count, so zero rows give an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursorQueryDb.getCount());
            while (cursorQueryDb.moveToNext()) {
                // epgChannelId, programmeDate, programmeTitle and programmeDesc map SQL NULL to
                // null; the two ids and both times are taken as longs.
                arrayList.add(new EPGModelDescription(cursorQueryDb.getLong(iE), cursorQueryDb.getLong(iE2), cursorQueryDb.isNull(iE3) ? null : cursorQueryDb.getString(iE3), cursorQueryDb.isNull(iE4) ? null : cursorQueryDb.getString(iE4), cursorQueryDb.getLong(iE5), cursorQueryDb.getLong(iE6), cursorQueryDb.isNull(iE7) ? null : cursorQueryDb.getString(iE7), cursorQueryDb.isNull(iE8) ? null : cursorQueryDb.getString(iE8)));
            }
            return arrayList;
        } finally {
            // Runs even when a column lookup throws, so the cursor is always closed and the query
            // handed back.
            cursorQueryDb.close();
            this.dityMole.release();
        }
    }
}
