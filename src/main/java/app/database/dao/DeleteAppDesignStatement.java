/*
 * Supplies the SQL for a reusable Room statement that deletes every AppDesignModel row; it takes
 * no parameters.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteAppDesignStatement extends SharedSQLiteStatement {
    public DeleteAppDesignStatement(PSDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM AppDesignModel";
    }
}
