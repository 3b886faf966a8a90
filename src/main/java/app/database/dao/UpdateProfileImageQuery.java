/*
 * Shared statement that sets a user profile's image, matched by profileId and uid. COALESCE stores
 * an empty string when the image bound is null.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateProfileImageQuery extends SharedSQLiteStatement {
    public UpdateProfileImageQuery(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The second and third placeholders let a null profile id match rows whose profileId is
        // NULL, since profileId = NULL never matches.
        return "UPDATE UserProfileModel SET profileImage = COALESCE(?, '') WHERE ((? IS NULL AND profileId IS NULL) OR profileId = ?) AND uid = ?";
    }
}
