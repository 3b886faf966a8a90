/*
 * Shared statement that flags ConnectionInfoModel rows as deleted from the server. It has no WHERE
 * clause, so every row in the table is updated.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class MarkConnectionsDeletedQuery extends SharedSQLiteStatement {
    public MarkConnectionsDeletedQuery(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET isDeletedFromServer = '1'";
    }
}
