/*
 * Runs a prepared live-channel query and returns the first column of its first row as a long, or 0
 * when there is no row, making an empty result indistinguishable from a stored 0.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstLongValueQuery implements Callable {
   public final LiveChannelDao dao;

   public final RoomSQLiteQuery statement;

   public FirstLongValueQuery(final LiveChannelDao dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);

      try {
         if (cursor.moveToFirst()) {
            // Reads by position, so the value must be the query's first column.
            return cursor.getLong(0);
         }

         return 0L;
      } finally {
         cursor.close();
         this.statement.release();
      }
   }
}
