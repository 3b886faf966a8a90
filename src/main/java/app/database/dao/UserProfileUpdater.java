package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

/**
 * Binds a UserProfileModel to an UPDATE keyed on uid. Slot numbers follow the column order in the
 * SQL.
 */
public final class UserProfileUpdater extends androidx.room.v_2 {
    public UserProfileUpdater(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.M0_2
    public final String e() {
        // Nineteen SET columns plus WHERE uid make twenty placeholders. Adding a column shifts the
        // WHERE slot.
        return "UPDATE `UserProfileModel` SET `uid` = ?,`_id` = ?,`connectionId` = ?,`activateProfile` = ?,`lastUsed` = ?,`parentalPin` = ?,`pin` = ?,`playlistId` = ?,`profileId` = ?,`profileImage` = ?,`profileName` = ?,`userId` = ?,`deviceId` = ?,`favorite_liveTv` = ?,`favorite_movie` = ?,`favorite_show` = ?,`history_liveTv` = ?,`history_movie` = ?,`history_show` = ? WHERE `uid` = ?";
    }

    @Override // androidx.room.v_2
    public final void i(t3.j_2 statement, Object entity) {
        UserProfileModel profile = (UserProfileModel) entity;
        // uid fills both slot 1 and slot 20, so the row's uid is set to its own value.
        statement.C1(1, profile.getUid());
        // Null strings take the e2 branch, so n1 only ever receives a non-null value.
        if (profile.get_id() == null) {
            statement.e2(2);
        } else {
            statement.n1(2, profile.get_id());
        }
        statement.C1(3, profile.getConnectionId());
        statement.C1(4, profile.getActivateProfile());
        if (profile.getLastUsed() == null) {
            statement.e2(5);
        } else {
            statement.n1(5, profile.getLastUsed());
        }
        if (profile.getParentalPin() == null) {
            statement.e2(6);
        } else {
            statement.n1(6, profile.getParentalPin());
        }
        if (profile.getPin() == null) {
            statement.e2(7);
        } else {
            statement.n1(7, profile.getPin());
        }
        if (profile.getPlaylistId() == null) {
            statement.e2(8);
        } else {
            statement.n1(8, profile.getPlaylistId());
        }
        if (profile.getProfileId() == null) {
            statement.e2(9);
        } else {
            statement.n1(9, profile.getProfileId());
        }
        if (profile.getProfileImage() == null) {
            statement.e2(10);
        } else {
            statement.n1(10, profile.getProfileImage());
        }
        if (profile.getProfileName() == null) {
            statement.e2(11);
        } else {
            statement.n1(11, profile.getProfileName());
        }
        if (profile.getUserId() == null) {
            statement.e2(12);
        } else {
            statement.n1(12, profile.getUserId());
        }
        if (profile.getDeviceId() == null) {
            statement.e2(13);
        } else {
            statement.n1(13, profile.getDeviceId());
        }

        // The three favourite counts are bound or cleared together. A null MediaMCounts clears all
        // three columns, never just one.
        com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts favorite = profile.getFavorite_();
        if (favorite != null) {
            statement.C1(14, favorite.getLiveTv());
            statement.C1(15, favorite.getMovie());
            statement.C1(16, favorite.getShow());
        } else {
            statement.e2(14);
            statement.e2(15);
            statement.e2(16);
        }

        // History follows the same all-or-none rule.
        com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts history = profile.getHistory_();
        if (history != null) {
            statement.C1(17, history.getLiveTv());
            statement.C1(18, history.getMovie());
            statement.C1(19, history.getShow());
        } else {
            statement.e2(17);
            statement.e2(18);
            statement.e2(19);
        }

        // Must carry the same value as slot 1, because this slot is the WHERE uid.
        statement.C1(20, profile.getUid());
    }
}
