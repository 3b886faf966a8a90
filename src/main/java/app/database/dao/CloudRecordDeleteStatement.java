/*
 * Supplies Room's reusable statement that deletes the CloudRecordModel rows whose uniqueId matches
 * the one bound parameter.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class CloudRecordDeleteStatement extends SharedSQLiteStatement {
    public CloudRecordDeleteStatement(PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CloudRecordModel WHERE uniqueId = ?";
    }
}
