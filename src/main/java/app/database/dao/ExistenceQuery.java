/*
 * Runs a prepared query and reads its first row as a true/false answer. The cursor is closed and
 * the query released afterwards on every path.
 */
package app.database.dao;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class ExistenceQuery implements Callable {
   public final RoomSQLiteQuery query;
   public final VodDao dao;

   public ExistenceQuery(VodDao vodDaoImpl, RoomSQLiteQuery query) {
      this.dao = vodDaoImpl;
      this.query = query;
   }

   @Override
   public final Object call() {
      // The query's first selected column must hold an integer. Only index 0 of the first row is
      // read; any other rows and columns are ignored.
      Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

      Boolean result;
      try {
         // first column of the first row as a flag; false when there is no row
         if(cursor.moveToFirst()) {
            boolean value;
            if(cursor.getInt(0) != 0) {
               value = true;
            } else {
               value = false;
            }

            // The early return still runs the finally block, so the cursor is closed and the query
            // released here too.
            result = Boolean.valueOf(value);
            return result;
         }

         result = Boolean.FALSE;
      } finally {
         cursor.close();
         this.query.release();
      }

      return result;
   }
}
