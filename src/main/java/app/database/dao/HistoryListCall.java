/*
 * Runs a prepared Room query and maps every result row into a HistoryModel, returning them in
 * cursor order. Column positions are looked up by name once, then each row is read field by field,
 * with SQL NULL becoming Java null for the nullable fields, and passed to the model constructor.
 * The cursor is closed and the query released in a finally block, whether mapping succeeds or
 * throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * call releases its query at the end, so each instance supports a single call.
 */
public final class HistoryListCall implements Callable<List<HistoryModel>> {
    public final HistoryDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * The dao supplies the database the query runs on, and the query must arrive with its
     * arguments already bound because nothing here binds them.
     */
    public HistoryListCall(HistoryDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<HistoryModel> call() {
        // Passing false asks Room not to copy the cursor into memory first, and null means no
        // cancellation signal.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Looking indices up by name makes the mapping independent of the SELECT's column
            // order, and a missing column throws IllegalArgumentException before any row is read.
            int uidCol = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int profileIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int localProfileIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId");
            int playlistIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int contentIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int contentTypeCol = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int contentUrlCol = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
            int skipTimeCol = CursorUtil.getColumnIndexOrThrow(cursor, "skipTime");
            int progressCol = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int timeStampAtCol = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampAt");
            int historyIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "historyId");
            int seasonCol = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int episodeCol = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int contentImageUrlCol = CursorUtil.getColumnIndexOrThrow(cursor, "contentImageUrl");
            int lastWatchTimeCol = CursorUtil.getColumnIndexOrThrow(cursor, "lastWatchTime");
            // Capacity comes from the row count, so the list does not regrow while filling; an
            // empty result returns an empty list, not null.
            List<HistoryModel> result = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits each row once.
            while (cursor.moveToNext()) {
                // uid, connectionId and localProfileId are read as plain longs with no NULL check,
                // unlike the text columns.
                long uid = cursor.getLong(uidCol);
                long connectionId = cursor.getLong(connectionIdCol);
                String profileId;
                // Each nullable text column follows this pattern: SQL NULL becomes null instead of
                // being read through getString.
                if (cursor.isNull(profileIdCol)) {
                    profileId = null;
                } else {
                    profileId = cursor.getString(profileIdCol);
                }
                long localProfileId = cursor.getLong(localProfileIdCol);
                String playlistId;
                if (cursor.isNull(playlistIdCol)) {
                    playlistId = null;
                } else {
                    playlistId = cursor.getString(playlistIdCol);
                }
                String contentId;
                if (cursor.isNull(contentIdCol)) {
                    contentId = null;
                } else {
                    contentId = cursor.getString(contentIdCol);
                }
                String contentType;
                if (cursor.isNull(contentTypeCol)) {
                    contentType = null;
                } else {
                    contentType = cursor.getString(contentTypeCol);
                }
                String contentUrl;
                if (cursor.isNull(contentUrlCol)) {
                    contentUrl = null;
                } else {
                    contentUrl = cursor.getString(contentUrlCol);
                }
                String skipTime;
                if (cursor.isNull(skipTimeCol)) {
                    skipTime = null;
                } else {
                    skipTime = cursor.getString(skipTimeCol);
                }
                // progress is boxed, so a NULL stays null rather than becoming 0.
                Integer progress;
                if (cursor.isNull(progressCol)) {
                    progress = null;
                } else {
                    progress = cursor.getInt(progressCol);
                }
                String timeStampAt;
                if (cursor.isNull(timeStampAtCol)) {
                    timeStampAt = null;
                } else {
                    timeStampAt = cursor.getString(timeStampAtCol);
                }
                String historyId;
                if (cursor.isNull(historyIdCol)) {
                    historyId = null;
                } else {
                    historyId = cursor.getString(historyIdCol);
                }
                // season and episode are kept as text here; a stored 3 arrives as the string "3".
                String season;
                if (cursor.isNull(seasonCol)) {
                    season = null;
                } else {
                    season = cursor.getString(seasonCol);
                }
                String episode;
                if (cursor.isNull(episodeCol)) {
                    episode = null;
                } else {
                    episode = cursor.getString(episodeCol);
                }
                String contentImageUrl;
                if (cursor.isNull(contentImageUrlCol)) {
                    contentImageUrl = null;
                } else {
                    contentImageUrl = cursor.getString(contentImageUrlCol);
                }
                // lastWatchTime is a boxed Long for the same reason as progress.
                Long lastWatchTime;
                if (cursor.isNull(lastWatchTimeCol)) {
                    lastWatchTime = null;
                } else {
                    lastWatchTime = cursor.getLong(lastWatchTimeCol);
                }
                // Arguments follow the constructor's order, which matches the order of the column
                // lookups above; adding a column means changing the lookup, the read and this call
                // together.
                HistoryModel item = new HistoryModel(uid, connectionId, profileId, localProfileId, playlistId, contentId, contentType, contentUrl, skipTime, progress, timeStampAt, historyId, season, episode, contentImageUrl, lastWatchTime);
                result.add(item);
            }
            return result;
        } finally {
            // This runs even when a column lookup or row read throws, so the cursor does not stay
            // open.
            cursor.close();
            statement.release();
        }
    }
}
