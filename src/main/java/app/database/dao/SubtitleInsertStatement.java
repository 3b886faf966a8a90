package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import t3.j_2;

public final class SubtitleInsertStatement extends androidx.room.w_2 {
    public SubtitleInsertStatement(PSDatabase database) {
        super(database);
    }
    @Override
    public final String e() {
        // nullif(?, 0) stores NULL instead of a uid of 0. INSERT OR REPLACE first removes any
        // existing row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `SubtitleModel` (`uid`,`connectionId`,`localProfileId`,`profileId`,`contentId`,`imdbId`,`subtitleId`,`languageName`,`subFileName`,`downloadedPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void i(j_2 sqliteStatement, Object obj) {
        SubtitleModel subtitleModel = (SubtitleModel) obj;
        // Indices 1 to 10 follow the column list in e(). Reordering either side writes values into
        // the wrong columns.
        sqliteStatement.C1(1, subtitleModel.getUid());
        // connectionId and the string fields take a separate path when null. uid and
        // localProfileId are bound without any null check.
        if (subtitleModel.getConnectionId() == null) {
            sqliteStatement.e2(2);
        } else {
            sqliteStatement.C1(2, subtitleModel.getConnectionId());
        }
        sqliteStatement.C1(3, subtitleModel.getLocalProfileId());
        if (subtitleModel.getProfileId() == null) {
            sqliteStatement.e2(4);
        } else {
            sqliteStatement.n1(4, subtitleModel.getProfileId());
        }
        if (subtitleModel.getContentId() == null) {
            sqliteStatement.e2(5);
        } else {
            sqliteStatement.n1(5, subtitleModel.getContentId());
        }
        if (subtitleModel.getImdbId() == null) {
            sqliteStatement.e2(6);
        } else {
            sqliteStatement.n1(6, subtitleModel.getImdbId());
        }
        if (subtitleModel.getSubtitleId() == null) {
            sqliteStatement.e2(7);
        } else {
            sqliteStatement.n1(7, subtitleModel.getSubtitleId());
        }
        if (subtitleModel.getLanguageName() == null) {
            sqliteStatement.e2(8);
        } else {
            sqliteStatement.n1(8, subtitleModel.getLanguageName());
        }
        if (subtitleModel.getSubFileName() == null) {
            sqliteStatement.e2(9);
        } else {
            sqliteStatement.n1(9, subtitleModel.getSubFileName());
        }
        if (subtitleModel.getDownloadedPath() == null) {
            sqliteStatement.e2(10);
        } else {
            sqliteStatement.n1(10, subtitleModel.getDownloadedPath());
        }
    }
}
