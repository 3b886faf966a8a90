/*
 * Runs a bound RoomSQLiteQuery and maps each result row into a HistoryModel, returning them as an
 * ArrayList in cursor order. call() looks up 16 column positions by name once, then reads every
 * row. Text columns and the progress and lastWatchTime columns turn NULL into Java null, while
 * uid, connectionId and localProfileId are read as plain longs. The cursor is closed and the query
 * released in a finally block on every exit.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HistoryQuery2 implements Callable {
    /**
     * Only its __db field is read, as the connection the query runs on.
     */
    public final HistoryDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public HistoryQuery2(HistoryDaoImpl dao, androidx.room.RoomSQLiteQuery sql) {
        this.dao = dao;
        this.query = sql;
    }

    @Override
    public final Object call() {
        // The cursor is opened before the try because there is nothing to close until this call
        // succeeds.
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // Positions are resolved by name before the loop. A column missing from the result
            // throws here, before any row is mapped.
            int i_uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int i_connectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int i_profileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int i_localProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId");
            int i_playlistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int i_contentId = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int i_contentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int i_contentUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
            int i_skipTime = CursorUtil.getColumnIndexOrThrow(cursor, "skipTime");
            int i_progress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int i_timeStampAt = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampAt");
            int i_historyId = CursorUtil.getColumnIndexOrThrow(cursor, "historyId");
            int i_season = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int i_episode = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int i_contentImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contentImageUrl");
            int i_lastWatchTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastWatchTime");
            // Sized to the row count. An empty result gives an empty list.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, connectionId and localProfileId are read as primitive longs without a null
                // check.
                long uid = cursor.getLong(i_uid);
                long connectionId = cursor.getLong(i_connectionId);
                String profileId;
                if (cursor.isNull(i_profileId)) profileId = null; else profileId = cursor.getString(i_profileId);
                long localProfileId = cursor.getLong(i_localProfileId);
                String playlistId;
                if (cursor.isNull(i_playlistId)) playlistId = null; else playlistId = cursor.getString(i_playlistId);
                String contentId;
                if (cursor.isNull(i_contentId)) contentId = null; else contentId = cursor.getString(i_contentId);
                String contentType;
                if (cursor.isNull(i_contentType)) contentType = null; else contentType = cursor.getString(i_contentType);
                String contentUrl;
                if (cursor.isNull(i_contentUrl)) contentUrl = null; else contentUrl = cursor.getString(i_contentUrl);
                String skipTime;
                if (cursor.isNull(i_skipTime)) skipTime = null; else skipTime = cursor.getString(i_skipTime);
                // progress is held in a boxed Integer, so a NULL progress reaches the model as
                // null rather than 0.
                Integer progress;
                if (cursor.isNull(i_progress)) progress = null; else progress = cursor.getInt(i_progress);
                // timeStampAt is read as text, while lastWatchTime below is read as a number.
                String timeStampAt;
                if (cursor.isNull(i_timeStampAt)) timeStampAt = null; else timeStampAt = cursor.getString(i_timeStampAt);
                String historyId;
                if (cursor.isNull(i_historyId)) historyId = null; else historyId = cursor.getString(i_historyId);
                String season;
                if (cursor.isNull(i_season)) season = null; else season = cursor.getString(i_season);
                String episode;
                if (cursor.isNull(i_episode)) episode = null; else episode = cursor.getString(i_episode);
                String contentImageUrl;
                if (cursor.isNull(i_contentImageUrl)) contentImageUrl = null; else contentImageUrl = cursor.getString(i_contentImageUrl);
                Long lastWatchTime;
                // Like progress, lastWatchTime is held in a boxed Long so that NULL stays null.
                if (cursor.isNull(i_lastWatchTime)) lastWatchTime = null; else lastWatchTime = cursor.getLong(i_lastWatchTime);
                // The arguments are positional and must follow HistoryModel's constructor order.
                // Swapping two String arguments, such as season and episode, would compile but
                // store each value in the other field.
                result.add(new HistoryModel(
                        uid, connectionId, profileId, localProfileId, playlistId,
                        contentId, contentType, contentUrl, skipTime, progress,
                        timeStampAt, historyId, season, episode, contentImageUrl, lastWatchTime));
            }
            return result;
        } finally {
            // Runs on every exit, including when a column lookup throws, so the cursor is never
            // left open.
            cursor.close();
            query.release();
        }
    }
}
