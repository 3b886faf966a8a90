/*
 * Supplies Room's reusable UPDATE that sets parentalPin on UserProfileModel rows matching uid and
 * profileId, binding pin, profileId twice for the NULL-aware match, then uid.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ParentalPinUpdateQuery extends SharedSQLiteStatement {
    public ParentalPinUpdateQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE UserProfileModel SET parentalPin = ? WHERE (? IS NULL AND profileId IS NULL OR profileId = ?) AND uid = ?";
    }
}
