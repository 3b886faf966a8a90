/*
 * Reusable statement that writes a new pin into UserProfileModel rows matching a uid and profile
 * id.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UserProfilePinUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public UserProfilePinUpdateQuery(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        // Bind pin, then the profile id twice, then uid; a null profile id matches only rows whose
        // profileId is null.
        return "UPDATE UserProfileModel SET pin = ? WHERE (? IS NULL AND profileId IS NULL OR profileId = ?) AND uid = ?";
    }
}
