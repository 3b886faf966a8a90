/*
 * Runs a Room query through the history DAO's database and turns at most the first result row into
 * a HistoryModel, or gives null when no row comes back. Column positions are resolved by name
 * before the cursor moves. The single row is then mapped field by field. The finally block closes
 * the cursor and releases the query on both success and failure.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class HistoryFirstCallable2 implements Callable {
    /**
     * Only its database handle is used here.
     */
    public final HistoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public HistoryFirstCallable2(HistoryDaoImpl historyDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = historyDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Stays null when the cursor has no first row, so callers must handle that case.
        HistoryModel _result;
        Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);

        try {
            // All sixteen lookups run even when the result is empty, so a missing column throws
            // before the empty check.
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
            // Only the first row is read; any later rows are left unread when the cursor is
            // closed.
            if (_cursor.moveToFirst()) {
                // uid, connectionId and localProfileId are read as primitives. progress and
                // lastWatchTime are boxed to Integer and Long, so a NULL column stays null instead
                // of becoming 0. season and episode arrive as strings, not numbers.
                _result = new HistoryModel(_cursor.getLong(_cursorIndexOfUid), _cursor.getLong(_cursorIndexOfConnectionId), _cursor.isNull(_cursorIndexOfProfileId) ? null : _cursor.getString(_cursorIndexOfProfileId), _cursor.getLong(_cursorIndexOfLocalProfileId), _cursor.isNull(_cursorIndexOfPlaylistId) ? null : _cursor.getString(_cursorIndexOfPlaylistId), _cursor.isNull(_cursorIndexOfContentId) ? null : _cursor.getString(_cursorIndexOfContentId), _cursor.isNull(_cursorIndexOfContentType) ? null : _cursor.getString(_cursorIndexOfContentType), _cursor.isNull(_cursorIndexOfContentUrl) ? null : _cursor.getString(_cursorIndexOfContentUrl), _cursor.isNull(_cursorIndexOfSkipTime) ? null : _cursor.getString(_cursorIndexOfSkipTime), _cursor.isNull(_cursorIndexOfProgress) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfProgress)), _cursor.isNull(_cursorIndexOfTimeStampAt) ? null : _cursor.getString(_cursorIndexOfTimeStampAt), _cursor.isNull(_cursorIndexOfHistoryId) ? null : _cursor.getString(_cursorIndexOfHistoryId), _cursor.isNull(_cursorIndexOfSeason) ? null : _cursor.getString(_cursorIndexOfSeason), _cursor.isNull(_cursorIndexOfEpisode) ? null : _cursor.getString(_cursorIndexOfEpisode), _cursor.isNull(_cursorIndexOfContentImageUrl) ? null : _cursor.getString(_cursorIndexOfContentImageUrl), _cursor.isNull(_cursorIndexOfLastWatchTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastWatchTime)));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both steps run whether mapping succeeded or threw, returning the query to Room's
            // pool, so the instance is for one call only.
            _cursor.close();
            this.query.release();
        }
    }
}
