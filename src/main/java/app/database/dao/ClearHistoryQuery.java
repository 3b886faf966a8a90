/*
 * Supplies the SQL for a Room shared statement that deletes every row of HistoryModel, with no
 * bind parameters.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ClearHistoryQuery extends SharedSQLiteStatement {

    public ClearHistoryQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM HistoryModel";
    }
}
