/*
 * Runs a prepared query and returns the first column of its first row as a Long, or 0 when the
 * query returns no rows; the cursor is closed and the query released afterwards, so each instance
 * runs once.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstLongQuery3 implements Callable {
  public final RoomSQLiteQuery query;

  public final LiveChannelDao __db;

  public FirstLongQuery3(LiveChannelDao __db, RoomSQLiteQuery query) {
    this.__db = __db;
    this.query = query;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = DBUtil.query(__db.__db, query, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
