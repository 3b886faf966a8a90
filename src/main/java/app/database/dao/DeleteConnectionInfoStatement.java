/*
 * Supplies the SQL for a reusable Room statement that deletes one ConnectionInfoModel row, chosen
 * by binding its uid to the single placeholder.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteConnectionInfoStatement extends SharedSQLiteStatement {
    public DeleteConnectionInfoStatement(PSDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM ConnectionInfoModel WHERE uid = ?";
    }
}
