/*
 * Fetches one Series row through the bound Room query, or returns null when nothing matches.
 * call() resolves all 31 column indexes by name, reads only the first row, and fills the Series
 * constructor from it. Three constructor slots get null because no column of this query supplies
 * them. Cursor and query are freed in finally, so each instance answers one call.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Raw Callable: callers get Object and cast it to Series, which may be null.
 */
public final class SeriesQuery2 implements Callable {
    /**
     * Only its db field is read, as the database the query runs on.
     */
    public final SeriesDao dao;
    /**
     * Bound query handed over by the caller; it is released after the call and must not be reused.
     */
    public final RoomSQLiteQuery query;

    public SeriesQuery2(SeriesDao seriesDao, RoomSQLiteQuery query) {
        this.dao = seriesDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Declared outside the try so that both branches below assign it before the single return.
        Series series;
        Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
            // query that selects fewer than these 31 columns fails here before any row is read.
            int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
            int cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            int cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeTrailer");
            int cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(cursor, "episodeRunTime");
            int cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            int cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbLogo");
            int cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbBackdrop");
            int cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Rows after the first are ignored; an empty result takes the else branch.
            if (cursor.moveToFirst()) {
                // uid, connectionId, num, channelCountPerGroup and defaultCategoryIndex are read
                // without null checks, so a NULL in any of them reads as 0. num is a long, while
                // the two values below are ints.
                long uid = cursor.getLong(cursorIndexOfUid);
                long connectionId = cursor.getLong(cursorIndexOfConnectionId);
                long num = cursor.getLong(cursorIndexOfNum);
                int channelCountPerGroup = cursor.getInt(cursorIndexOfChannelCountPerGroup);
                int defaultCategoryIndex = cursor.getInt(cursorIndexOfDefaultCategoryIndex);
                // All text columns, including year, rating and releaseDate, are kept as strings
                // exactly as stored; NULL stays null and nothing is parsed or defaulted.
                String categoryId = cursor.isNull(cursorIndexOfCategoryId) ? null : cursor.getString(cursorIndexOfCategoryId);
                String categoryName = cursor.isNull(cursorIndexOfCategoryName) ? null : cursor.getString(cursorIndexOfCategoryName);
                String name = cursor.isNull(cursorIndexOfName) ? null : cursor.getString(cursorIndexOfName);
                String seriesId = cursor.isNull(cursorIndexOfSeriesId) ? null : cursor.getString(cursorIndexOfSeriesId);
                String streamType = cursor.isNull(cursorIndexOfStreamType) ? null : cursor.getString(cursorIndexOfStreamType);
                String plot = cursor.isNull(cursorIndexOfPlot) ? null : cursor.getString(cursorIndexOfPlot);
                String cast = cursor.isNull(cursorIndexOfCast) ? null : cursor.getString(cursorIndexOfCast);
                String director = cursor.isNull(cursorIndexOfDirector) ? null : cursor.getString(cursorIndexOfDirector);
                String genre = cursor.isNull(cursorIndexOfGenre) ? null : cursor.getString(cursorIndexOfGenre);
                String releaseDate = cursor.isNull(cursorIndexOfReleaseDate) ? null : cursor.getString(cursorIndexOfReleaseDate);
                String lastModified = cursor.isNull(cursorIndexOfLastModified) ? null : cursor.getString(cursorIndexOfLastModified);
                String year = cursor.isNull(cursorIndexOfYear) ? null : cursor.getString(cursorIndexOfYear);
                String rating = cursor.isNull(cursorIndexOfRating) ? null : cursor.getString(cursorIndexOfRating);
                String rating5Based = cursor.isNull(cursorIndexOfRating5Based) ? null : cursor.getString(cursorIndexOfRating5Based);
                String backdrop = cursor.isNull(cursorIndexOfBackdrop) ? null : cursor.getString(cursorIndexOfBackdrop);
                String youtubeTrailer = cursor.isNull(cursorIndexOfYoutubeTrailer) ? null : cursor.getString(cursorIndexOfYoutubeTrailer);
                String episodeRunTime = cursor.isNull(cursorIndexOfEpisodeRunTime) ? null : cursor.getString(cursorIndexOfEpisodeRunTime);
                String cover = cursor.isNull(cursorIndexOfCover) ? null : cursor.getString(cursorIndexOfCover);
                String userAgent = cursor.isNull(cursorIndexOfUserAgent) ? null : cursor.getString(cursorIndexOfUserAgent);
                String tmdbId = cursor.isNull(cursorIndexOfTmdbId) ? null : cursor.getString(cursorIndexOfTmdbId);
                String tmdbLogo = cursor.isNull(cursorIndexOfTmdbLogo) ? null : cursor.getString(cursorIndexOfTmdbLogo);
                String tmdbBackdrop = cursor.isNull(cursorIndexOfTmdbBackdrop) ? null : cursor.getString(cursorIndexOfTmdbBackdrop);
                // Flags are read as getInt != 0: a stored 1 gives true, and 0 or NULL gives false.
                boolean favourite = cursor.getInt(cursorIndexOfFavourite) != 0;
                boolean lock = cursor.getInt(cursorIndexOfLock) != 0;
                boolean hidden = cursor.getInt(cursorIndexOfHidden) != 0;
                boolean archive = cursor.getInt(cursorIndexOfArchive) != 0;
                // Argument order differs from read order: the constructor takes favourite, lock,
                // null, archive, null, hidden, null, so hidden goes after archive even though it
                // is read first. For a row with hidden=1 and archive=0, false lands in the archive
                // slot and true in the hidden slot. Shifting either boolean by one place would
                // still compile but swap their meaning.
                series = new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite, lock, null, archive, null, hidden, null);
            } else {
                // This null is the not-found answer the caller receives.
                series = null;
            }
            return series;
        } finally {
            // Close the cursor, then hand the query back to Room's pool; the query must not be
            // used once released.
            cursor.close();
            this.query.release();
        }
    }
}
