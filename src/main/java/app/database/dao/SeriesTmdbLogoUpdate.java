/*
 * Reusable compiled UPDATE that sets tmdbLogo for one series row; callers bind the placeholders in
 * order: 1 tmdbLogo, 2 connectionId, 3 uid.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class SeriesTmdbLogoUpdate extends SharedSQLiteStatement {
    public SeriesTmdbLogoUpdate(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE SeriesModel SET tmdbLogo = ? WHERE connectionId = ? AND uid = ?";
    }
}
