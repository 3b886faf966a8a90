/*
 * Binds a UserDataManageModel to an INSERT statement for Room's insertion adapter. createQuery
 * lists 23 columns and bind fills placeholders 1 to 23 in the same order, so adding a column means
 * changing both together. Nullable fields bind NULL when absent, boolean flags bind as 1 or 0, and
 * episode and season bind as integers.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDataManageModelInsertAdapter extends EntityInsertionAdapter {
    public UserDataManageModelInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif(?, 0) stores NULL when uid is 0. For example, a model with uid 0 inserts uid
        // NULL, which lets the database assign the key if uid is its integer primary key. OR ABORT
        // makes a constraint conflict fail this statement with an error instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `UserDataManageModel` (`uid`,`contentId`,`contentType`,`contentUrl`,`episode`,`favouriteId`,`imdbId`,`season`,`tmdbId`,`categoryId`,`categoryTitle`,`controlId`,`profileId`,`localProfileId`,`playlistId`,`connectionId`,`favourite`,`lock`,`lockType`,`archive`,`archiveType`,`hide`,`hiddenType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Throws ClassCastException if the adapter is handed any other type.
        UserDataManageModel entity = (UserDataManageModel) item;
        // uid is bound unconditionally. The 0 case is handled in SQL by nullif, not here.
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
        if (entity.getEpisode() == null) {
            statement.bindNull(5);
        } else {
            // episode and season are Integer values bound through bindLong, so an episode of 3
            // binds as 3L. A null value binds NULL rather than 0.
            statement.bindLong(5, entity.getEpisode().intValue());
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
            statement.bindLong(8, entity.getSeason().intValue());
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
        // localProfileId and connectionId are bound with no null branch, so they always receive a
        // number.
        statement.bindLong(14, entity.getLocalProfileId());
        if (entity.getPlaylistId() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getPlaylistId());
        }
        statement.bindLong(16, entity.getConnectionId());
        // Flags bind as 1 for true and 0 for false, which fits readers elsewhere that treat any
        // nonzero value as true.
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
