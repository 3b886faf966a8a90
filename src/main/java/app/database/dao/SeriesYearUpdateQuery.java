/*
 * Holds the shared update that sets a SeriesModel year, binding year first, then connectionId,
 * then seriesId.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SeriesYearUpdateQuery extends SharedSQLiteStatement {
    public SeriesYearUpdateQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE SeriesModel SET year = ? WHERE connectionId = ? AND seriesId = ?";
    }
}
