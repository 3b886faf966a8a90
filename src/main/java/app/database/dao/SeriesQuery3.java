/*
 * Runs a prepared query once and maps every row into a Series, returning the list in cursor order.
 * Column positions are looked up by name before the loop, then each row is read field by field:
 * text columns through an isNull check, numbers directly, and four integer flags converted to
 * booleans. The stream type stays a plain String here, with no converter. The cursor is closed and
 * the query released in finally, so one instance serves exactly one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * call() hands back a List of Series typed as Object; callers cast it.
 */
public final class SeriesQuery3 implements Callable {
  /**
   * Bound query consumed by call(); it must not be run again after release.
   */
  public final RoomSQLiteQuery query;

  /**
   * Owning DAO; only its db field is used, as the database handle.
   */
  public final SeriesDao __db;

  /**
   * Only stores both references; nothing touches the database until call() runs.
   */
  public SeriesQuery3(SeriesDao __db, RoomSQLiteQuery query) {
    this.__db = __db;
    this.query = query;
  }

  @Override
  public final Object call() {
    // Passing false skips copying the cursor and null supplies no cancellation signal; the cursor
    // stays open from here until the finally block.
    final Cursor _cursor = DBUtil.query(__db.db, query, false, null);
    try {
      // Thirty-one names are resolved once, outside the loop; any missing column throws before a
      // row is read, so a query selecting fewer columns cannot use this mapper.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCountPerGroup");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCategoryIndex");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
      final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
      final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbId");
      final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbLogo");
      final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbBackdrop");
      // The four flag columns are resolved last and read last in the loop, after every text
      // column.
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      // Presized to the row count; zero rows return an empty list rather than null.
      final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once and ends
      // when it returns false.
      while (_cursor.moveToNext()) {
        final Series _item;
        final long _tmpUid;
        // uid and connectionId are read as long and become the constructor's first two arguments.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnectionId;
        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
        // num is a long, while the two counts that follow are int; all three are read with no null
        // check.
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        final int _tmpChannelCountPerGroup;
        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        final int _tmpDefaultCategoryIndex;
        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        // Each text column is checked with isNull first, so a NULL reaches the Series as null.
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
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        // streamType is kept as raw text; unlike the category and refresh readers, it is not
        // mapped to PSStreamType.
        final String _tmpStreamType;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStreamType = null;
        } else {
          _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        }
        final String _tmpPlot;
        if (_cursor.isNull(_cursorIndexOfPlot)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        }
        final String _tmpCast;
        if (_cursor.isNull(_cursorIndexOfCast)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(_cursorIndexOfCast);
        }
        final String _tmpDirector;
        if (_cursor.isNull(_cursorIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        }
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
        final String _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        }
        // year and both ratings are text columns passed through unparsed, so a rating of 4.5 stays
        // the string "4.5".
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
        final String _tmpBackdrop;
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null;
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
        }
        final String _tmpYoutubeTrailer;
        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
          _tmpYoutubeTrailer = null;
        } else {
          _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        }
        final String _tmpEpisodeRunTime;
        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
          _tmpEpisodeRunTime = null;
        } else {
          _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpUserAgent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUserAgent = null;
        } else {
          _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        // The three tmdb fields are text and read like the others; tmdbId stays a string, not a
        // number.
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
        // Flags are stored as integers, and nonzero reads as true, so 1 gives true and 0 gives
        // false. _tmp here holds favourite, and _tmp_1 to _tmp_3 hold lock, hidden and archive.
        final boolean _tmpFavourite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp != 0;
        final boolean _tmpLock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLock);
        _tmpLock = _tmp_1 != 0;
        final boolean _tmpIsHide;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        // hidden feeds _tmpIsHide, which goes to position 33 of the constructor, not next to lock.
        _tmpIsHide = _tmp_2 != 0;
        final boolean _tmpIsArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpIsArchive = _tmp_3 != 0;
        // Thirty-four positional arguments: the first 29 come from the cursor, then null, archive,
        // null, hidden, null, so positions 30, 32 and 34 are never filled from this query. Moving
        // any value shifts every later field.
        _item = new Series(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCategoryId,_tmpCategoryName,_tmpName,_tmpSeriesId,_tmpStreamType,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLastModified,_tmpYear,_tmpRating,_tmpRating5Based,_tmpBackdrop,_tmpYoutubeTrailer,_tmpEpisodeRunTime,_tmpCover,_tmpUserAgent,_tmpTmdbId,_tmpTmdbLogo,_tmpTmdbBackdrop,_tmpFavourite,_tmpLock,null,_tmpIsArchive,null,_tmpIsHide,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception, closing the cursor and returning the query to Room's
      // pool.
      _cursor.close();
      query.release();
    }
  }
}
