/*
 * Shared statement that sets year on VodModel rows matched by connectionId and streamId; bind
 * year, then connectionId, then streamId. Every matching row is updated.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class VodYearUpdateStatement extends SharedSQLiteStatement {
    public VodYearUpdateStatement(PSDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE VodModel SET year = ? WHERE connectionId = ? AND streamId = ?";
    }
}
