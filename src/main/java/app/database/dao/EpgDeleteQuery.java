/*
 * Holds a reusable statement that deletes EPGModelDescription rows whose connectionId matches the
 * one bound argument under LIKE, so % or _ in it act as wildcards.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class EpgDeleteQuery extends SharedSQLiteStatement {
    public EpgDeleteQuery(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM EPGModelDescription WHERE connectionId LIKE ?";
    }
}
