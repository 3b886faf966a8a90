/*
 * Deletes every row of the CategoryModel table through a Room shared statement, which compiles the
 * SQL once and reuses it while no other caller holds it.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ClearCategoryModelQuery extends SharedSQLiteStatement {
    public ClearCategoryModelQuery(PSDatabase pSDatabase) {
        super(pSDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CategoryModel";
    }
}
