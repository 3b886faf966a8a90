/*
 * Reads the first row of a prepared Room query into a HistoryModel and returns null when no row
 * matches. Column positions are resolved by name first, and then the row is mapped positionally
 * into the constructor. The cursor and query are released in finally whether mapping succeeds or
 * throws.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

public final class HistoryLoader2 implements Callable<HistoryModel> {
    public final HistoryDaoImpl owner;
    /**
     * Bound by the caller and released at the end of call(), so each instance is run once.
     */
    public final RoomSQLiteQuery statement;

    public HistoryLoader2(HistoryDaoImpl historyDao, RoomSQLiteQuery statement) {
        this.owner = historyDao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final HistoryModel call() {
        HistoryModel historyModel;
        Cursor cursor = DBUtil.query(this.owner.__db, this.statement, false, null);
        try {
            // Each lookup throws when the named column is absent from the result, before any data
            // is read.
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
            // Rows beyond the first are ignored.
            if (cursor.moveToFirst()) {
                // progress and lastWatchTime are boxed, so a NULL stays null in the model instead
                // of turning into a number. uid, connectionId and localProfileId are read as
                // primitives with no null check. The argument order mirrors the HistoryModel
                // constructor and must stay in step with it.
                historyModel = new HistoryModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn), cursor.getLong(localProfileIdColumn), cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn), cursor.isNull(contentIdColumn) ? null : cursor.getString(contentIdColumn), cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn), cursor.isNull(contentUrlColumn) ? null : cursor.getString(contentUrlColumn), cursor.isNull(skipTimeColumn) ? null : cursor.getString(skipTimeColumn), cursor.isNull(progressColumn) ? null : Integer.valueOf(cursor.getInt(progressColumn)), cursor.isNull(timeStampAtColumn) ? null : cursor.getString(timeStampAtColumn), cursor.isNull(historyIdColumn) ? null : cursor.getString(historyIdColumn), cursor.isNull(seasonColumn) ? null : cursor.getString(seasonColumn), cursor.isNull(episodeColumn) ? null : cursor.getString(episodeColumn), cursor.isNull(contentImageUrlColumn) ? null : cursor.getString(contentImageUrlColumn), cursor.isNull(lastWatchTimeColumn) ? null : Long.valueOf(cursor.getLong(lastWatchTimeColumn)));
            } else {
                historyModel = null;
            }
            return historyModel;
        } finally {
            // Runs on every exit path, so a thrown lookup or constructor error still closes the
            // cursor and releases the query.
            cursor.close();
            this.statement.release();
        }
    }
}
