/*
 * Runs a prepared query on ConnectionDaoImpl's database and turns each row into a PurpleAIModel of
 * uid, connectionId, profileId, localProfileId, question and answer, returning the rows as a list.
 * The query is released after the cursor closes, so each instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PurpleAIModelQuery2 implements Callable {
    public final RoomSQLiteQuery dityMole;
    public final ConnectionDaoImpl aiDao;

    public PurpleAIModelQuery2(ConnectionDaoImpl this$0, RoomSQLiteQuery roomSQLiteQuery) {
        this.aiDao = this$0;
        this.dityMole = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ConnectionDaoImpl connectionDaoImpl = this.aiDao;
        // The cursor is used directly, with no copy and no cancellation signal.
        Cursor cursorQueryDb = DBUtil.query(connectionDaoImpl.__db, this.dityMole, false, null);
        try {
            // Name lookup lets the SELECT order its columns freely, but if any of the six is
            // missing, getColumnIndexOrThrow throws.
            int iE = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "uid");
            int iE2 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "connectionId");
            int iE3 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "profileId");
            int iE4 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "localProfileId");
            int iE5 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "question");
            int iE6 = CursorUtil.getColumnIndexOrThrow(cursorQueryDb, "answer");
            ArrayList arrayList = new ArrayList(cursorQueryDb.getCount());
            while (cursorQueryDb.moveToNext()) {
                // profileId, question and answer map SQL NULL to null; localProfileId is read as a
                // long, like the two ids before it.
                arrayList.add(new PurpleAIModel(cursorQueryDb.getLong(iE), cursorQueryDb.getLong(iE2), cursorQueryDb.isNull(iE3) ? null : cursorQueryDb.getString(iE3), cursorQueryDb.getLong(iE4), cursorQueryDb.isNull(iE5) ? null : cursorQueryDb.getString(iE5), cursorQueryDb.isNull(iE6) ? null : cursorQueryDb.getString(iE6)));
            }
            return arrayList;
        } finally {
            cursorQueryDb.close();
            this.dityMole.release();
        }
    }
}
