/*
 * Holds a reusable statement that clears favourite and favouriteId on UserDataManageModel rows
 * matched by connectionId (slot 1), profileId (slots 2 and 3) and localProfileId (slot 4).
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UserDataFavouriteResetQuery extends SharedSQLiteStatement {
    public UserDataFavouriteResetQuery(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // AND binds tighter than OR; with slots 2 and 3 both null, only rows whose profileId IS
        // NULL match, since profileId = NULL is never true.
        return "UPDATE UserDataManageModel SET favourite = 0, favouriteId = NULL WHERE connectionId = ?  AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId = ?";
    }
}
