package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import t3.j_2;

public final class HistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public HistoryUpdateAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Sixteen SET placeholders are followed by the uid in WHERE. OR ABORT makes a constraint
        // failure stop this statement.
        return "UPDATE OR ABORT `HistoryModel` SET `uid` = ?,`connectionId` = ?,`profileId` = ?,`localProfileId` = ?,`playlistId` = ?,`contentId` = ?,`contentType` = ?,`contentUrl` = ?,`skipTime` = ?,`progress` = ?,`timeStampAt` = ?,`historyId` = ?,`season` = ?,`episode` = ?,`contentImageUrl` = ?,`lastWatchTime` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(j_2 statement, Object object) {
        HistoryModel model = (HistoryModel)object;
        statement.C1(1, model.getUid());
        statement.C1(2, model.getConnectionId());
        // Each nullable field is checked first, so the string or number setter is only reached
        // with a value present.
        if (model.getProfileId() == null) {
            statement.e2(3);
        }
        else {
            statement.n1(3, model.getProfileId());
        }
        statement.C1(4, model.getLocalProfileId());
        if (model.getPlaylistId() == null) {
            statement.e2(5);
        }
        else {
            statement.n1(5, model.getPlaylistId());
        }
        if (model.getContentId() == null) {
            statement.e2(6);
        }
        else {
            statement.n1(6, model.getContentId());
        }
        if (model.getContentType() == null) {
            statement.e2(7);
        }
        else {
            statement.n1(7, model.getContentType());
        }
        if (model.getContentUrl() == null) {
            statement.e2(8);
        }
        else {
            statement.n1(8, model.getContentUrl());
        }
        if (model.getSkipTime() == null) {
            statement.e2(9);
        }
        else {
            statement.n1(9, model.getSkipTime());
        }
        if (model.getProgress() == null) {
            statement.e2(10);
        }
        else {
            statement.C1(10, model.getProgress().intValue());
        }
        if (model.getTimeStampAt() == null) {
            statement.e2(11);
        }
        else {
            statement.n1(11, model.getTimeStampAt());
        }
        if (model.getHistoryId() == null) {
            statement.e2(12);
        }
        else {
            statement.n1(12, model.getHistoryId());
        }
        if (model.getSeason() == null) {
            statement.e2(13);
        }
        else {
            statement.n1(13, model.getSeason());
        }
        if (model.getEpisode() == null) {
            statement.e2(14);
        }
        else {
            statement.n1(14, model.getEpisode());
        }
        if (model.getContentImageUrl() == null) {
            statement.e2(15);
        }
        else {
            statement.n1(15, model.getContentImageUrl());
        }
        if (model.getLastWatchTime() == null) {
            statement.e2(16);
        }
        else {
            statement.C1(16, model.getLastWatchTime());
        }
        // Slot 17 repeats the uid for the WHERE clause, so the row updated is the one whose uid
        // matches the model.
        statement.C1(17, model.getUid());
    }
}
