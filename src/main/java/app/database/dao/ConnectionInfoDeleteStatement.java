/*
 * Supplies the reusable SQL that removes every ConnectionInfoModel row whose loginType equals the
 * single bound argument.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class ConnectionInfoDeleteStatement extends SharedSQLiteStatement {
  public ConnectionInfoDeleteStatement( final PSDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM ConnectionInfoModel WHERE loginType = ?";
    return _query;
  }
}
