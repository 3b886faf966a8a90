/*
 * Reusable Room statement that empties the UserProfileModel table; it takes no bound parameters.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UserProfileDeleteAllStatement extends SharedSQLiteStatement {
    public UserProfileDeleteAllStatement(final PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM UserProfileModel";
    }
}
