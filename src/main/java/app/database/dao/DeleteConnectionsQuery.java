/*
 * Supplies the SQL for a Room shared statement that deletes the ConnectionInfoModel rows whose
 * playlistId equals bound parameter 1.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteConnectionsQuery extends SharedSQLiteStatement {

    public DeleteConnectionsQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ConnectionInfoModel WHERE playlistId = ?";
    }
}
