/*
 * Rewrites every column of a stored UserProfileModel row from an in-memory model, locating the row
 * by its uid. Room calls createQuery for the SQL and bind to fill its twenty placeholders from the
 * model; nullable strings and the two nested count groups are written as SQL NULL when absent.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserProfileUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public UserProfileUpdateAdapter(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        // Nineteen SET placeholders plus one in WHERE; uid is both written and used to find the
        // row, and OR ABORT makes a constraint failure cancel this statement and raise an error.
        return "UPDATE OR ABORT `UserProfileModel` SET `uid` = ?,`_id` = ?,`connectionId` = ?,`activateProfile` = ?,`lastUsed` = ?,`parentalPin` = ?,`pin` = ?,`playlistId` = ?,`profileId` = ?,`profileImage` = ?,`profileName` = ?,`userId` = ?,`deviceId` = ?,`favorite_liveTv` = ?,`favorite_movie` = ?,`favorite_show` = ?,`history_liveTv` = ?,`history_movie` = ?,`history_show` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast means only UserProfileModel objects may be passed; anything else throws
        // ClassCastException.
        UserProfileModel userProfileModel = (UserProfileModel) obj;
        statement.bindLong(1, userProfileModel.getUid());
        // Each nullable string is bound as SQL NULL when absent, so bindString is never handed a
        // null here.
        if (userProfileModel.get_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userProfileModel.get_id());
        }
        statement.bindLong(3, userProfileModel.getConnectionId());
        statement.bindLong(4, userProfileModel.getActivateProfile());
        if (userProfileModel.getLastUsed() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, userProfileModel.getLastUsed());
        }
        if (userProfileModel.getParentalPin() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, userProfileModel.getParentalPin());
        }
        if (userProfileModel.getPin() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, userProfileModel.getPin());
        }
        if (userProfileModel.getPlaylistId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, userProfileModel.getPlaylistId());
        }
        if (userProfileModel.getProfileId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, userProfileModel.getProfileId());
        }
        if (userProfileModel.getProfileImage() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, userProfileModel.getProfileImage());
        }
        if (userProfileModel.getProfileName() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, userProfileModel.getProfileName());
        }
        if (userProfileModel.getUserId() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, userProfileModel.getUserId());
        }
        if (userProfileModel.getDeviceId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, userProfileModel.getDeviceId());
        }
        // Favourite counts are stored flattened into three columns, and a missing MediaMCounts
        // object sets all three to NULL rather than to zero; for example liveTv 4, movie 0, show 2
        // binds 4, 0 and 2 at positions 14 to 16.
        MediaMCounts favorite_ = userProfileModel.getFavorite_();
        if (favorite_ != null) {
            statement.bindLong(14, favorite_.getLiveTv());
            statement.bindLong(15, favorite_.getMovie());
            statement.bindLong(16, favorite_.getShow());
        } else {
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
        }
        // History counts follow the same flattening, into positions 17 to 19.
        MediaMCounts history_ = userProfileModel.getHistory_();
        if (history_ != null) {
            statement.bindLong(17, history_.getLiveTv());
            statement.bindLong(18, history_.getMovie());
            statement.bindLong(19, history_.getShow());
        } else {
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
        }
        // Position 20 is the WHERE placeholder, so the row updated is the one whose uid equals the
        // model's uid, the same value already written at position 1.
        statement.bindLong(20, userProfileModel.getUid());
    }
}
