/*
 * Supplies SQL for a reusable Room statement that deletes every RecordingScheduleModel row; it has
 * no placeholders, so nothing needs binding.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class RecordingScheduleDeleteAllQuery extends SharedSQLiteStatement {
    public RecordingScheduleDeleteAllQuery(final PSDatabase psDatabase) {
        super(psDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM RecordingScheduleModel";
    }
}
