/*
 * A Room update adapter that writes every column of a UserProfileModel back to the row with the
 * same uid. createQuery lists nineteen SET placeholders plus the WHERE uid, and bind fills indexes
 * 1 to 20 from one model. Nullable text becomes SQL NULL. The favourite and history count objects
 * are each spread over three columns.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

public final class UserProfileUpdater extends EntityDeletionOrUpdateAdapter {
    public UserProfileUpdater(PSDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        // uid is both set and matched, and both placeholders get the same value, so the key itself
        // never changes; if no row has that uid, nothing is updated.
        return "UPDATE `UserProfileModel` SET `uid` = ?,`_id` = ?,`connectionId` = ?,`activateProfile` = ?,`lastUsed` = ?,`parentalPin` = ?,`pin` = ?,`playlistId` = ?,`profileId` = ?,`profileImage` = ?,`profileName` = ?,`userId` = ?,`deviceId` = ?,`favorite_liveTv` = ?,`favorite_movie` = ?,`favorite_show` = ?,`history_liveTv` = ?,`history_movie` = ?,`history_show` = ? WHERE `uid` = ?";
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The unchecked cast throws ClassCastException for any entity that is not a
        // UserProfileModel.
        UserProfileModel profile = (UserProfileModel) entity;
        statement.bindLong(1, profile.getUid());
        // Every nullable text getter is tested first so that null binds SQL NULL rather than going
        // to bindString.
        if (profile.get_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, profile.get_id());
        }
        statement.bindLong(3, profile.getConnectionId());
        // activateProfile is bound with bindLong, so it is stored as an integer column.
        statement.bindLong(4, profile.getActivateProfile());
        if (profile.getLastUsed() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, profile.getLastUsed());
        }
        if (profile.getParentalPin() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, profile.getParentalPin());
        }
        if (profile.getPin() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, profile.getPin());
        }
        if (profile.getPlaylistId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, profile.getPlaylistId());
        }
        if (profile.getProfileId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, profile.getProfileId());
        }
        if (profile.getProfileImage() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, profile.getProfileImage());
        }
        if (profile.getProfileName() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, profile.getProfileName());
        }
        if (profile.getUserId() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, profile.getUserId());
        }
        if (profile.getDeviceId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, profile.getDeviceId());
        }

        // The favourite counts are flattened into placeholders 14 to 16; for example liveTv 3,
        // movie 1, show 0 binds 3, 1 and 0, and a null object binds NULL to all three.
        com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts favorite = profile.getFavorite_();
        if (favorite != null) {
            statement.bindLong(14, favorite.getLiveTv());
            statement.bindLong(15, favorite.getMovie());
            statement.bindLong(16, favorite.getShow());
        } else {
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
        }

        // History counts fill placeholders 17 to 19 the same way, and a null history nulls all
        // three columns.
        com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts history = profile.getHistory_();
        if (history != null) {
            statement.bindLong(17, history.getLiveTv());
            statement.bindLong(18, history.getMovie());
            statement.bindLong(19, history.getShow());
        } else {
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
        }

        // The WHERE placeholder repeats the uid bound at index 1.
        statement.bindLong(20, profile.getUid());
    }
}
