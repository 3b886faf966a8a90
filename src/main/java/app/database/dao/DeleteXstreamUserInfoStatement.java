/*
 * Supplies the SQL for a reusable Room statement that deletes every XstreamUserInfoModel row; it
 * binds no parameters.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteXstreamUserInfoStatement extends SharedSQLiteStatement {
    public DeleteXstreamUserInfoStatement(PSDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM XstreamUserInfoModel";
    }
}
