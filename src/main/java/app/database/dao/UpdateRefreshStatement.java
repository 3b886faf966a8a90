/*
 * Shared Room statement that sets updatedAt and count on RefreshDataModel rows matching a
 * connectionId and streamType; placeholders 1 to 4 follow that order.
 */
package app.database.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class UpdateRefreshStatement extends SharedSQLiteStatement {
    public UpdateRefreshStatement(PSDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String _query = "UPDATE RefreshDataModel set updatedAt = ?, count = ? WHERE connectionId = ? AND streamType = ?";
        return _query;
    }
}
