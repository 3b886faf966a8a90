package app.database.dao;

import android.database.Cursor;

import androidx.room.F0_2;

import java.util.concurrent.Callable;

import o3.b_2;

/**
 * Reads a single Long from the first column of the first row.
 */
public final class FirstLongQuery7 implements Callable<Long> {
  public final VodDaoImpl dao;

  public final F0_2 statement;

  public FirstLongQuery7(final VodDaoImpl dao, final F0_2 statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Long call() {
    Cursor cursor = b_2.f( dao.database,  statement, false, null);
    try {
      final Long _result;
      if (cursor.moveToFirst()) {
        _result = cursor.getLong(0);
      } else {
        // An empty result gives 0 instead of null, so callers cannot tell "no row" apart from a
        // stored 0.
        _result = 0L;
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
