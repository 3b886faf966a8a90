/*
 * Deletes every RecordingScheduleModel row whose connectionId is not in the given list, building
 * one placeholder per id and running the delete inside a transaction.
 */
package app.database.dao;

import kotlin.Unit;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

public final class RecordingDeleteQuery implements Callable {
  public final List _connectionId;

  public final ChannelDaoImpl __db;

  public RecordingDeleteQuery(ChannelDaoImpl __db, List _connectionId) {
    this.__db = __db;
    this._connectionId = _connectionId;
  }

  @Override
  public final Object call() {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("DELETE FROM RecordingScheduleModel WHERE connectionId NOT IN (");
    // For ids [4, 9, 12] this yields NOT IN (?,?,?), so the SQL text changes with the list size.
    StringUtil.appendPlaceholders(_sb, _connectionId.size());
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = __db.database.compileStatement(_sql);
    // binds each connection id to its placeholder, starting at 1
    int _argIndex = 1;
    // Each element is unboxed to long, so a null in the list throws NullPointerException.
    for (long _item : (List<Long>) _connectionId) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.database.endTransaction();
    }
  }
}
