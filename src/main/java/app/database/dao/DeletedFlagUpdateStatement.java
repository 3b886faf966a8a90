/*
 * Supplies the SQL for a shared statement that sets deletedFromLocal on one ConnectionInfoModel
 * row; the value binds at index 1 and the uid at index 2.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeletedFlagUpdateStatement extends SharedSQLiteStatement {
    public DeletedFlagUpdateStatement(final PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ConnectionInfoModel SET deletedFromLocal = ? WHERE uid = ?";
    }
}
