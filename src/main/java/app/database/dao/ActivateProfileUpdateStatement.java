/*
 * Reusable Room statement that switches which user profile is active.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ActivateProfileUpdateStatement extends SharedSQLiteStatement {
    public ActivateProfileUpdateStatement(final PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every row is rewritten: activateProfile becomes 1 where uid
        // equals the bound value and 0 on every other row.
        return "UPDATE UserProfileModel SET activateProfile = (uid = ?)";
    }
}
