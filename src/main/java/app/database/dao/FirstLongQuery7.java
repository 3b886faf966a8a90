/*
 * Runs a prepared query and returns the first column of its first row as a Long, falling back to 0
 * when no row comes back; the cursor is closed and the query released afterward, even on error.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class FirstLongQuery7 implements Callable<Long> {
  public final VodDao dao;

  public final RoomSQLiteQuery statement;

  public FirstLongQuery7(final VodDao dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Long call() {
    Cursor cursor = DBUtil.query( dao.database,  statement, false, null);
    try {
      final Long _result;
      if (cursor.moveToFirst()) {
        _result = cursor.getLong(0);
      } else {
        // Because an empty result gives 0, callers cannot tell no rows from a stored zero.
        _result = 0L;
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
