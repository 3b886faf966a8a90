/*
 * Holds one reusable UPDATE statement that sets the status of a single recording schedule row.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class RecordingStatusUpdateQuery extends SharedSQLiteStatement {
    public RecordingStatusUpdateQuery(PSDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        // Bind order is 1 status, 2 connectionId, 3 uid. A row changes only when both ids match.
        return "UPDATE RecordingScheduleModel SET status = ? WHERE connectionId = ? AND uid = ?";
    }
}
