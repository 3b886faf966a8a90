package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o3.a_2;
import o3.b_2;

/**
 * Runs the query and maps every row to a PurpleAIModel. An empty result gives an empty list, never
 * null.
 */
public final class PurpleAIModelQuery implements Callable {
    public final AiChatDao dao;
    public final androidx.room.F0_2 query;

    public PurpleAIModelQuery(AiChatDao aiChatDao, androidx.room.F0_2 query) {
        this.dao = aiChatDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = b_2.f(this.dao.__db, this.query, false, null);
        try {
            int cursorIndexOfUid = a_2.e(cursor, "uid");
            int cursorIndexOfConnectionId = a_2.e(cursor, "connectionId");
            int cursorIndexOfProfileId = a_2.e(cursor, "profileId");
            int cursorIndexOfLocalProfileId = a_2.e(cursor, "localProfileId");
            int cursorIndexOfQuestion = a_2.e(cursor, "question");
            int cursorIndexOfAnswer = a_2.e(cursor, "answer");
            // The list is sized from the row count so it need not grow while rows are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new PurpleAIModel(cursor.getLong(cursorIndexOfUid), cursor.getLong(cursorIndexOfConnectionId), cursor.isNull(cursorIndexOfProfileId) ? null : cursor.getString(cursorIndexOfProfileId), cursor.getLong(cursorIndexOfLocalProfileId), cursor.isNull(cursorIndexOfQuestion) ? null : cursor.getString(cursorIndexOfQuestion), cursor.isNull(cursorIndexOfAnswer) ? null : cursor.getString(cursorIndexOfAnswer)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query sit in finally, so both run even when
            // mapping a row throws.
            cursor.close();
            this.query.release();
        }
    }
}
