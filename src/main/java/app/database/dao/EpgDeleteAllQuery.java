/*
 * Supplies a reusable statement with no parameters that deletes every row from the
 * EPGModelDescription table.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class EpgDeleteAllQuery extends SharedSQLiteStatement {
    public EpgDeleteAllQuery(final PSDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM EPGModelDescription";
    }
}
