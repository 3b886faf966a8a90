package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import androidx.room.w_2;
import t3.j_2;

/**
 * Binds a UserProfileModel onto the insert statement below, one parameter per column in the listed
 * order.
 */
public final class UserProfileModelInsertAdapter extends w_2 {

    public UserProfileModelInsertAdapter(PSDatabase db) {
        super(db);
    }

    @Override
    public final String e() {
        // nullif turns a uid of 0 into NULL, so an entity whose uid is still 0 is inserted without
        // an explicit uid value. OR REPLACE deletes any row that conflicts on a unique key and
        // inserts this one.
        return "INSERT OR REPLACE INTO `UserProfileModel` (`uid`,`_id`,`connectionId`,`activateProfile`,`lastUsed`,`parentalPin`,`pin`,`playlistId`,`profileId`,`profileImage`,`profileName`,`userId`,`deviceId`,`favorite_liveTv`,`favorite_movie`,`favorite_show`,`history_liveTv`,`history_movie`,`history_show`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void i(j_2 statement, Object object) {
        UserProfileModel entity = (UserProfileModel) object;
        // Parameter indexes are 1-based and must line up with the column list above. Shifting a
        // column means renumbering every later bind.
        statement.C1(1, entity.getUid());
        if (entity.get_id() == null) {
            statement.e2(2);
        } else {
            statement.n1(2, entity.get_id());
        }
        statement.C1(3, entity.getConnectionId());
        statement.C1(4, entity.getActivateProfile());
        if (entity.getLastUsed() == null) {
            statement.e2(5);
        } else {
            statement.n1(5, entity.getLastUsed());
        }
        if (entity.getParentalPin() == null) {
            statement.e2(6);
        } else {
            statement.n1(6, entity.getParentalPin());
        }
        if (entity.getPin() == null) {
            statement.e2(7);
        } else {
            statement.n1(7, entity.getPin());
        }
        if (entity.getPlaylistId() == null) {
            statement.e2(8);
        } else {
            statement.n1(8, entity.getPlaylistId());
        }
        if (entity.getProfileId() == null) {
            statement.e2(9);
        } else {
            statement.n1(9, entity.getProfileId());
        }
        if (entity.getProfileImage() == null) {
            statement.e2(10);
        } else {
            statement.n1(10, entity.getProfileImage());
        }
        if (entity.getProfileName() == null) {
            statement.e2(11);
        } else {
            statement.n1(11, entity.getProfileName());
        }
        if (entity.getUserId() == null) {
            statement.e2(12);
        } else {
            statement.n1(12, entity.getUserId());
        }
        if (entity.getDeviceId() == null) {
            statement.e2(13);
        } else {
            statement.n1(13, entity.getDeviceId());
        }
        // The favorite counts fill three columns. A null object stores NULL in all three rather
        // than zeros.
        final MediaMCounts tmpFavorite = entity.getFavorite_();
        if (tmpFavorite != null) {
            statement.C1(14, tmpFavorite.getLiveTv());
            statement.C1(15, tmpFavorite.getMovie());
            statement.C1(16, tmpFavorite.getShow());
        } else {
            statement.e2(14);
            statement.e2(15);
            statement.e2(16);
        }
        // The same rule applies to the history counts in columns 17 to 19.
        final MediaMCounts tmpHistory = entity.getHistory_();
        if (tmpHistory != null) {
            statement.C1(17, tmpHistory.getLiveTv());
            statement.C1(18, tmpHistory.getMovie());
            statement.C1(19, tmpHistory.getShow());
        } else {
            statement.e2(17);
            statement.e2(18);
            statement.e2(19);
        }
    }
}
