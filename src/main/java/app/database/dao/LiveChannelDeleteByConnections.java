/*
 * Deletes every LiveChannelModelForSc row whose connectionId is not in the given list, building
 * the statement with one placeholder per id and running it inside a transaction. Returns Unit so
 * callers wrapping it get a plain completion value.
 */
package app.database.dao;

import kotlin.Unit;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class LiveChannelDeleteByConnections implements Callable {
   public final MediaDaoImpl dao;
   public final List connectionIds;

   public LiveChannelDeleteByConnections(final MediaDaoImpl dao, final List connectionIds) {
      this.dao = dao;
      this.connectionIds = connectionIds;
   }

   @Override
   public final Object call() {
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("DELETE FROM LiveChannelModelForSc WHERE connectionId NOT IN (");
      // One ? per id, so three ids give NOT IN (?,?,?).
      StringUtil.appendPlaceholders(builder, this.connectionIds.size());
      builder.append(")");
      SupportSQLiteStatement statement = this.dao.__db.compileStatement(builder.toString());
      Iterator iterator = this.connectionIds.iterator();

      // SQLite bind indexes start at 1, matching the first placeholder.
      for (int index = 1; iterator.hasNext(); ++index) {
         Long connectionId = (Long) iterator.next();
         // Unboxing means a null element throws NullPointerException before the delete runs.
         statement.bindLong(index, connectionId);
      }

      // The transaction is ended in finally; without setTransactionSuccessful the delete is rolled
      // back.
      this.dao.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.dao.__db.setTransactionSuccessful();
      } finally {
         this.dao.__db.endTransaction();
      }

      return Unit.INSTANCE;
   }
}
