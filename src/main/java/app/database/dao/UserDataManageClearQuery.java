/*
 * Defines a shared statement that Room compiles once and reuses. It deletes every row of
 * UserDataManageModel and has no parameters to bind.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UserDataManageClearQuery extends SharedSQLiteStatement {
    public UserDataManageClearQuery(PSDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM UserDataManageModel";
    }
}
