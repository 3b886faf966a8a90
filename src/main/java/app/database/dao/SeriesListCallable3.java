/*
 * Reads every row of the query it is given into a list of Series, in cursor order, and returns an
 * empty list when nothing matches. The owning SeriesDao supplies the database the query runs on.
 * The query is released once reading ends, so each instance serves one call. Column positions are
 * resolved by name up front, then each row is mapped field by field and passed positionally to the
 * Series constructor.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SeriesListCallable3 implements Callable<List<Series>> {
    /**
     * The DAO whose db field the query runs against.
     */
    public final SeriesDao statement;
    /**
     * The prepared query; call() releases it in its finally block, so it is consumed by a single
     * call.
     */
    public final RoomSQLiteQuery database;

    /**
     * Takes over the query as handed in: release is left to call().
     */
    public SeriesListCallable3(SeriesDao seriesDao, RoomSQLiteQuery query) {
        this.statement = seriesDao;
        this.database = query;
    }

    /**
     * Runs the query on the calling thread, with no cancellation signal, and maps all rows. It
     * throws IllegalArgumentException before reading if any expected column is missing. In every
     * case it closes the cursor and releases the query.
     */
    @Override
    public final List<Series> call() {
        Cursor _cursor = DBUtil.query(this.statement.db, this.database, false, null);

        List<Series> _seriesList;
        try {
            // All 31 column positions are looked up by name first, so column order in the query
            // does not matter, but every name, such as rating5based or youtubeTrailer, must match
            // the stored column exactly.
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
            // The list is presized to the row count; with zero rows the loop never runs and the
            // caller receives an empty list, never null.
            List<Series> _result = new ArrayList(_cursor.getCount());

            // moveToNext starts from before the first row, so the first call lands on row one and
            // the loop visits each row once.
            while(_cursor.moveToNext()) {
                long _tmpUid;
                // uid, connectionId and num are read as long and the two counters below as int,
                // with no isNull test for these primitives.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                long _tmpConnectionId;
                _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                int _tmpChannelCountPerGroup;
                _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                int _tmpDefaultCategoryIndex;
                _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                String _tmpCategoryId;
                // Every text column goes through isNull first so SQL NULL becomes Java null; the
                // pattern repeats for all String fields below.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }

                String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }

                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                String _tmpSeriesId;
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _tmpSeriesId = null;
                } else {
                    _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                }

                String _tmpStreamType;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStreamType = null;
                } else {
                    _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                }

                String _tmpPlot;
                if (_cursor.isNull(_cursorIndexOfPlot)) {
                    _tmpPlot = null;
                } else {
                    _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                }

                String _tmpCast;
                if (_cursor.isNull(_cursorIndexOfCast)) {
                    _tmpCast = null;
                } else {
                    _tmpCast = _cursor.getString(_cursorIndexOfCast);
                }

                String _tmpDirector;
                if (_cursor.isNull(_cursorIndexOfDirector)) {
                    _tmpDirector = null;
                } else {
                    _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                }

                String _tmpGenre;
                if (_cursor.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                }

                String _tmpReleaseDate;
                if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                    _tmpReleaseDate = null;
                } else {
                    _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                }

                String _tmpLastModified;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmpLastModified = null;
                } else {
                    _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
                }

                // year, rating and rating5based are kept as text exactly as stored, so a value
                // like 2019 or 4.5 arrives as a String and any parsing is left to users of Series.
                String _tmpYear;
                if (_cursor.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getString(_cursorIndexOfYear);
                }

                String _tmpRating;
                if (_cursor.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _cursor.getString(_cursorIndexOfRating);
                }

                String _tmpRating5based;
                if (_cursor.isNull(_cursorIndexOfRating5based)) {
                    _tmpRating5based = null;
                } else {
                    _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
                }

                String _tmpBackdrop;
                if (_cursor.isNull(_cursorIndexOfBackdrop)) {
                    _tmpBackdrop = null;
                } else {
                    _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
                }

                String _tmpYoutubeTrailer;
                if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
                    _tmpYoutubeTrailer = null;
                } else {
                    _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
                }

                String _tmpEpisodeRunTime;
                if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
                    _tmpEpisodeRunTime = null;
                } else {
                    _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
                }

                String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }

                String _tmpUserAgent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUserAgent = null;
                } else {
                    _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                }

                String _tmpTmdbId;
                if (_cursor.isNull(_cursorIndexOfTmdbId)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = _cursor.getString(_cursorIndexOfTmdbId);
                }

                String _tmpTmdbLogo;
                if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
                    _tmpTmdbLogo = null;
                } else {
                    _tmpTmdbLogo = _cursor.getString(_cursorIndexOfTmdbLogo);
                }

                String _tmpTmdbBackdrop;
                if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
                    _tmpTmdbBackdrop = null;
                } else {
                    _tmpTmdbBackdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
                }

                boolean _tmpFavourite;
                // Flag columns become booleans by comparing with zero: 0 is false, 1 or any other
                // number is true.
                _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
                boolean _tmpLock;
                _tmpLock = _cursor.getInt(_cursorIndexOfLock) != 0;
                boolean _tmpHidden;
                _tmpHidden = _cursor.getInt(_cursorIndexOfHidden) != 0;
                boolean _tmpArchive;
                _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
                // The constructor takes 34 positional arguments, and the three slots after lock,
                // after archive and after hidden are always null here. hidden is passed after
                // archive even though it is read before it. The order must follow the
                // constructor's parameter list, not the read order, or flags land in the wrong
                // fields.
                _result.add(new Series(_tmpUid, _tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCategoryId, _tmpCategoryName, _tmpName, _tmpSeriesId, _tmpStreamType, _tmpPlot, _tmpCast, _tmpDirector, _tmpGenre, _tmpReleaseDate, _tmpLastModified, _tmpYear, _tmpRating, _tmpRating5based, _tmpBackdrop, _tmpYoutubeTrailer, _tmpEpisodeRunTime, _tmpCover, _tmpUserAgent, _tmpTmdbId, _tmpTmdbLogo, _tmpTmdbBackdrop, _tmpFavourite, _tmpLock, null, _tmpArchive, null, _tmpHidden, null));
            }

            _seriesList = _result;
            // Returning inside try still runs the finally block first, so the cursor is closed and
            // the query released before the list reaches the caller.
            return _seriesList;
        } finally {
            _cursor.close();
            // Releasing hands the query back to Room's shared pool, so it must not be run again
            // afterwards.
            this.database.release();
        }
    }
}
