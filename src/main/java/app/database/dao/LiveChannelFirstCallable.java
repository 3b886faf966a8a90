package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

/**
 * Returns the first matching row as a LiveChannel, or null when the query yields no rows. Rows
 * after the first are ignored. The query is released once called, so an instance serves one call.
 */
public final class LiveChannelFirstCallable implements Callable {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LiveChannelFirstCallable(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = liveChannelDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        LiveChannel _result;
        Cursor _cursor = o3.b_2.f(this.dao.__db, this.query, false, null);

        try {
            int _cursorIndexOfUid = o3.a_2.e(_cursor, "uid");
            int _cursorIndexOfConnectionId = o3.a_2.e(_cursor, "connectionId");
            int _cursorIndexOfNum = o3.a_2.e(_cursor, "num");
            int _cursorIndexOfChannelCountPerGroup = o3.a_2.e(_cursor, "channelCountPerGroup");
            int _cursorIndexOfDefaultCategoryIndex = o3.a_2.e(_cursor, "defaultCategoryIndex");
            int _cursorIndexOfCountryCode = o3.a_2.e(_cursor, "countryCode");
            int _cursorIndexOfCategoryId = o3.a_2.e(_cursor, "categoryId");
            int _cursorIndexOfCategoryName = o3.a_2.e(_cursor, "categoryName");
            int _cursorIndexOfName = o3.a_2.e(_cursor, "name");
            int _cursorIndexOfStreamType = o3.a_2.e(_cursor, "streamType");
            int _cursorIndexOfStreamId = o3.a_2.e(_cursor, "streamId");
            int _cursorIndexOfStreamIcon = o3.a_2.e(_cursor, "streamIcon");
            int _cursorIndexOfEpgChannelId = o3.a_2.e(_cursor, "epgChannelId");
            int _cursorIndexOfUserAgent = o3.a_2.e(_cursor, "userAgent");
            int _cursorIndexOfAdded = o3.a_2.e(_cursor, "added");
            int _cursorIndexOfCustomSid = o3.a_2.e(_cursor, "customSid");
            int _cursorIndexOfDirectSource = o3.a_2.e(_cursor, "directSource");
            int _cursorIndexOfTvArchive = o3.a_2.e(_cursor, "tvArchive");
            int _cursorIndexOfTvArchiveId = o3.a_2.e(_cursor, "tvArchiveId");
            int _cursorIndexOfTvArchiveDuration = o3.a_2.e(_cursor, "tvArchiveDuration");
            int _cursorIndexOfIsAdult = o3.a_2.e(_cursor, "isAdult");
            int _cursorIndexOfChannelArchive = o3.a_2.e(_cursor, "channelArchive");
            int _cursorIndexOfLinkM3u8 = o3.a_2.e(_cursor, "linkM3u8");
            int _cursorIndexOfLinkTS = o3.a_2.e(_cursor, "linkTS");
            int _cursorIndexOfFavourite = o3.a_2.e(_cursor, "favourite");
            int _cursorIndexOfLock = o3.a_2.e(_cursor, "lock");
            int _cursorIndexOfHidden = o3.a_2.e(_cursor, "hidden");
            int _cursorIndexOfArchive = o3.a_2.e(_cursor, "archive");
            // False only on an empty result, which is the sole path to a null return.
            if (_cursor.moveToFirst()) {
                // Text columns keep SQL NULL as null. tvArchive, tvArchiveId and tvArchiveDuration
                // are read as strings, while isAdult and channelArchive are integer flags where
                // any nonzero value means true. The trailing flags go in as favourite, lock,
                // archive, hidden, with null between them. So hidden is passed last even though
                // its position is read before archive.
                _result = new LiveChannel(_cursor.getLong(_cursorIndexOfUid), _cursor.getLong(_cursorIndexOfConnectionId), _cursor.getLong(_cursorIndexOfNum), _cursor.getInt(_cursorIndexOfChannelCountPerGroup), _cursor.getInt(_cursorIndexOfDefaultCategoryIndex), _cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode), _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId), _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType), _cursor.isNull(_cursorIndexOfStreamId) ? null : _cursor.getString(_cursorIndexOfStreamId), _cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon), _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId), _cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent), _cursor.isNull(_cursorIndexOfAdded) ? null : _cursor.getString(_cursorIndexOfAdded), _cursor.isNull(_cursorIndexOfCustomSid) ? null : _cursor.getString(_cursorIndexOfCustomSid), _cursor.isNull(_cursorIndexOfDirectSource) ? null : _cursor.getString(_cursorIndexOfDirectSource), _cursor.isNull(_cursorIndexOfTvArchive) ? null : _cursor.getString(_cursorIndexOfTvArchive), _cursor.isNull(_cursorIndexOfTvArchiveId) ? null : _cursor.getString(_cursorIndexOfTvArchiveId), _cursor.isNull(_cursorIndexOfTvArchiveDuration) ? null : _cursor.getString(_cursorIndexOfTvArchiveDuration), _cursor.getInt(_cursorIndexOfIsAdult) != 0, _cursor.getInt(_cursorIndexOfChannelArchive) != 0, _cursor.isNull(_cursorIndexOfLinkM3u8) ? null : _cursor.getString(_cursorIndexOfLinkM3u8), _cursor.isNull(_cursorIndexOfLinkTS) ? null : _cursor.getString(_cursorIndexOfLinkTS), _cursor.getInt(_cursorIndexOfFavourite) != 0, _cursor.getInt(_cursorIndexOfLock) != 0, null, _cursor.getInt(_cursorIndexOfArchive) != 0, null, _cursor.getInt(_cursorIndexOfHidden) != 0, null);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Reached even when building the object throws, so the cursor is closed and the query
            // released on every path.
            _cursor.close();
            this.query.release();
        }
    }
}
