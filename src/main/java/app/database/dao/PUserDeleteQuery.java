/*
 * Reusable statement that deletes every row of PUserModel, with no WHERE clause and nothing to
 * bind.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class PUserDeleteQuery extends SharedSQLiteStatement {
  public PUserDeleteQuery(PSDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM PUserModel";
    return _query;
  }
}
