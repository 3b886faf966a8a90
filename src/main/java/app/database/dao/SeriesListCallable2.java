/*
 * Runs a Room query through the category DAO's database and maps every result row into a Series,
 * returning them all in an ArrayList in cursor order. Column positions are looked up by name once
 * before the loop, and each row is then read by position. The finally block closes the cursor and
 * releases the query whether mapping finishes or throws. No converter is applied, so streamType
 * stays a plain string.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class SeriesListCallable2 implements Callable {
    /**
     * Provides the database field the cursor is opened on; nothing else of the DAO is touched.
     */
    public final CategoryRoomDao dao;
    /**
     * Released at the end of call, so each instance is for one run.
     */
    public final RoomSQLiteQuery query;

    public SeriesListCallable2(CategoryRoomDao categoryDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = categoryDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // No copy of the rows is made up front (false) and no cancellation signal is given (null).
        Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);

        try {
            ArrayList _result;
            // Thirty-one columns are resolved here. Any absent name throws
            // IllegalArgumentException before a single row is read, even for an empty result.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCountPerGroup");
            int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCategoryIndex");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
            int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
            int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
            int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
            int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            // year, rating, rating5based and episodeRunTime are all read as text below, so a
            // rating reaches Series as a string, not a number.
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
            int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
            int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
            int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbId");
            int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbLogo");
            int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdbBackdrop");
            int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
            int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            // Sized from getCount so adding every row needs no regrowth; zero rows give an empty
            // list rather than null.
            ArrayList _items = new ArrayList(_cursor.getCount());

            // The loop ends only when moveToNext reports no further row, and at that point the
            // filled list becomes the result.
            while (true) {
                if (!_cursor.moveToNext()) {
                    _result = _items;
                    break;
                }
                // uid, connectionId and num are read as longs, and channelCountPerGroup and
                // defaultCategoryIndex as ints. Every text column is null-checked, so SQL NULL
                // arrives as null. favourite, lock, archive and hidden turn into booleans by
                // testing against 0. Three constructor slots receive a null literal instead of a
                // column: after lock, after archive and after hidden, so hidden sits second to
                // last.
                Series _item = new Series(_cursor.getLong(_cursorIndexOfUid), _cursor.getLong(_cursorIndexOfConnectionId), _cursor.getLong(_cursorIndexOfNum), _cursor.getInt(_cursorIndexOfChannelCountPerGroup), _cursor.getInt(_cursorIndexOfDefaultCategoryIndex), _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId), _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.isNull(_cursorIndexOfSeriesId) ? null : _cursor.getString(_cursorIndexOfSeriesId), _cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType), _cursor.isNull(_cursorIndexOfPlot) ? null : _cursor.getString(_cursorIndexOfPlot), _cursor.isNull(_cursorIndexOfCast) ? null : _cursor.getString(_cursorIndexOfCast), _cursor.isNull(_cursorIndexOfDirector) ? null : _cursor.getString(_cursorIndexOfDirector), _cursor.isNull(_cursorIndexOfGenre) ? null : _cursor.getString(_cursorIndexOfGenre), _cursor.isNull(_cursorIndexOfReleaseDate) ? null : _cursor.getString(_cursorIndexOfReleaseDate), _cursor.isNull(_cursorIndexOfLastModified) ? null : _cursor.getString(_cursorIndexOfLastModified), _cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getString(_cursorIndexOfYear), _cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getString(_cursorIndexOfRating), _cursor.isNull(_cursorIndexOfRating5based) ? null : _cursor.getString(_cursorIndexOfRating5based), _cursor.isNull(_cursorIndexOfBackdrop) ? null : _cursor.getString(_cursorIndexOfBackdrop), _cursor.isNull(_cursorIndexOfYoutubeTrailer) ? null : _cursor.getString(_cursorIndexOfYoutubeTrailer), _cursor.isNull(_cursorIndexOfEpisodeRunTime) ? null : _cursor.getString(_cursorIndexOfEpisodeRunTime), _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover), _cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent), _cursor.isNull(_cursorIndexOfTmdbId) ? null : _cursor.getString(_cursorIndexOfTmdbId), _cursor.isNull(_cursorIndexOfTmdbLogo) ? null : _cursor.getString(_cursorIndexOfTmdbLogo), _cursor.isNull(_cursorIndexOfTmdbBackdrop) ? null : _cursor.getString(_cursorIndexOfTmdbBackdrop), _cursor.getInt(_cursorIndexOfFavourite) != 0, _cursor.getInt(_cursorIndexOfLock) != 0, null, _cursor.getInt(_cursorIndexOfArchive) != 0, null, _cursor.getInt(_cursorIndexOfHidden) != 0, null);
                _items.add(_item);
            }

            return _result;
        } finally {
            // Closing and releasing happen on both the success and the exception paths, returning
            // the query to Room's pool.
            _cursor.close();
            this.query.release();
        }
    }
}
