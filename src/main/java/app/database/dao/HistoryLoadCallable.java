/*
 * Runs a prepared Room query and turns the first row of its result into one HistoryModel, or
 * returns null when the result has no rows. call() opens a cursor on the database held by the
 * given HistoryDaoImpl and looks up all sixteen column indexes by name. It then reads at most one
 * row and, in a finally block, closes the cursor and releases the query. Nullable text columns,
 * progress and lastWatchTime are checked with isNull first, while uid, connectionId and
 * localProfileId are read as primitive longs.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class HistoryLoadCallable implements Callable<HistoryModel> {

    /**
     * call() releases this query in its finally block, so the callable is not meant to be called
     * again after that.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only its __db field is used, as the database the query runs against.
     */
    public final HistoryDaoImpl historyDao;

    public HistoryLoadCallable(HistoryDaoImpl historyDao, RoomSQLiteQuery query) {
        this.historyDao = historyDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final HistoryModel call() {
        HistoryModel historyModel;
        // The false argument tells DBUtil not to copy the cursor into memory first, and null means
        // no cancellation signal.
        Cursor cursor = DBUtil.query(this.historyDao.__db, this.query, false, null);
        try {
            // Indexes are resolved by name once, before any row is read. A missing column throws
            // IllegalArgumentException, and the finally block still closes the cursor.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int localProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId");
            int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int contentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int contentTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int contentUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
            int skipTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "skipTime");
            int progressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int timeStampAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampAt");
            int historyIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "historyId");
            int seasonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int episodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int contentImageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentImageUrl");
            int lastWatchTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastWatchTime");
            // Only the first row is read and any further rows are ignored. An empty result takes
            // the else branch.
            if (cursor.moveToFirst()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                String profileId = cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn);
                long localProfileId = cursor.getLong(localProfileIdColumn);
                String playlistId = cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn);
                String contentId = cursor.isNull(contentIdColumn) ? null : cursor.getString(contentIdColumn);
                String contentType = cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn);
                String contentUrl = cursor.isNull(contentUrlColumn) ? null : cursor.getString(contentUrlColumn);
                String skipTime = cursor.isNull(skipTimeColumn) ? null : cursor.getString(skipTimeColumn);
                // Boxing keeps a NULL progress as null rather than reading it as a plain int.
                Integer progress = cursor.isNull(progressColumn) ? null : Integer.valueOf(cursor.getInt(progressColumn));
                String timeStampAt = cursor.isNull(timeStampAtColumn) ? null : cursor.getString(timeStampAtColumn);
                String historyId = cursor.isNull(historyIdColumn) ? null : cursor.getString(historyIdColumn);
                String season = cursor.isNull(seasonColumn) ? null : cursor.getString(seasonColumn);
                // Episode, image URL and lastWatchTime are read inline in the argument list, in
                // constructor order. lastWatchTime is boxed as Long, so NULL stays null.
                historyModel = new HistoryModel(uid, connectionId, profileId, localProfileId, playlistId, contentId, contentType, contentUrl, skipTime, progress, timeStampAt, historyId, season, cursor.isNull(episodeColumn) ? null : cursor.getString(episodeColumn), cursor.isNull(contentImageUrlColumn) ? null : cursor.getString(contentImageUrlColumn), cursor.isNull(lastWatchTimeColumn) ? null : Long.valueOf(cursor.getLong(lastWatchTimeColumn)));
            } else {
                historyModel = null;
            }
            return historyModel;
        } finally {
            // The cursor is closed before the query is released, and both steps run even when
            // reading a column throws.
            cursor.close();
            this.query.release();
        }
    }
}
