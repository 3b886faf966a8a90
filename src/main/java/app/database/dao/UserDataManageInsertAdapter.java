/*
 * Writes a UserDataManageModel as one row of UserDataManageModel through Room: createQuery
 * supplies an INSERT OR REPLACE over 23 columns, and bind fills the placeholders from the entity
 * in column order. The first placeholder passes through nullif, so a uid of 0 is stored as NULL.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDataManageInsertAdapter extends EntityInsertionAdapter {

    public UserDataManageInsertAdapter(PSDatabase db) {
        super(db);
    }

    /**
     * nullif(?, 0) maps 0 to NULL and leaves other values alone: uid 0 inserts NULL, uid 42
     * inserts 42. Where uid is an INTEGER PRIMARY KEY, SQLite then picks a fresh key for the NULL
     * case, and OR REPLACE overwrites a row whose key already exists.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `UserDataManageModel` (`uid`,`contentId`,`contentType`,`contentUrl`,`episode`,`favouriteId`,`imdbId`,`season`,`tmdbId`,`categoryId`,`categoryTitle`,`controlId`,`profileId`,`localProfileId`,`playlistId`,`connectionId`,`favourite`,`lock`,`lockType`,`archive`,`archiveType`,`hide`,`hiddenType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes are 1-based and must match the column list in createQuery, from uid at 1 to
     * hiddenType at 23.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        UserDataManageModel entity = (UserDataManageModel) object;
        // uid is bound as a number even when it is 0; the SQL, not this code, turns 0 into NULL.
        statement.bindLong(1, entity.getUid());
        if (entity.getContentId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getContentId());
        }
        if (entity.getContentType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getContentType());
        }
        if (entity.getContentUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getContentUrl());
        }
        // episode and season are nullable numbers: absent values become NULL, present ones are
        // bound as long.
        if (entity.getEpisode() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getEpisode());
        }
        if (entity.getFavouriteId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getFavouriteId());
        }
        if (entity.getImdbId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getImdbId());
        }
        if (entity.getSeason() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.getSeason());
        }
        if (entity.getTmdbId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getTmdbId());
        }
        if (entity.getCategoryId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getCategoryId());
        }
        if (entity.getCategoryTitle() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getCategoryTitle());
        }
        if (entity.getControlId() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getControlId());
        }
        if (entity.getProfileId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getProfileId());
        }
        // localProfileId and connectionId are bound without a null check, unlike playlistId
        // between them.
        statement.bindLong(14, entity.getLocalProfileId());
        if (entity.getPlaylistId() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getPlaylistId());
        }
        statement.bindLong(16, entity.getConnectionId());
        // Each boolean flag is stored as 1 or 0; lock, archive and hide are each followed by a
        // nullable type string at the next index.
        statement.bindLong(17, entity.getFavourite() ? 1L : 0L);
        statement.bindLong(18, entity.getLock() ? 1L : 0L);
        if (entity.getLockType() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.getLockType());
        }
        statement.bindLong(20, entity.getArchive() ? 1L : 0L);
        if (entity.getArchiveType() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.getArchiveType());
        }
        statement.bindLong(22, entity.getHide() ? 1L : 0L);
        if (entity.getHiddenType() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, entity.getHiddenType());
        }
    }
}
