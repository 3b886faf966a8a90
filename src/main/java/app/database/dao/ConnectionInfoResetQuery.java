/*
 * Holds a reusable statement that clears playlistId and userId and sets isLocal to 1 on every
 * ConnectionInfoModel row, because it has no WHERE clause.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ConnectionInfoResetQuery extends SharedSQLiteStatement {
    public ConnectionInfoResetQuery(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET playlistId = NULL, userId = NULL, isLocal = 1";
    }
}
