package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

import androidx.room.F0_2;

/**
 * Reads at most one HistoryModel row for the bound statement. A query with no rows gives null
 * rather than an exception.
 */
public final class HistoryFetcher implements Callable {

    public final HistoryDao dao;
    public final F0_2 statement;

    public HistoryFetcher(final HistoryDao dao, final F0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        HistoryModel history = null;

        // The cursor and the statement are both let go in the finally block, so they are freed
        // even when a column lookup or read throws.
        final Cursor cursor = o3.b_2.f(this.dao.__db, this.statement, false, null);
        try {
            // Column positions are looked up by name once, before the row is read, so the SELECT's
            // column order does not matter here.
            final int uid = o3.a_2.e(cursor, "uid");
            final int connectionId = o3.a_2.e(cursor, "connectionId");
            final int profileId = o3.a_2.e(cursor, "profileId");
            final int localProfileId = o3.a_2.e(cursor, "localProfileId");
            final int playlistId = o3.a_2.e(cursor, "playlistId");
            final int contentId = o3.a_2.e(cursor, "contentId");
            final int contentType = o3.a_2.e(cursor, "contentType");
            final int contentUrl = o3.a_2.e(cursor, "contentUrl");
            final int skipTime = o3.a_2.e(cursor, "skipTime");
            final int progress = o3.a_2.e(cursor, "progress");
            final int timeStampAt = o3.a_2.e(cursor, "timeStampAt");
            final int historyId = o3.a_2.e(cursor, "historyId");
            final int season = o3.a_2.e(cursor, "season");
            final int episode = o3.a_2.e(cursor, "episode");
            final int contentImageUrl = o3.a_2.e(cursor, "contentImageUrl");
            final int lastWatchTime = o3.a_2.e(cursor, "lastWatchTime");

            // Only the first row is read. Any further rows are ignored, and an empty result leaves
            // history null.
            if (cursor.moveToFirst()) {
                final long uidVal = cursor.getLong(uid);
                final long connectionIdVal = cursor.getLong(connectionId);
                final String profileIdVal = cursor.isNull(profileId) ? null : cursor.getString(profileId);
                final long localProfileIdVal = cursor.getLong(localProfileId);
                final String playlistIdVal = cursor.isNull(playlistId) ? null : cursor.getString(playlistId);
                final String contentIdVal = cursor.isNull(contentId) ? null : cursor.getString(contentId);
                final String contentTypeVal = cursor.isNull(contentType) ? null : cursor.getString(contentType);
                final String contentUrlVal = cursor.isNull(contentUrl) ? null : cursor.getString(contentUrl);
                final String skipTimeVal = cursor.isNull(skipTime) ? null : cursor.getString(skipTime);
                // progress and lastWatchTime are boxed so a NULL column stays null instead of
                // becoming a number. Text columns likewise map NULL to null.
                Integer progressVal = cursor.isNull(progress) ? null : (int) cursor.getInt(progress);
                final String timeStampAtVal = cursor.isNull(timeStampAt) ? null : cursor.getString(timeStampAt);
                final String historyIdVal = cursor.isNull(historyId) ? null : cursor.getString(historyId);
                final String seasonVal = cursor.isNull(season) ? null : cursor.getString(season);
                final String episodeVal = cursor.isNull(episode) ? null : cursor.getString(episode);
                final String contentImageUrlVal = cursor.isNull(contentImageUrl) ? null : cursor.getString(contentImageUrl);
                Long lastWatchTimeVal = cursor.isNull(lastWatchTime) ? null : cursor.getLong(lastWatchTime);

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
            cursor.close();
            // Released after the cursor is closed, on every path including exceptions.
            this.statement.release();
        }
    }
}
