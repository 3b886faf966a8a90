/*
 * Supplies the SQL for a reusable Room statement that deletes the AppDesignModel rows whose type
 * equals the one value bound to its placeholder.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class AppDesignDeleteByTypeQuery extends SharedSQLiteStatement {
    public AppDesignDeleteByTypeQuery(final PSDatabase psDatabase) {
        super(psDatabase);
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM AppDesignModel WHERE type = ?";
    }
}
