/*
 * Shared Room statement that sets tmdbLogo on VodModel rows matching both connectionId and uid;
 * parameters bind as new logo, connectionId, uid.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class VodTmdbLogoUpdateQuery extends SharedSQLiteStatement {
    public VodTmdbLogoUpdateQuery(final PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE VodModel SET tmdbLogo = ? WHERE connectionId = ? AND uid = ?";
    }
}
