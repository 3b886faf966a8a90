/*
 * Shared Room statement that sets downloadPath on CloudRecordModel rows by uniqueId: position 1
 * takes the new path, position 2 the uniqueId.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateDownloadPathQuery extends SharedSQLiteStatement {
    public UpdateDownloadPathQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE CloudRecordModel SET downloadPath = ? WHERE uniqueId = ?";

    }
}
