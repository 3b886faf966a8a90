package app.database.dao;

import Z9.T0_2;
import o3.e_2;
import t3.j_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Deletes every RecordingScheduleModel row whose connectionId is not in the given list.
 */
public final class RecordingDeleteQuery implements Callable {
  public final List _connectionId;

  public final ChannelDaoImpl __db;

  public RecordingDeleteQuery(ChannelDaoImpl __db, List _connectionId) {
    this.__db = __db;
    this._connectionId = _connectionId;
  }

  @Override
  public final Object call() {
    final StringBuilder _sb = e_2.d();
    _sb.append("DELETE FROM RecordingScheduleModel WHERE connectionId NOT IN (");
    e_2.a(_sb, _connectionId.size());
    _sb.append(")");
    final String _sql = _sb.toString();
    final j_2 _stmt = __db.__db.h(_sql);
    // binds each connection id to its placeholder, starting at 1
    int _argIndex = 1;
    // Each element must be a Long; unboxing a null element throws before anything is executed.
    for (long _item : (List<Long>) _connectionId) {
      _stmt.C1(_argIndex, _item);
      _argIndex++;
    }
    __db.__db.e();
    // If executing the statement throws, the call after it is skipped, but the call in finally
    // always runs.
    try {
      _stmt.O();
      __db.__db.Q();
      return T0_2.a;
    } finally {
      __db.__db.k();
    }
  }
}
