/*
 * Holds the shared statement that deletes every LiveChannelModel row, with no WHERE clause and no
 * parameters to bind.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class LiveChannelDeleteAllQuery extends SharedSQLiteStatement {
    public LiveChannelDeleteAllQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM LiveChannelModel";
    }
}
