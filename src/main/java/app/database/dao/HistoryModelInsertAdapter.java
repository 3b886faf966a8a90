/*
 * Binds a HistoryModel into a reusable INSERT OR REPLACE statement for the HistoryModel table.
 * createQuery supplies the SQL with sixteen placeholders, and bind fills placeholder n from the
 * n-th listed column's getter. The column list and the bind indexes must therefore change
 * together.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryModelInsertAdapter extends EntityInsertionAdapter<HistoryModel> {
    public HistoryModelInsertAdapter(final PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so binding 0 inserts with a NULL uid while
        // binding 42 writes uid 42. OR REPLACE means that when a row clashes with an existing
        // unique key, such as the same uid, the old row is deleted and the new one is written
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `HistoryModel` (`uid`,`connectionId`,`profileId`,`localProfileId`,`playlistId`,`contentId`,`contentType`,`contentUrl`,`skipTime`,`progress`,`timeStampAt`,`historyId`,`season`,`episode`,`contentImageUrl`,`lastWatchTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement sqliteStatement, final HistoryModel historyModel) {
        // A uid of 0 is bound as is; the SQL, not this method, turns it into NULL.
        sqliteStatement.bindLong(1, historyModel.getUid());
        sqliteStatement.bindLong(2, historyModel.getConnectionId());
        // Nullable fields get an explicit bindNull because bindString rejects null and bindLong
        // takes a primitive. Each if/else below applies that rule to one placeholder.
        if (historyModel.getProfileId() == null) {
            sqliteStatement.bindNull(3);
        }
        else {
            sqliteStatement.bindString(3, historyModel.getProfileId());
        }
        // Bound without a null check, like uid and connectionId, so the getter's value goes
        // straight to bindLong.
        sqliteStatement.bindLong(4, historyModel.getLocalProfileId());
        if (historyModel.getPlaylistId() == null) {
            sqliteStatement.bindNull(5);
        }
        else {
            sqliteStatement.bindString(5, historyModel.getPlaylistId());
        }
        if (historyModel.getContentId() == null) {
            sqliteStatement.bindNull(6);
        }
        else {
            sqliteStatement.bindString(6, historyModel.getContentId());
        }
        if (historyModel.getContentType() == null) {
            sqliteStatement.bindNull(7);
        }
        else {
            sqliteStatement.bindString(7, historyModel.getContentType());
        }
        if (historyModel.getContentUrl() == null) {
            sqliteStatement.bindNull(8);
        }
        else {
            sqliteStatement.bindString(8, historyModel.getContentUrl());
        }
        if (historyModel.getSkipTime() == null) {
            sqliteStatement.bindNull(9);
        }
        else {
            sqliteStatement.bindString(9, historyModel.getSkipTime());
        }
        if (historyModel.getProgress() == null) {
            sqliteStatement.bindNull(10);
        }
        else {
            // progress and lastWatchTime are the only nullable fields bound as integers. They are
            // cast to long so they are stored numerically, while the other nullable fields are
            // stored as text.
            sqliteStatement.bindLong(10, (long) historyModel.getProgress());
        }
        if (historyModel.getTimeStampAt() == null) {
            sqliteStatement.bindNull(11);
        }
        else {
            sqliteStatement.bindString(11, historyModel.getTimeStampAt());
        }
        if (historyModel.getHistoryId() == null) {
            sqliteStatement.bindNull(12);
        }
        else {
            sqliteStatement.bindString(12, historyModel.getHistoryId());
        }
        if (historyModel.getSeason() == null) {
            sqliteStatement.bindNull(13);
        }
        else {
            sqliteStatement.bindString(13, historyModel.getSeason());
        }
        if (historyModel.getEpisode() == null) {
            sqliteStatement.bindNull(14);
        }
        else {
            sqliteStatement.bindString(14, historyModel.getEpisode());
        }
        if (historyModel.getContentImageUrl() == null) {
            sqliteStatement.bindNull(15);
        }
        else {
            sqliteStatement.bindString(15, historyModel.getContentImageUrl());
        }
        if (historyModel.getLastWatchTime() == null) {
            sqliteStatement.bindNull(16);
        }
        else {
            sqliteStatement.bindLong(16, (long) historyModel.getLastWatchTime());
        }
    }
}
