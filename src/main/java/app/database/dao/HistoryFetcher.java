/*
 * Runs a prepared query and reads at most one HistoryModel from its first row, returning null when
 * the result is empty. Columns are found by name, text and the nullable progress and lastWatchTime
 * values keep NULL as null, and the query object is released when call ends, so one instance
 * serves one run.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class HistoryFetcher implements Callable {

    public final HistoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public HistoryFetcher(final HistoryDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Stays null unless moveToFirst finds a row, which is how an empty result becomes a null
        // return.
        HistoryModel history = null;

        final Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the query does not return this column, so the SELECT
            // must include all sixteen columns named here.
            final int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int connectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            final int profileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            final int localProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId");
            final int playlistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            final int contentId = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            final int contentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            final int contentUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
            final int skipTime = CursorUtil.getColumnIndexOrThrow(cursor, "skipTime");
            final int progress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            final int timeStampAt = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampAt");
            final int historyId = CursorUtil.getColumnIndexOrThrow(cursor, "historyId");
            final int season = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            final int episode = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            final int contentImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contentImageUrl");
            final int lastWatchTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastWatchTime");

            // Only the first row is read; if the query returns several, the rest are ignored.
            if (cursor.moveToFirst()) {
                final long uidVal = cursor.getLong(uid);
                // connectionId and localProfileId are read as plain longs with no null check,
                // unlike the text columns around them.
                final long connectionIdVal = cursor.getLong(connectionId);
                final String profileIdVal = cursor.isNull(profileId) ? null : cursor.getString(profileId);
                final long localProfileIdVal = cursor.getLong(localProfileId);
                final String playlistIdVal = cursor.isNull(playlistId) ? null : cursor.getString(playlistId);
                final String contentIdVal = cursor.isNull(contentId) ? null : cursor.getString(contentId);
                final String contentTypeVal = cursor.isNull(contentType) ? null : cursor.getString(contentType);
                final String contentUrlVal = cursor.isNull(contentUrl) ? null : cursor.getString(contentUrl);
                final String skipTimeVal = cursor.isNull(skipTime) ? null : cursor.getString(skipTime);
                // progress is boxed so a NULL column stays null instead of becoming 0; for example
                // a stored 42 yields Integer 42 and a NULL yields null.
                Integer progressVal = cursor.isNull(progress) ? null : (int) cursor.getInt(progress);
                final String timeStampAtVal = cursor.isNull(timeStampAt) ? null : cursor.getString(timeStampAt);
                final String historyIdVal = cursor.isNull(historyId) ? null : cursor.getString(historyId);
                final String seasonVal = cursor.isNull(season) ? null : cursor.getString(season);
                final String episodeVal = cursor.isNull(episode) ? null : cursor.getString(episode);
                final String contentImageUrlVal = cursor.isNull(contentImageUrl) ? null : cursor.getString(contentImageUrl);
                // lastWatchTime is boxed for the same reason, so a missing watch time stays
                // distinct from a time of zero.
                Long lastWatchTimeVal = cursor.isNull(lastWatchTime) ? null : cursor.getLong(lastWatchTime);

                // Values are passed in the same order as the lookups above, which must match the
                // HistoryModel constructor's parameter order.
                history = new HistoryModel(
                        uidVal,
                        connectionIdVal,
                        profileIdVal,
                        localProfileIdVal,
                        playlistIdVal,
                        contentIdVal,
                        contentTypeVal,
                        contentUrlVal,
                        skipTimeVal,
                        progressVal,
                        timeStampAtVal,
                        historyIdVal,
                        seasonVal,
                        episodeVal,
                        contentImageUrlVal,
                        lastWatchTimeVal
                );
            }

            return history;
        } finally {
            // Closes the cursor and returns the query to Room's pool on every path, including when
            // a column lookup throws.
            cursor.close();
            this.statement.release();
        }
    }
}
