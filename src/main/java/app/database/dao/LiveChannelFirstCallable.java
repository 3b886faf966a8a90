/*
 * Runs a Room query through a live-channel DAO and maps the first result row, if any, into a
 * LiveChannel; an empty result gives null. call first resolves all twenty-eight column positions
 * by name, then checks for a first row and builds the object from it. Finally it closes the cursor
 * and releases the query, whether or not an exception was thrown.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class LiveChannelFirstCallable implements Callable {
    /**
     * Supplies only the __db handle used to open the cursor.
     */
    public final LiveChannelDao dao;
    /**
     * Released in call's finally block, so each instance serves a single run.
     */
    public final RoomSQLiteQuery query;

    public LiveChannelFirstCallable(LiveChannelDao liveChannelDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        LiveChannel _result;
        // Passing false keeps the rows in the live cursor rather than copying them first, and null
        // supplies no cancellation signal.
        Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);

        try {
            // A name that the query result lacks makes the lookup throw IllegalArgumentException
            // here, before the empty check, so even an empty result fails on a missing column.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCountPerGroup");
            int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCategoryIndex");
            int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
            int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
            int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
            int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
            // tvArchive, tvArchiveId and tvArchiveDuration are read as text below, not as numbers,
            // so their values reach LiveChannel as strings.
            int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
            int _cursorIndexOfTvArchiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveId");
            int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
            int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
            int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelArchive");
            // Both link columns are nullable and are passed on as null when the stored value is
            // NULL.
            int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
            int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            // Only the first row is mapped; extra rows are ignored.
            if (_cursor.moveToFirst()) {
                // num is read as a long, and channelCountPerGroup and defaultCategoryIndex as
                // ints. Text columns are null-checked first, so SQL NULL stays null. isAdult,
                // channelArchive, favourite, lock, archive and hidden become booleans by comparing
                // with 0. Three constructor slots get a null literal instead of a column value:
                // one after lock, one after archive and one after hidden, so hidden is not the
                // last argument.
                _result = new LiveChannel(_cursor.getLong(_cursorIndexOfUid), _cursor.getLong(_cursorIndexOfConnectionId), _cursor.getLong(_cursorIndexOfNum), _cursor.getInt(_cursorIndexOfChannelCountPerGroup), _cursor.getInt(_cursorIndexOfDefaultCategoryIndex), _cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode), _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId), _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType), _cursor.isNull(_cursorIndexOfStreamId) ? null : _cursor.getString(_cursorIndexOfStreamId), _cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon), _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId), _cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent), _cursor.isNull(_cursorIndexOfAdded) ? null : _cursor.getString(_cursorIndexOfAdded), _cursor.isNull(_cursorIndexOfCustomSid) ? null : _cursor.getString(_cursorIndexOfCustomSid), _cursor.isNull(_cursorIndexOfDirectSource) ? null : _cursor.getString(_cursorIndexOfDirectSource), _cursor.isNull(_cursorIndexOfTvArchive) ? null : _cursor.getString(_cursorIndexOfTvArchive), _cursor.isNull(_cursorIndexOfTvArchiveId) ? null : _cursor.getString(_cursorIndexOfTvArchiveId), _cursor.isNull(_cursorIndexOfTvArchiveDuration) ? null : _cursor.getString(_cursorIndexOfTvArchiveDuration), _cursor.getInt(_cursorIndexOfIsAdult) != 0, _cursor.getInt(_cursorIndexOfChannelArchive) != 0, _cursor.isNull(_cursorIndexOfLinkM3u8) ? null : _cursor.getString(_cursorIndexOfLinkM3u8), _cursor.isNull(_cursorIndexOfLinkTS) ? null : _cursor.getString(_cursorIndexOfLinkTS), _cursor.getInt(_cursorIndexOfFavourite) != 0, _cursor.getInt(_cursorIndexOfLock) != 0, null, _cursor.getInt(_cursorIndexOfArchive) != 0, null, _cursor.getInt(_cursorIndexOfHidden) != 0, null);
            } else {
                // An empty result leaves null for the caller to handle.
                _result = null;
            }
            return _result;
        } finally {
            // Runs on both the normal and the exceptional path, handing the query back to Room's
            // pool after the cursor is closed.
            _cursor.close();
            this.query.release();
        }
    }
}
