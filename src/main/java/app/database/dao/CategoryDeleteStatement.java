/*
 * Supplies the reusable SQL that deletes every CategoryModel row matching both a connection id and
 * a stream type, bound in that order.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class CategoryDeleteStatement extends SharedSQLiteStatement {
  public CategoryDeleteStatement( final PSDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM CategoryModel WHERE connectionId = ? AND streamType = ?";
    return _query;
  }
}
