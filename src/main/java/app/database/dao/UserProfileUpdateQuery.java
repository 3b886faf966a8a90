/*
 * Holds a reusable statement setting profileName, parentalPin, pin and profileImage from slots 1
 * to 4 on UserProfileModel rows matched by profileId through slots 5 and 6.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UserProfileUpdateQuery extends SharedSQLiteStatement {
    public UserProfileUpdateQuery(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // COALESCE stores an empty string when slot 4 is null, and a null profileId in slots 5 and
        // 6 matches rows whose profileId IS NULL.
        return "UPDATE UserProfileModel SET profileName = ?, parentalPin = ?, pin = ?, profileImage = COALESCE(?, '') WHERE (? IS NULL AND profileId IS NULL OR profileId = ?)";
    }
}
