/*
 * Shared Room statement that deletes every row of the RefreshDataModel table, with no condition.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteRefreshDataStatement extends SharedSQLiteStatement {
   public DeleteRefreshDataStatement(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM RefreshDataModel";
   }
}
