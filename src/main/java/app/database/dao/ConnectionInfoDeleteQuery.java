/*
 * Shared Room delete on ConnectionInfoModel by uid; as AND binds before OR, playlistId matches if
 * it and parameter two are null, or if it equals parameter three.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ConnectionInfoDeleteQuery extends SharedSQLiteStatement {
    public ConnectionInfoDeleteQuery(final PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ConnectionInfoModel WHERE uid = ? AND (? IS NULL AND playlistId IS NULL OR playlistId = ?)";
    }
}
