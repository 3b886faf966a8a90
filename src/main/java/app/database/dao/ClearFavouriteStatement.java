/*
 * Supplies the SQL for a reusable Room statement that clears the favourite flag and favouriteId on
 * matching UserDataManageModel rows.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ClearFavouriteStatement extends SharedSQLiteStatement {
    public ClearFavouriteStatement(PSDatabase database) {
        super(database);
    }

    @Override // SharedSQLiteStatement
    public final String createQuery() {
        // Bind the same profile id to the third and fourth placeholders: since AND binds tighter
        // than OR, a null id matches rows with a null profileId, and any other id must equal
        // profileId.
        return "UPDATE UserDataManageModel SET favourite = 0, favouriteId = NULL WHERE connectionId = ? AND contentId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId = ?";
    }
}
