/*
 * Runs a prepared Room query on the DAO's database and maps the first result row to an
 * EPGModelDescription, returning null when there is no row. Columns are found by name, and text
 * columns keep SQL NULL as Java null. The cursor and query are freed in finally, so each instance
 * serves one call().
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.concurrent.Callable;

public final class EpgDescriptionLoader implements Callable<Object> {
  /**
   * Bound query; released to Room's pool at the end of call() and not usable afterwards.
   */
  public final RoomSQLiteQuery _statement;

  public final EpgDao dao;

  public EpgDescriptionLoader(final EpgDao dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final Object call() {
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if any of these eight names is missing from the result, so
      // the query must select all of them.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfProgrammeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "programmeDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programmeTitle");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programmeDesc");
      final EPGModelDescription _result;
      // Only the first row counts; extra rows are skipped and an empty result gives null.
      if (_cursor.moveToFirst()) {
        final long _tmpUid;
        // uid, connectionId, startTime and endTime are read as primitive longs with no isNull
        // check, so a NULL there is not turned into a Java null.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpEpgChannelId;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpgChannelId = null;
        } else {
          _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final String _tmpProgrammeDate;
        if (_cursor.isNull(_cursorIndexOfProgrammeDate)) {
          _tmpProgrammeDate = null;
        } else {
          _tmpProgrammeDate = _cursor.getString(_cursorIndexOfProgrammeDate);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpProgrammeTitle;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgrammeTitle = null;
        } else {
          _tmpProgrammeTitle = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        final String _tmpProgrammeDesc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgrammeDesc = null;
        } else {
          _tmpProgrammeDesc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        // Argument order follows the EPGModelDescription constructor, which here matches the
        // column lookup order above.
        _result = new EPGModelDescription(_tmpUid,_tmpConnectionId,_tmpEpgChannelId,_tmpProgrammeDate,_tmpStartTime,_tmpEndTime,_tmpProgrammeTitle,_tmpProgrammeDesc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
