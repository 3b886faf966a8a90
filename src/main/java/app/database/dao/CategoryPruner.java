/*
 * Deletes every CategoryModel row whose connectionId is not in a given list of connection ids. The
 * IN list is built at run time because its length follows the list, and the delete runs inside a
 * transaction.
 */
package app.database.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryPruner implements Callable {
   public final List connectionIds;
   public final CategoryRoomDao dao;

   public CategoryPruner(CategoryRoomDao categoryDao, List connectionIds) {
      this.dao = categoryDao;
      this.connectionIds = connectionIds;
   }

   @Override
   public final Object call() {
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("DELETE FROM CategoryModel WHERE connectionId NOT IN (");
      // Writes one comma-separated "?" per list entry, so three ids give "(?,?,?)", and the loop
      // below binds them at indexes 1 to 3.
      StringUtil.appendPlaceholders(builder, this.connectionIds.size());
      builder.append(")");
      SupportSQLiteStatement statement = this.dao.database.compileStatement(builder.toString());

      int index = 1;
      // Each element is unboxed for bindLong, so the list must hold non-null Long values in the
      // order their placeholders appear.
      for(Long connectionId : (List<Long>)this.connectionIds) {
         statement.bindLong(index, connectionId);
         index++;
      }

      // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction in
      // the finally block rolls the delete back and the exception propagates.
      this.dao.database.beginTransaction();

      Unit result;
      try {
         statement.executeUpdateDelete();
         this.dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         this.dao.database.endTransaction();
      }

      return result;
   }
}
