/*
 * Shared Room statement deleting PUserModel rows whose userId equals its one placeholder, bound at
 * position 1.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteUserDataQuery extends SharedSQLiteStatement {
    public DeleteUserDataQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM PUserModel WHERE userId = ?";
    }
}
