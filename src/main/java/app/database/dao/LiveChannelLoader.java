/*
 * Reads every row of a prepared Room query into a list of LiveChannel objects. call() resolves 28
 * column positions by name once, then walks the cursor from before the first row and builds one
 * LiveChannel per row. Text columns keep SQL NULL as null, integer flags become booleans through a
 * != 0 test, and three constructor slots with no column get null. An empty result gives an empty
 * list, never null. The cursor and query are freed in finally, so an instance serves one call().
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Typed as Callable<Object>, so callers cast the result to List<LiveChannel>.
 */
public final class LiveChannelLoader implements Callable<Object> {
  /**
   * Bound query; release() at the end of call() returns it to Room's pool, after which it must not
   * be run again.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Provides __db, the database this query runs on.
   */
  public final LiveChannelDao dao;

  public LiveChannelLoader(final LiveChannelDao dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final Object call() {
    // DBUtil.query with false returns the live cursor instead of copying it, and null attaches no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // Each name is resolved once before the loop so the per-row reads use plain ints; any name
      // missing from the result makes getColumnIndexOrThrow throw, so the query must select all 28
      // columns.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCountPerGroup");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCategoryIndex");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
      final int _cursorIndexOfTvArchiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveId");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfChannelArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelArchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      // Capacity comes from getCount(), so the list does not grow while filling; with 0 rows the
      // loop body never runs and an empty list is returned.
      final List<LiveChannel> _result = new ArrayList<LiveChannel>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits the first row first and
      // returns false after the last one, ending the loop.
      while (_cursor.moveToNext()) {
        final LiveChannel _item;
        final long _tmpUid;
        // uid, connectionId and num are longs, and channelCountPerGroup and defaultCategoryIndex
        // are ints, all read without isNull, so NULL there does not become a Java null.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        final int _tmpChannelCountPerGroup;
        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        final int _tmpDefaultCategoryIndex;
        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        final String _tmpCountryCode;
        // Each text column is checked with isNull before getString, keeping SQL NULL as Java null
        // rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStreamType;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStreamType = null;
        } else {
          _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        }
        final String _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
        }
        final String _tmpStreamIcon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStreamIcon = null;
        } else {
          _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        final String _tmpEpgChannelId;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpgChannelId = null;
        } else {
          _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        final String _tmpAdded;
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        }
        final String _tmpCustomSid;
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _tmpCustomSid = null;
        } else {
          _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        }
        final String _tmpDirectSource;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirectSource = null;
        } else {
          _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        }
        // tvArchive, tvArchiveId and tvArchiveDuration are kept as text, not numbers or flags,
        // even though channelArchive below is read as a flag.
        final String _tmpTvArchive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTvArchive = null;
        } else {
          _tmpTvArchive = _cursor.getString(_cursorIndexOfTvArchive);
        }
        final String _tmpTvArchiveId;
        if (_cursor.isNull(_cursorIndexOfTvArchiveId)) {
          _tmpTvArchiveId = null;
        } else {
          _tmpTvArchiveId = _cursor.getString(_cursorIndexOfTvArchiveId);
        }
        final String _tmpTvArchiveDuration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTvArchiveDuration = null;
        } else {
          _tmpTvArchiveDuration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        }
        // Flag columns map 0 to false and any other integer to true, so a stored 2 also reads as
        // true.
        final boolean _tmpIsAdult;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp != 0;
        final boolean _tmpChannelArchive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChannelArchive);
        _tmpChannelArchive = _tmp_1 != 0;
        // linkM3u8 and linkTS are separate nullable strings; either may be null on its own.
        final String _tmpLinkM3u8;
        if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
          _tmpLinkM3u8 = null;
        } else {
          _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
        }
        final String _tmpLinkTS;
        if (_cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLinkTS = null;
        } else {
          _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
        }
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        final boolean _tmpLock;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLock);
        _tmpLock = _tmp_3 != 0;
        // hidden is read before archive here but passed after it in the constructor, so read order
        // is not argument order.
        final boolean _tmpHidden;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_4 != 0;
        final boolean _tmpArchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_5 != 0;
        // Arguments are positional: positions 27, 29 and 31 are literal null, archive sits at 28
        // and hidden at 30, and the rest follow the read order; a new field must match the
        // LiveChannel constructor's order, not the order of the reads.
        _item = new LiveChannel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCountryCode,_tmpCategoryId,_tmpCategoryName,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpEpgChannelId,_tmpUserAgent,_tmpAdded,_tmpCustomSid,_tmpDirectSource,_tmpTvArchive,_tmpTvArchiveId,_tmpTvArchiveDuration,_tmpIsAdult,_tmpChannelArchive,_tmpLinkM3u8,_tmpLinkTS,_tmpFavourite,_tmpLock,null,_tmpArchive,null,_tmpHidden,null);
        // Each row adds exactly one item, so the list size equals the row count.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw from a column lookup or a constructor.
      _cursor.close();
      _statement.release();
    }
  }
}
