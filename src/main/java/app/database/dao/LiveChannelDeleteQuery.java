/*
 * Reusable Room statement that removes every row of LiveChannelModelForSc. It has no placeholders,
 * so nothing needs binding before it runs.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class LiveChannelDeleteQuery extends SharedSQLiteStatement {
    public LiveChannelDeleteQuery(PSDatabase ppDatabase) {
        super(ppDatabase);
    }

    @Override
    public final String createQuery() {
        String query = "DELETE FROM LiveChannelModelForSc";
        return query;
    }
}
