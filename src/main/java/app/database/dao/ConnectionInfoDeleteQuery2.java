/*
 * Reusable statement whose SQL deletes every row of ConnectionInfoModel; it has no WHERE clause
 * and no parameters to bind.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ConnectionInfoDeleteQuery2 extends SharedSQLiteStatement {
  public ConnectionInfoDeleteQuery2(PSDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM ConnectionInfoModel";
    return _query;
  }
}
