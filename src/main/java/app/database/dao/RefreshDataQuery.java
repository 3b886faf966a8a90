/*
 * Reads every row of a prepared query into RefreshDataModel objects and returns them as a List,
 * converting the stored stream type through the DAO's converter object. The cursor is closed and
 * the query released in finally, so an instance runs one time.
 */
package app.database.dao;

import android.database.Cursor;

import app.db.schema.ConnectionTypeConverter;
import androidx.room.RoomSQLiteQuery;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RefreshDataQuery implements Callable {
  public final RoomSQLiteQuery query;

  /**
   * Supplies both the database handle and the converter object used in call().
   */
  public final PurpleAiDaoImpl __db;

  public RefreshDataQuery(PurpleAiDaoImpl __db, RoomSQLiteQuery query) {
    this.__db = __db;
    this.query = query;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = DBUtil.query(__db.database, query, false, null);
    try {
      // Each lookup throws if the result set lacks that column, so the SELECT must return all six.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<RefreshDataModel> _result = new ArrayList<RefreshDataModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RefreshDataModel _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final PSStreamType _tmpStreamType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStreamType);
        }
        // fails fast when the DAO has no converter
        __db.__connectionTypeConverter.getClass();
        // A NULL streamType column is passed on to toStreamType as null.
        _tmpStreamType = ConnectionTypeConverter.toStreamType(_tmp);
        final long _tmpCreatedAt;
        // Both timestamps are read as long with no null check.
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        // count is the one number read as a nullable Integer: a NULL column stays null rather than
        // being read through getInt.
        final Integer _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        // Constructor arguments are positional and follow the cursor read order.
        _item = new RefreshDataModel(_tmpUid,_tmpConnectionId,_tmpStreamType,_tmpCreatedAt,_tmpUpdatedAt,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
