/*
 * Reusable compiled UPDATE that writes an empty string into deletedFromLocal for the
 * ConnectionInfoModel row whose uid the caller binds to the single placeholder.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ConnectionDeletedFlagUpdate extends SharedSQLiteStatement {
    public ConnectionDeletedFlagUpdate(PSDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET deletedFromLocal = '' WHERE uid = ?";
    }
}
