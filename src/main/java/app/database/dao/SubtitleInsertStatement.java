/*
 * Binds a SubtitleModel's ten fields into Room's INSERT OR REPLACE statement for the SubtitleModel
 * table. createQuery gives the SQL with its placeholders, and bind fills them in column order for
 * each entity that the adapter inserts.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubtitleInsertStatement extends EntityInsertionAdapter {
    public SubtitleInsertStatement(PSDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a bound uid of 0 into NULL and passes any other uid through. Under OR
        // REPLACE, a row that conflicts on a unique key is replaced: inserting uid 5 when uid 5
        // exists overwrites that row.
        return "INSERT OR REPLACE INTO `SubtitleModel` (`uid`,`connectionId`,`localProfileId`,`profileId`,`contentId`,`imdbId`,`subtitleId`,`languageName`,`subFileName`,`downloadedPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        SubtitleModel subtitleModel = (SubtitleModel) obj;
        // Indices 1 to 10 follow the column list in createQuery(). Reordering either side writes values into
        // the wrong columns.
        sqliteStatement.bindLong(1, subtitleModel.getUid());
        // connectionId is checked for null before it is bound as a long. A null value stores SQL
        // NULL instead of failing on unboxing.
        if (subtitleModel.getConnectionId() == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindLong(2, subtitleModel.getConnectionId());
        }
        // localProfileId is bound as a long with no null branch.
        sqliteStatement.bindLong(3, subtitleModel.getLocalProfileId());
        if (subtitleModel.getProfileId() == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, subtitleModel.getProfileId());
        }
        if (subtitleModel.getContentId() == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, subtitleModel.getContentId());
        }
        if (subtitleModel.getImdbId() == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, subtitleModel.getImdbId());
        }
        if (subtitleModel.getSubtitleId() == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, subtitleModel.getSubtitleId());
        }
        if (subtitleModel.getLanguageName() == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, subtitleModel.getLanguageName());
        }
        if (subtitleModel.getSubFileName() == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, subtitleModel.getSubFileName());
        }
        if (subtitleModel.getDownloadedPath() == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindString(10, subtitleModel.getDownloadedPath());
        }
    }
}
