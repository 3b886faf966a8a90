/*
 * Reusable SQL statement that deletes a user profile row matched by profileId and uid.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteUserProfileQuery extends SharedSQLiteStatement {
    public DeleteUserProfileQuery(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // AND binds before OR. Because profileId = NULL never matches, the first placeholder lets
        // a null id match rows whose profileId is NULL.
        return "DELETE FROM UserProfileModel WHERE (? IS NULL AND profileId IS NULL OR profileId = ?) AND uid = ?";
    }
}
