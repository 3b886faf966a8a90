/*
 * Holds the shared delete statement that removes HistoryModel rows matching both a connectionId
 * and a uid.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class HistoryDeleteQuery extends SharedSQLiteStatement {
    public HistoryDeleteQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM HistoryModel WHERE connectionId = ? AND uid = ?";
    }
}
