/*
 * Deletes EPG description rows whose connectionId is not among the given ids, inside a
 * transaction. One placeholder is built per id, so ids [3, 7] give "NOT IN (?,?)", with 3 bound at
 * index 1 and 7 at index 2. The list must hold Longs: the loop casts each element to Long and
 * unboxes it.
 */
package app.database.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteEpgCallable implements Callable {
   public final List connectionIds;
   public final EpgDao dao;

   public DeleteEpgCallable(EpgDao dao, List connectionIds) {
      this.dao = dao;
      this.connectionIds = connectionIds;
   }

   @Override
   public final Object call() {
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("DELETE FROM EPGModelDescription WHERE connectionId NOT IN (");
      StringUtil.appendPlaceholders(_stringBuilder, this.connectionIds.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      SupportSQLiteStatement _stmt = this.dao.__db.compileStatement(_sql);
      // SQLite bind positions start at 1, not 0.
      int _item = 1;

      for (Long _argIndex : (List<Long>) this.connectionIds) {
         _stmt.bindLong(_item, _argIndex);
         _item++;
      }

      this.dao.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.dao.__db.setTransactionSuccessful();
         return Unit.INSTANCE;
      } finally {
         // If setTransactionSuccessful was not reached, ending the transaction rolls the delete
         // back.
         this.dao.__db.endTransaction();
      }
   }
}
