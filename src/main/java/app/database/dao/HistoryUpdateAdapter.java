/*
 * Writes a HistoryModel back over the row with the same uid. Room calls createQuery for the UPDATE
 * text and bind to fill its placeholders from one model, with absent fields becoming SQL NULL.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public HistoryUpdateAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Sixteen SET placeholders plus one in WHERE make 17 in all. OR ABORT makes a constraint
        // violation undo only this statement's changes.
        return "UPDATE OR ABORT `HistoryModel` SET `uid` = ?,`connectionId` = ?,`profileId` = ?,`localProfileId` = ?,`playlistId` = ?,`contentId` = ?,`contentType` = ?,`contentUrl` = ?,`skipTime` = ?,`progress` = ?,`timeStampAt` = ?,`historyId` = ?,`season` = ?,`episode` = ?,`contentImageUrl` = ?,`lastWatchTime` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        // The object must be a HistoryModel; anything else fails the cast with ClassCastException.
        HistoryModel model = (HistoryModel)object;
        // uid fills slot 1 as the new value and again slot 17 for the WHERE, so the row is matched
        // and rewritten with the same key.
        statement.bindLong(1, model.getUid());
        statement.bindLong(2, model.getConnectionId());
        // Each nullable field binds NULL when absent, so clearing a value in the model clears the
        // column.
        if (model.getProfileId() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, model.getProfileId());
        }
        statement.bindLong(4, model.getLocalProfileId());
        if (model.getPlaylistId() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, model.getPlaylistId());
        }
        if (model.getContentId() == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, model.getContentId());
        }
        if (model.getContentType() == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindString(7, model.getContentType());
        }
        if (model.getContentUrl() == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindString(8, model.getContentUrl());
        }
        if (model.getSkipTime() == null) {
            statement.bindNull(9);
        }
        else {
            statement.bindString(9, model.getSkipTime());
        }
        if (model.getProgress() == null) {
            statement.bindNull(10);
        }
        else {
            // progress is unboxed to an int and widened to long for binding; for example, 42 is
            // stored as integer 42.
            statement.bindLong(10, model.getProgress().intValue());
        }
        if (model.getTimeStampAt() == null) {
            statement.bindNull(11);
        }
        else {
            statement.bindString(11, model.getTimeStampAt());
        }
        if (model.getHistoryId() == null) {
            statement.bindNull(12);
        }
        else {
            statement.bindString(12, model.getHistoryId());
        }
        if (model.getSeason() == null) {
            statement.bindNull(13);
        }
        else {
            statement.bindString(13, model.getSeason());
        }
        if (model.getEpisode() == null) {
            statement.bindNull(14);
        }
        else {
            statement.bindString(14, model.getEpisode());
        }
        if (model.getContentImageUrl() == null) {
            statement.bindNull(15);
        }
        else {
            statement.bindString(15, model.getContentImageUrl());
        }
        if (model.getLastWatchTime() == null) {
            statement.bindNull(16);
        }
        else {
            // lastWatchTime, when present, is bound as a long after the null check above; a null
            // leaves the column NULL.
            statement.bindLong(16, model.getLastWatchTime());
        }
        statement.bindLong(17, model.getUid());
    }
}
