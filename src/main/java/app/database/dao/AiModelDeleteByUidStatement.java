/*
 * Reusable Room statement that deletes PurpleAIModel rows by uid; the caller binds the uid at
 * index 1 before running it.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class AiModelDeleteByUidStatement extends SharedSQLiteStatement {
    public AiModelDeleteByUidStatement(final PSDatabase psDatabase) {
        super(psDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM PurpleAIModel WHERE uid = ?";
    }
}
