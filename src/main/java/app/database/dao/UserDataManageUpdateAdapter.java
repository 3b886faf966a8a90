/*
 * Writes the fields of one UserDataManageModel back over the table row that has the same uid.
 * Room's update adapter takes the SQL from createQuery, then calls bind for each item to fill the
 * twenty-four placeholders before running the statement. The bind indexes follow the column order
 * in the SQL string, and the last placeholder holds the WHERE key.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDataManageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public UserDataManageUpdateAdapter(final PSDatabase database) {
    super(database);
  }

  /**
   * UPDATE OR ABORT makes a constraint violation stop this statement and undo its changes. uid is
   * listed in SET too, so it is rewritten with the same value used to find the row.
   */
  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `UserDataManageModel` SET `uid` = ?,`contentId` = ?,`contentType` = ?,`contentUrl` = ?,`episode` = ?,`favouriteId` = ?,`imdbId` = ?,`season` = ?,`tmdbId` = ?,`categoryId` = ?,`categoryTitle` = ?,`controlId` = ?,`profileId` = ?,`localProfileId` = ?,`playlistId` = ?,`connectionId` = ?,`favourite` = ?,`lock` = ?,`lockType` = ?,`archive` = ?,`archiveType` = ?,`hide` = ?,`hiddenType` = ? WHERE `uid` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object item) {
    // Each item must be a UserDataManageModel, because any other type throws ClassCastException
    // here.
    final UserDataManageModel entity = (UserDataManageModel) item;
    statement.bindLong(1, entity.getUid());
    // Nullable String fields bind SQL NULL when absent and the string otherwise. Each index must
    // keep matching its column's position in createQuery.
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
      // Nullable Integer fields such as episode and season bind NULL when absent, and otherwise
      // bind their int value widened to long.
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
    // localProfileId and connectionId are bound directly, with no null branch.
    statement.bindLong(14, entity.getLocalProfileId());
    if (entity.getPlaylistId() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getPlaylistId());
    }
    statement.bindLong(16, entity.getConnectionId());
    final int _tmp;
    // Booleans are stored as 1 for true and 0 for false, and favourite, lock, archive and hide all
    // follow this rule.
    _tmp = entity.getFavourite() ? 1 : 0;
    statement.bindLong(17, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.getLock() ? 1 : 0;
    statement.bindLong(18, _tmp_1);
    if (entity.getLockType() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getLockType());
    }
    final int _tmp_2;
    _tmp_2 = entity.getArchive() ? 1 : 0;
    statement.bindLong(20, _tmp_2);
    if (entity.getArchiveType() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getArchiveType());
    }
    final int _tmp_3;
    _tmp_3 = entity.getHide() ? 1 : 0;
    statement.bindLong(22, _tmp_3);
    if (entity.getHiddenType() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, entity.getHiddenType());
    }
    // Placeholder 24 is the WHERE uid and gets the same value as placeholder 1. A model whose uid
    // matches no row therefore updates nothing.
    statement.bindLong(24, entity.getUid());
  }
}
