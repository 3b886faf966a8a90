/*
 * Shared prepared statement that sets progress and downloadStatus on CloudRecordModel rows whose
 * uniqueId matches; bind progress, then downloadStatus, then uniqueId.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CloudRecordProgressUpdate extends SharedSQLiteStatement {
    public CloudRecordProgressUpdate(PSDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE CloudRecordModel SET progress = ?, downloadStatus = ? WHERE uniqueId = ?";
    }
}
