/*
 * Reusable Room statement that deletes every SeriesModel row; it has no parameters to bind.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SeriesDeleteAllStatement extends SharedSQLiteStatement {
    public SeriesDeleteAllStatement(final PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM SeriesModel";
    }
}
