/*
 * Maps the first row of a prepared Room query to a HistoryModel, or returns null when the query
 * has no rows. call() resolves 16 column positions by name, reads each value and builds the model
 * in constructor order. Cursor and query are freed in finally, so an instance is good for one
 * call().
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

public final class HistoryLoader implements Callable<Object> {
  /**
   * Bound query, handed back to Room's pool by release() at the end of call(); it must not be run
   * again after that.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Supplies __db, the database the query runs on; no converters are used because every column
   * maps straight to a Java type.
   */
  public final HistoryDaoImpl dao;

  public HistoryLoader(final HistoryDaoImpl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final Object call() {
    // The false flag keeps the live cursor instead of a copy, and null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // Every name is checked up front: a missing column makes getColumnIndexOrThrow throw before
      // any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
      final int _cursorIndexOfLocalProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "localProfileId");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
      final int _cursorIndexOfSkipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "skipTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTimeStampAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampAt");
      final int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
      final int _cursorIndexOfContentImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentImageUrl");
      final int _cursorIndexOfLastWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchTime");
      final HistoryModel _result;
      // moveToFirst reads only the first row; a query that matches nothing yields null rather than
      // an empty model.
      if (_cursor.moveToFirst()) {
        final long _tmpUid;
        // uid, connectionId and localProfileId are primitive longs read without isNull, unlike the
        // nullable columns that follow.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        // profileId is read as nullable text, separate from the numeric localProfileId just below.
        final String _tmpProfileId;
        if (_cursor.isNull(_cursorIndexOfProfileId)) {
          _tmpProfileId = null;
        } else {
          _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
        }
        final long _tmpLocalProfileId;
        _tmpLocalProfileId = _cursor.getLong(_cursorIndexOfLocalProfileId);
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final String _tmpContentUrl;
        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
          _tmpContentUrl = null;
        } else {
          _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        }
        // skipTime and timeStampAt come back as strings, not numbers, so any arithmetic on them
        // needs parsing by the caller.
        final String _tmpSkipTime;
        if (_cursor.isNull(_cursorIndexOfSkipTime)) {
          _tmpSkipTime = null;
        } else {
          _tmpSkipTime = _cursor.getString(_cursorIndexOfSkipTime);
        }
        // progress uses a boxed Integer so that a NULL column stays null; a stored 0 and a missing
        // value remain distinct.
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        final String _tmpTimeStampAt;
        if (_cursor.isNull(_cursorIndexOfTimeStampAt)) {
          _tmpTimeStampAt = null;
        } else {
          _tmpTimeStampAt = _cursor.getString(_cursorIndexOfTimeStampAt);
        }
        final String _tmpHistoryId;
        if (_cursor.isNull(_cursorIndexOfHistoryId)) {
          _tmpHistoryId = null;
        } else {
          _tmpHistoryId = _cursor.getString(_cursorIndexOfHistoryId);
        }
        // season and episode are text as well, so a stored 3 arrives as the string "3".
        final String _tmpSeason;
        if (_cursor.isNull(_cursorIndexOfSeason)) {
          _tmpSeason = null;
        } else {
          _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
        }
        final String _tmpEpisode;
        if (_cursor.isNull(_cursorIndexOfEpisode)) {
          _tmpEpisode = null;
        } else {
          _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
        }
        final String _tmpContentImageUrl;
        if (_cursor.isNull(_cursorIndexOfContentImageUrl)) {
          _tmpContentImageUrl = null;
        } else {
          _tmpContentImageUrl = _cursor.getString(_cursorIndexOfContentImageUrl);
        }
        // lastWatchTime is a boxed Long for the same reason as progress: NULL gives null instead
        // of a number.
        final Long _tmpLastWatchTime;
        if (_cursor.isNull(_cursorIndexOfLastWatchTime)) {
          _tmpLastWatchTime = null;
        } else {
          _tmpLastWatchTime = _cursor.getLong(_cursorIndexOfLastWatchTime);
        }
        // The 16 arguments follow the HistoryModel constructor, in the same order as the column
        // lookups above.
        _result = new HistoryModel(_tmpUid,_tmpConnectionId,_tmpProfileId,_tmpLocalProfileId,_tmpPlaylistId,_tmpContentId,_tmpContentType,_tmpContentUrl,_tmpSkipTime,_tmpProgress,_tmpTimeStampAt,_tmpHistoryId,_tmpSeason,_tmpEpisode,_tmpContentImageUrl,_tmpLastWatchTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor close and query release run on every exit path, including a failed column lookup.
      _cursor.close();
      _statement.release();
    }
  }
}
