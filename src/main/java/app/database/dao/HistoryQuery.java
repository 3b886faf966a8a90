/*
 * Runs a prepared Room query and maps only the first result row into a HistoryModel, returning
 * null when the query matches nothing. Any further rows are ignored, so a query that can match
 * several rows needs its own ORDER BY and LIMIT to choose which one comes back. As with the list
 * query, the cursor is closed and the statement released in a finally block, even if mapping
 * throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

public final class HistoryQuery implements Callable {
   public final RoomSQLiteQuery statement;
   /**
    * Only its __db field is used, as the database to query.
    */
   public final HistoryDaoImpl dao;

   public HistoryQuery(HistoryDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // No in-memory copy of the cursor and no cancellation signal.
      Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
      HistoryModel _result;
      try {
         // Throws if the query did not select one of these columns, before any row is read.
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
         int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
         int _cursorIndexOfLocalProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "localProfileId");
         int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
         int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
         int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
         int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUrl");
         int _cursorIndexOfSkipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "skipTime");
         int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
         int _cursorIndexOfTimeStampAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampAt");
         int _cursorIndexOfHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
         int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
         int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
         int _cursorIndexOfContentImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentImageUrl");
         int _cursorIndexOfLastWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWatchTime");
         // moveToFirst is false on an empty cursor, which leads to the null result below rather
         // than an exception.
         if (_cursor.moveToFirst()) {
            // uid, connectionId and localProfileId are read as primitive longs with no null check,
            // so they are expected non-null.
            long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            long _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
            String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
               _tmpProfileId = null;
            } else {
               _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }

            long _tmpLocalProfileId = _cursor.getLong(_cursorIndexOfLocalProfileId);
            String _tmpPlaylistId;
            if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
               _tmpPlaylistId = null;
            } else {
               _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
            }

            String _tmpContentId;
            if (_cursor.isNull(_cursorIndexOfContentId)) {
               _tmpContentId = null;
            } else {
               _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
            }

            String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
               _tmpContentType = null;
            } else {
               _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }

            String _tmpContentUrl;
            if (_cursor.isNull(_cursorIndexOfContentUrl)) {
               _tmpContentUrl = null;
            } else {
               _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
            }

            String _tmpSkipTime;
            if (_cursor.isNull(_cursorIndexOfSkipTime)) {
               _tmpSkipTime = null;
            } else {
               _tmpSkipTime = _cursor.getString(_cursorIndexOfSkipTime);
            }

            // Boxed Integer, so a NULL progress stays distinguishable from a stored 0.
            Integer _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
               _tmpProgress = null;
            } else {
               _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            }

            String _tmpTimeStampAt;
            if (_cursor.isNull(_cursorIndexOfTimeStampAt)) {
               _tmpTimeStampAt = null;
            } else {
               _tmpTimeStampAt = _cursor.getString(_cursorIndexOfTimeStampAt);
            }

            String _tmpHistoryId;
            if (_cursor.isNull(_cursorIndexOfHistoryId)) {
               _tmpHistoryId = null;
            } else {
               _tmpHistoryId = _cursor.getString(_cursorIndexOfHistoryId);
            }

            String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
               _tmpSeason = null;
            } else {
               _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }

            String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
               _tmpEpisode = null;
            } else {
               _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }

            String _tmpContentImageUrl;
            if (_cursor.isNull(_cursorIndexOfContentImageUrl)) {
               _tmpContentImageUrl = null;
            } else {
               _tmpContentImageUrl = _cursor.getString(_cursorIndexOfContentImageUrl);
            }

            // Boxed Long for the same reason: NULL means no watch time was recorded, which is
            // different from 0.
            Long _tmpLastWatchTime;
            if (_cursor.isNull(_cursorIndexOfLastWatchTime)) {
               _tmpLastWatchTime = null;
            } else {
               _tmpLastWatchTime = _cursor.getLong(_cursorIndexOfLastWatchTime);
            }

            // Arguments are positional and must follow the HistoryModel constructor order. Several
            // adjacent ones are Strings, so a swap would compile and misplace data.
            _result = new HistoryModel(_tmpUid, _tmpConnectionId, _tmpProfileId, _tmpLocalProfileId, _tmpPlaylistId, _tmpContentId, _tmpContentType, _tmpContentUrl, _tmpSkipTime, _tmpProgress, _tmpTimeStampAt, _tmpHistoryId, _tmpSeason, _tmpEpisode, _tmpContentImageUrl, _tmpLastWatchTime);
         } else {
            // Callers must handle null to mean "no matching history".
            _result = null;
         }
      } finally {
         _cursor.close();
         // Returns the query to Room's pool, so it must not be used again afterwards.
         this.statement.release();
      }

      return _result;
   }
}
