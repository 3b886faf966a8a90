/*
 * Runs a prepared query once and maps each row into a Vod, returning them as a List in cursor
 * order. Twenty-nine column positions are looked up by name first. Each row then reads nullable
 * text through isNull checks, numbers directly and five integer flags as booleans, with streamType
 * kept as a String. The finally block closes the cursor and releases the query, so an instance is
 * single-use.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import com.dorvobex.purplesdk.sdkmodels.models.Vod;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * call() returns a List of Vod typed as Object, so callers cast it.
 */
public final class VodQuery2 implements Callable {
  /**
   * Bound query; call() releases it, so it cannot serve a second call.
   */
  public final RoomSQLiteQuery query;

  /**
   * Owning DAO whose database field is the handle queried in call().
   */
  public final VodDao __db;

  /**
   * Only stores the two references; the database is first touched in call().
   */
  public VodQuery2(VodDao __db, RoomSQLiteQuery query) {
    this.__db = __db;
    this.query = query;
  }

  @Override
  public final Object call() {
    // false means the cursor is not copied first, and null means the read has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db.database, query, false, null);
    try {
      // Every lookup throws if the column is absent, so the SELECT must yield all twenty-nine
      // names before any row is mapped.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCountPerGroup");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCategoryIndex");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbId");
      final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbLogo");
      final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbBackdrop");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      // Presized to the row count; an empty result returns an empty list.
      final List<Vod> _result = new ArrayList<Vod>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once and the loop ends when
      // no row is left.
      while (_cursor.moveToNext()) {
        final Vod _item;
        final long _tmpUid;
        // The five leading numbers are read with no null check: uid, connectionId and num as long,
        // the two counts as int.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        final int _tmpChannelCountPerGroup;
        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        final int _tmpDefaultCategoryIndex;
        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        // Text columns go through isNull, so SQL NULL reaches the Vod as null.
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStreamIcon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStreamIcon = null;
        } else {
          _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        // year, rating and rating5based are text, so a rating of 4.5 stays the string "4.5".
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
        }
        final String _tmpRating5Based;
        if (_cursor.isNull(_cursorIndexOfRating5Based)) {
          _tmpRating5Based = null;
        } else {
          _tmpRating5Based = _cursor.getString(_cursorIndexOfRating5Based);
        }
        // added is read as text and passed on unparsed, like year and the ratings.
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
        final String _tmpContainerExtension;
        if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
          _tmpContainerExtension = null;
        } else {
          _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        }
        final String _tmpDirectSource;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirectSource = null;
        } else {
          _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        }
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        // isAdult is read between the text columns, as an int: nonzero, such as 1, is true and 0
        // is false. _tmp holds it, and _tmp_1 to _tmp_4 hold the four later flags.
        final boolean _tmpIsAdult;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp != 0;
        final String _tmpTmdbId;
        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
          _tmpTmdbId = null;
        } else {
          _tmpTmdbId = _cursor.getString(_cursorIndexOfTmdbId);
        }
        final String _tmpTmdbLogo;
        if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
          _tmpTmdbLogo = null;
        } else {
          _tmpTmdbLogo = _cursor.getString(_cursorIndexOfTmdbLogo);
        }
        final String _tmpTmdbBackdrop;
        if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
          _tmpTmdbBackdrop = null;
        } else {
          _tmpTmdbBackdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
        }
        // genre and releaseDate are read after the tmdb fields, but releaseDate goes to the
        // constructor before them, right after isAdult, so read order is no guide to argument
        // order.
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        // favourite, lock, hidden and archive follow the same nonzero-is-true rule as isAdult.
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        final boolean _tmpLock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLock);
        _tmpLock = _tmp_2 != 0;
        final boolean _tmpIsHide;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        // hidden goes to _tmpIsHide, passed at position 31, after archive, not beside lock.
        _tmpIsHide = _tmp_3 != 0;
        final boolean _tmpIsArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpIsArchive = _tmp_4 != 0;
        // Thirty-two positional arguments: cursor values fill positions 1 to 27, then null,
        // archive, null, hidden, null, so 28, 30 and 32 never come from this query. A misplaced
        // value shifts every later field.
        _item = new Vod(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpStreamId,_tmpName,_tmpStreamIcon,_tmpYear,_tmpRating,_tmpRating5Based,_tmpAdded,_tmpCustomSid,_tmpContainerExtension,_tmpDirectSource,_tmpUserAgent,_tmpIsAdult,_tmpReleaseDate,_tmpTmdbId,_tmpTmdbLogo,_tmpTmdbBackdrop,_tmpGenre,_tmpFavourite,_tmpLock,null,_tmpIsArchive,null,_tmpIsHide,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws: the cursor is closed and the query returned to
      // Room's pool.
      _cursor.close();
      query.release();
    }
  }
}
