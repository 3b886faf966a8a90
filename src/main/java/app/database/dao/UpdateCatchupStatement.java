/*
 * Holds a reusable SQL update that sets isCatchupCategory on matching CategoryModel rows. Callers
 * bind the new flag, then connectionId, categoryId and streamType.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UpdateCatchupStatement extends SharedSQLiteStatement {
    public UpdateCatchupStatement(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE CategoryModel SET isCatchupCategory = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?";
    }
}
