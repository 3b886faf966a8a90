package app.database.dao;

import androidx.room.w_2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import t3.j_2;

/**
 * Binds a HistoryModel to the 16 placeholders of the insert statement; index n in i must be the
 * nth column in the column list of e.
 */
public final class HistoryModelInsertAdapter extends w_2<HistoryModel> {
    public HistoryModelInsertAdapter(final PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String e() {
        // nullif turns a uid of 0 into NULL and writes any other uid as is; OR REPLACE replaces an
        // existing row that conflicts on a unique or primary key.
        return "INSERT OR REPLACE INTO `HistoryModel` (`uid`,`connectionId`,`profileId`,`localProfileId`,`playlistId`,`contentId`,`contentType`,`contentUrl`,`skipTime`,`progress`,`timeStampAt`,`historyId`,`season`,`episode`,`contentImageUrl`,`lastWatchTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void i(final j_2 sqliteStatement, final HistoryModel historyModel) {
        // uid, connectionId and localProfileId are bound with no null check.
        sqliteStatement.C1(1, historyModel.getUid());
        sqliteStatement.C1(2, historyModel.getConnectionId());
        // Nullable fields are checked first and sent to e2 for the same index instead of n1 or C1.
        if (historyModel.getProfileId() == null) {
            sqliteStatement.e2(3);
        }
        else {
            sqliteStatement.n1(3, historyModel.getProfileId());
        }
        sqliteStatement.C1(4, historyModel.getLocalProfileId());
        if (historyModel.getPlaylistId() == null) {
            sqliteStatement.e2(5);
        }
        else {
            sqliteStatement.n1(5, historyModel.getPlaylistId());
        }
        if (historyModel.getContentId() == null) {
            sqliteStatement.e2(6);
        }
        else {
            sqliteStatement.n1(6, historyModel.getContentId());
        }
        if (historyModel.getContentType() == null) {
            sqliteStatement.e2(7);
        }
        else {
            sqliteStatement.n1(7, historyModel.getContentType());
        }
        if (historyModel.getContentUrl() == null) {
            sqliteStatement.e2(8);
        }
        else {
            sqliteStatement.n1(8, historyModel.getContentUrl());
        }
        if (historyModel.getSkipTime() == null) {
            sqliteStatement.e2(9);
        }
        else {
            sqliteStatement.n1(9, historyModel.getSkipTime());
        }
        if (historyModel.getProgress() == null) {
            sqliteStatement.e2(10);
        }
        else {
            // The null check must come before this cast, since unboxing a null value throws
            // NullPointerException.
            sqliteStatement.C1(10, (long) historyModel.getProgress());
        }
        if (historyModel.getTimeStampAt() == null) {
            sqliteStatement.e2(11);
        }
        else {
            sqliteStatement.n1(11, historyModel.getTimeStampAt());
        }
        if (historyModel.getHistoryId() == null) {
            sqliteStatement.e2(12);
        }
        else {
            sqliteStatement.n1(12, historyModel.getHistoryId());
        }
        if (historyModel.getSeason() == null) {
            sqliteStatement.e2(13);
        }
        else {
            sqliteStatement.n1(13, historyModel.getSeason());
        }
        if (historyModel.getEpisode() == null) {
            sqliteStatement.e2(14);
        }
        else {
            sqliteStatement.n1(14, historyModel.getEpisode());
        }
        if (historyModel.getContentImageUrl() == null) {
            sqliteStatement.e2(15);
        }
        else {
            sqliteStatement.n1(15, historyModel.getContentImageUrl());
        }
        if (historyModel.getLastWatchTime() == null) {
            sqliteStatement.e2(16);
        }
        else {
            sqliteStatement.C1(16, (long) historyModel.getLastWatchTime());
        }
    }
}
