package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import androidx.room.w_2;
import t3.j_2;

/**
 * Binds a UserDataManageModel onto the 23-column insert below. Parameter numbers follow the column
 * list.
 */
public final class UserDataManageInsertAdapter extends w_2 {

    public UserDataManageInsertAdapter(PSDatabase db) {
        super(db);
    }

    @Override
    public final String e() {
        // A uid of 0 is written as NULL through nullif, so a model not yet given a uid gets no
        // explicit one. OR REPLACE swaps out any row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `UserDataManageModel` (`uid`,`contentId`,`contentType`,`contentUrl`,`episode`,`favouriteId`,`imdbId`,`season`,`tmdbId`,`categoryId`,`categoryTitle`,`controlId`,`profileId`,`localProfileId`,`playlistId`,`connectionId`,`favourite`,`lock`,`lockType`,`archive`,`archiveType`,`hide`,`hiddenType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void i(j_2 statement, Object object) {
        UserDataManageModel entity = (UserDataManageModel) object;
        statement.C1(1, entity.getUid());
        if (entity.getContentId() == null) {
            statement.e2(2);
        } else {
            statement.n1(2, entity.getContentId());
        }
        if (entity.getContentType() == null) {
            statement.e2(3);
        } else {
            statement.n1(3, entity.getContentType());
        }
        if (entity.getContentUrl() == null) {
            statement.e2(4);
        } else {
            statement.n1(4, entity.getContentUrl());
        }
        // episode and season are compared with null before the numeric bind, so an absent value is
        // stored as NULL instead of a number.
        if (entity.getEpisode() == null) {
            statement.e2(5);
        } else {
            statement.C1(5, entity.getEpisode());
        }
        if (entity.getFavouriteId() == null) {
            statement.e2(6);
        } else {
            statement.n1(6, entity.getFavouriteId());
        }
        if (entity.getImdbId() == null) {
            statement.e2(7);
        } else {
            statement.n1(7, entity.getImdbId());
        }
        if (entity.getSeason() == null) {
            statement.e2(8);
        } else {
            statement.C1(8, entity.getSeason());
        }
        if (entity.getTmdbId() == null) {
            statement.e2(9);
        } else {
            statement.n1(9, entity.getTmdbId());
        }
        if (entity.getCategoryId() == null) {
            statement.e2(10);
        } else {
            statement.n1(10, entity.getCategoryId());
        }
        if (entity.getCategoryTitle() == null) {
            statement.e2(11);
        } else {
            statement.n1(11, entity.getCategoryTitle());
        }
        if (entity.getControlId() == null) {
            statement.e2(12);
        } else {
            statement.n1(12, entity.getControlId());
        }
        if (entity.getProfileId() == null) {
            statement.e2(13);
        } else {
            statement.n1(13, entity.getProfileId());
        }
        // localProfileId and connectionId are bound without a null check.
        statement.C1(14, entity.getLocalProfileId());
        if (entity.getPlaylistId() == null) {
            statement.e2(15);
        } else {
            statement.n1(15, entity.getPlaylistId());
        }
        statement.C1(16, entity.getConnectionId());
        // The flags favourite, lock, archive and hide are stored as 1 or 0. Lock, archive and hide
        // are each followed by their own nullable type string.
        statement.C1(17, entity.getFavourite() ? 1L : 0L);
        statement.C1(18, entity.getLock() ? 1L : 0L);
        if (entity.getLockType() == null) {
            statement.e2(19);
        } else {
            statement.n1(19, entity.getLockType());
        }
        statement.C1(20, entity.getArchive() ? 1L : 0L);
        if (entity.getArchiveType() == null) {
            statement.e2(21);
        } else {
            statement.n1(21, entity.getArchiveType());
        }
        statement.C1(22, entity.getHide() ? 1L : 0L);
        if (entity.getHiddenType() == null) {
            statement.e2(23);
        } else {
            statement.n1(23, entity.getHiddenType());
        }
    }
}
