package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

/**
 * Maps the first row of the query to a HistoryModel, or returns null when there are no rows.
 */
public final class HistoryLoader2 implements Callable<HistoryModel> {
    public final HistoryDao owner;
    public final androidx.room.F0_2 statement;

    public HistoryLoader2(HistoryDao historyDao, androidx.room.F0_2 statement) {
        this.owner = historyDao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final HistoryModel call() {
        HistoryModel historyModel;
        Cursor cursor = o3.b_2.f(this.owner.database, this.statement, false, null);
        try {
            int uidColumn = o3.a_2.e(cursor, "uid");
            int connectionIdColumn = o3.a_2.e(cursor, "connectionId");
            int profileIdColumn = o3.a_2.e(cursor, "profileId");
            int localProfileIdColumn = o3.a_2.e(cursor, "localProfileId");
            int playlistIdColumn = o3.a_2.e(cursor, "playlistId");
            int contentIdColumn = o3.a_2.e(cursor, "contentId");
            int contentTypeColumn = o3.a_2.e(cursor, "contentType");
            int contentUrlColumn = o3.a_2.e(cursor, "contentUrl");
            int skipTimeColumn = o3.a_2.e(cursor, "skipTime");
            int progressColumn = o3.a_2.e(cursor, "progress");
            int timeStampAtColumn = o3.a_2.e(cursor, "timeStampAt");
            int historyIdColumn = o3.a_2.e(cursor, "historyId");
            int seasonColumn = o3.a_2.e(cursor, "season");
            int episodeColumn = o3.a_2.e(cursor, "episode");
            int contentImageUrlColumn = o3.a_2.e(cursor, "contentImageUrl");
            int lastWatchTimeColumn = o3.a_2.e(cursor, "lastWatchTime");
            if (cursor.moveToFirst()) {
                // progress and lastWatchTime are boxed so a SQL NULL stays null instead of
                // becoming 0. uid, connectionId and localProfileId are read without null checks.
                // Only the first row is used.
                historyModel = new HistoryModel(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn), cursor.getLong(localProfileIdColumn), cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn), cursor.isNull(contentIdColumn) ? null : cursor.getString(contentIdColumn), cursor.isNull(contentTypeColumn) ? null : cursor.getString(contentTypeColumn), cursor.isNull(contentUrlColumn) ? null : cursor.getString(contentUrlColumn), cursor.isNull(skipTimeColumn) ? null : cursor.getString(skipTimeColumn), cursor.isNull(progressColumn) ? null : Integer.valueOf(cursor.getInt(progressColumn)), cursor.isNull(timeStampAtColumn) ? null : cursor.getString(timeStampAtColumn), cursor.isNull(historyIdColumn) ? null : cursor.getString(historyIdColumn), cursor.isNull(seasonColumn) ? null : cursor.getString(seasonColumn), cursor.isNull(episodeColumn) ? null : cursor.getString(episodeColumn), cursor.isNull(contentImageUrlColumn) ? null : cursor.getString(contentImageUrlColumn), cursor.isNull(lastWatchTimeColumn) ? null : Long.valueOf(cursor.getLong(lastWatchTimeColumn)));
            } else {
                historyModel = null;
            }
            return historyModel;
        } finally {
            // Runs on every path, so the statement cannot be reused once call returns.
            cursor.close();
            this.statement.release();
        }
    }
}
