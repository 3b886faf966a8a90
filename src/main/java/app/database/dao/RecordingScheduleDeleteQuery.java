/*
 * Reusable Room statement that deletes the RecordingScheduleModel row whose uid matches its single
 * placeholder, which the caller binds at index 1 before executing.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class RecordingScheduleDeleteQuery extends SharedSQLiteStatement {
    public RecordingScheduleDeleteQuery(PSDatabase ppDatabase) {
        super(ppDatabase);
    }

    @Override
    public final String createQuery() {
        String query = "DELETE FROM RecordingScheduleModel WHERE uid = ?";
        return query;
    }
}
