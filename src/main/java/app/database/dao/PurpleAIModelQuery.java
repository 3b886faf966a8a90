/*
 * Runs the bound Room query on the DAO's database and maps every returned row to a PurpleAIModel,
 * returning them in cursor order as an ArrayList. When nothing matches, the result is an empty
 * list rather than null. Column indexes are looked up once, each row is built in a single
 * constructor call, and the cursor and query are freed in finally, so call() is single-use.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PurpleAIModelQuery implements Callable {
    public final ConnectionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PurpleAIModelQuery(ConnectionDaoImpl aiChatDao, RoomSQLiteQuery query) {
        this.dao = aiChatDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int cursorIndexOfLocalProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId");
            int cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            // Sized from getCount() so the list need not grow; a count of 0 still yields an empty
            // list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, connectionId and localProfileId are read without null checks, so a NULL
                // reads as 0; profileId, question and answer keep NULL as null.
                arrayList.add(new PurpleAIModel(cursor.getLong(cursorIndexOfUid), cursor.getLong(cursorIndexOfConnectionId), cursor.isNull(cursorIndexOfProfileId) ? null : cursor.getString(cursorIndexOfProfileId), cursor.getLong(cursorIndexOfLocalProfileId), cursor.isNull(cursorIndexOfQuestion) ? null : cursor.getString(cursorIndexOfQuestion), cursor.isNull(cursorIndexOfAnswer) ? null : cursor.getString(cursorIndexOfAnswer)));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
