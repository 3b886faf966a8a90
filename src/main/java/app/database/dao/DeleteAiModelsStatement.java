/*
 * Shared Room statement that deletes every row of the PurpleAIModel table, with no condition.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

public final class DeleteAiModelsStatement extends SharedSQLiteStatement {
   public DeleteAiModelsStatement(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM PurpleAIModel";
   }
}
