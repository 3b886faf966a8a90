/*
 * Reusable Room statement that sets the status of LiveChannelModelForSc rows by uid; status binds
 * at index 1 and uid at index 2.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class LiveChannelStatusUpdateStatement extends SharedSQLiteStatement {
    public LiveChannelStatusUpdateStatement(final PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE LiveChannelModelForSc SET status = ? WHERE uid = ?";
    }
}
