/*
 * Shared Room statement that deletes every SeriesModel row for one connectionId; callers bind that
 * id at placeholder 1 before executing.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteSeriesStatement extends SharedSQLiteStatement {
    public DeleteSeriesStatement(PSDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String _query = "DELETE FROM SeriesModel WHERE connectionId = ?";
        return _query;
    }
}
