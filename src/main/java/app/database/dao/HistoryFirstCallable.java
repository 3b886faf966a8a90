/*
 * Runs a prepared Room query and maps at most the first row into a HistoryModel, returning null
 * when no row comes back. Column positions are resolved by name once, then the row is read field
 * by field, with nullable columns checked before they are read. The cursor is closed and the query
 * handed back to Room in a finally block, so both happen whether the mapping succeeds or throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class HistoryFirstCallable implements Callable<HistoryModel> {
    public final HistoryDaoImpl dao;
    /**
     * This callable owns the query once it is passed in: call() releases it, so one instance
     * serves a single call.
     */
    public final RoomSQLiteQuery statement;

    public HistoryFirstCallable(final HistoryDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final HistoryModel call() {
        HistoryModel historyModel = null;
        // false means the cursor is used in place rather than copied into memory first, and null
        // means no cancellation signal is attached.
        final Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each lookup throws if the query's result lacks that column, so the query must select
            // every column named here, even when it returns no rows.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            final int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            final int localProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId");
            final int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            final int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            final int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            final int contentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
            final int skipTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skipTime");
            final int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            final int timeStampAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampAt");
            final int historyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "historyId");
            final int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            final int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            final int contentImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentImageUrl");
            final int lastWatchTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastWatchTime");
            // Only the first row is read; an empty result leaves historyModel null, and any
            // further rows are ignored.
            if (cursor.moveToFirst()) {
                // uid, connectionId and localProfileId are read with no null check, so a SQL NULL
                // in any of them comes out as 0.
                final long uid = cursor.getLong(uidIndex);
                final long connectionId = cursor.getLong(connectionIdIndex);
                String profileId;
                if (cursor.isNull(profileIdIndex)) {
                    profileId = null;
                }
                else {
                    profileId = cursor.getString(profileIdIndex);
                }
                final long localProfileId = cursor.getLong(localProfileIdIndex);
                String playlistId;
                if (cursor.isNull(playlistIdIndex)) {
                    playlistId = null;
                }
                else {
                    playlistId = cursor.getString(playlistIdIndex);
                }
                String contentId;
                if (cursor.isNull(contentIdIndex)) {
                    contentId = null;
                }
                else {
                    contentId = cursor.getString(contentIdIndex);
                }
                String contentType;
                if (cursor.isNull(contentTypeIndex)) {
                    contentType = null;
                }
                else {
                    contentType = cursor.getString(contentTypeIndex);
                }
                String contentUrl;
                if (cursor.isNull(contentUrlIndex)) {
                    contentUrl = null;
                }
                else {
                    contentUrl = cursor.getString(contentUrlIndex);
                }
                String skipTime;
                if (cursor.isNull(skipTimeIndex)) {
                    skipTime = null;
                }
                else {
                    skipTime = cursor.getString(skipTimeIndex);
                }
                // The isNull check matters for numeric fields: getInt on a NULL column gives 0, so
                // without the check a NULL progress would read as 0 instead of null.
                Integer progress;
                if (cursor.isNull(progressIndex)) {
                    progress = null;
                }
                else {
                    progress = cursor.getInt(progressIndex);
                }
                String timeStampAt;
                if (cursor.isNull(timeStampAtIndex)) {
                    timeStampAt = null;
                }
                else {
                    timeStampAt = cursor.getString(timeStampAtIndex);
                }
                String historyId;
                if (cursor.isNull(historyIdIndex)) {
                    historyId = null;
                }
                else {
                    historyId = cursor.getString(historyIdIndex);
                }
                String season;
                if (cursor.isNull(seasonIndex)) {
                    season = null;
                }
                else {
                    season = cursor.getString(seasonIndex);
                }
                String episode;
                if (cursor.isNull(episodeIndex)) {
                    episode = null;
                }
                else {
                    episode = cursor.getString(episodeIndex);
                }
                String contentImageUrl;
                if (cursor.isNull(contentImageUrlIndex)) {
                    contentImageUrl = null;
                }
                else {
                    contentImageUrl = cursor.getString(contentImageUrlIndex);
                }
                Long lastWatchTime;
                if (cursor.isNull(lastWatchTimeIndex)) {
                    lastWatchTime = null;
                }
                else {
                    // A boxed Long keeps NULL distinct from 0, the same way progress does above.
                    lastWatchTime = cursor.getLong(lastWatchTimeIndex);
                }
                // The arguments follow the HistoryModel constructor order, which here matches the
                // order in which the columns were looked up.
                historyModel = new HistoryModel(uid, connectionId, profileId, localProfileId, playlistId, contentId, contentType, contentUrl, skipTime, progress, timeStampAt, historyId, season, episode, contentImageUrl, lastWatchTime);
            }
            // Returns null for an empty result, so callers must handle that case.
            return historyModel;
        }
        finally {
            // The cursor is closed first and the query released second, on every path, including
            // when a column lookup throws.
            cursor.close();
            this.statement.release();
        }
    }
}
