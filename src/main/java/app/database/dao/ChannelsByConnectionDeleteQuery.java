/*
 * Supplies the SQL for a reusable shared statement; callers bind the connection id to its single
 * placeholder before each execution.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/** Deletes the live channels of one connection. */
public final class ChannelsByConnectionDeleteQuery extends androidx.room.SharedSQLiteStatement {
    public ChannelsByConnectionDeleteQuery(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM LiveChannelModel WHERE connectionId = ?";
    }
}
