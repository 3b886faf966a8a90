/*
 * Writes a UserProfileModel as one UserProfileModel row through Room's insertion adapter. The
 * INSERT OR REPLACE names 19 columns; bind fills them in order, and the entity's two MediaMCounts
 * objects are spread over six columns, three each for live TV, movie and show.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserProfileModelInsertAdapter extends EntityInsertionAdapter {

    public UserProfileModelInsertAdapter(PSDatabase db) {
        super(db);
    }

    /**
     * The uid placeholder is wrapped in nullif, so uid 0 is written as NULL and any other uid is
     * unchanged; a conflicting key makes OR REPLACE overwrite the existing row.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `UserProfileModel` (`uid`,`_id`,`connectionId`,`activateProfile`,`lastUsed`,`parentalPin`,`pin`,`playlistId`,`profileId`,`profileImage`,`profileName`,`userId`,`deviceId`,`favorite_liveTv`,`favorite_movie`,`favorite_show`,`history_liveTv`,`history_movie`,`history_show`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholder indexes run from 1 to 19 in createQuery's column order; changing one side needs
     * the same change on the other.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        UserProfileModel entity = (UserProfileModel) object;
        statement.bindLong(1, entity.getUid());
        if (entity.get_id() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.get_id());
        }
        // connectionId and activateProfile are numeric and bound with no null check.
        statement.bindLong(3, entity.getConnectionId());
        statement.bindLong(4, entity.getActivateProfile());
        if (entity.getLastUsed() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getLastUsed());
        }
        if (entity.getParentalPin() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getParentalPin());
        }
        if (entity.getPin() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getPin());
        }
        if (entity.getPlaylistId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getPlaylistId());
        }
        if (entity.getProfileId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getProfileId());
        }
        if (entity.getProfileImage() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getProfileImage());
        }
        if (entity.getProfileName() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getProfileName());
        }
        if (entity.getUserId() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getUserId());
        }
        if (entity.getDeviceId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getDeviceId());
        }
        // The favourite counts fill columns 14 to 16 as liveTv, movie and show; when the whole
        // object is null all three are NULL, so a written row never holds a partial set.
        final MediaMCounts tmpFavorite = entity.getFavorite_();
        if (tmpFavorite != null) {
            statement.bindLong(14, tmpFavorite.getLiveTv());
            statement.bindLong(15, tmpFavorite.getMovie());
            statement.bindLong(16, tmpFavorite.getShow());
        } else {
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
        }
        // History counts fill 17 to 19 the same way; a null object leaves all three NULL.
        final MediaMCounts tmpHistory = entity.getHistory_();
        if (tmpHistory != null) {
            statement.bindLong(17, tmpHistory.getLiveTv());
            statement.bindLong(18, tmpHistory.getMovie());
            statement.bindLong(19, tmpHistory.getShow());
        } else {
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
        }
    }
}
