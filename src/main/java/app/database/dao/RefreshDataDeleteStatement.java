/*
 * Shared statement that deletes every RefreshDataModel row whose connectionId equals the single
 * bound value; if no row matches, nothing is deleted.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class RefreshDataDeleteStatement extends SharedSQLiteStatement {
    public RefreshDataDeleteStatement(PSDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM RefreshDataModel WHERE connectionId = ?";
    }
}
