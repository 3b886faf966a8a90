/*
 * Runs a prepared Room query on the series DAO's database and builds one Series for every row,
 * returned as an ArrayList in cursor order. Thirty-one columns are located by name before the
 * loop, and each row is then read into locals and passed to the Series constructor. The cursor is
 * closed and the query released in a finally block, and the list is returned only after that
 * cleanup.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SeriesLoadCallable implements Callable {

    /**
     * Released at the end of call(), so the same query object is not meant to back a second call.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only its db field is used, as the database the query runs against.
     */
    public final SeriesDao seriesDao;

    public SeriesLoadCallable(SeriesDao seriesDao, RoomSQLiteQuery query) {
        this.seriesDao = seriesDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList<Series> list;
        // Reads from the DAO's db without copying the cursor first and with no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.seriesDao.db, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws before any row is read if a column is missing, and the
            // finally block still closes the cursor and releases the query.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int plotColumn = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int directorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int genreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5basedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            int backdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int youtubeTrailerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeTrailer");
            int episodeRunTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "episodeRunTime");
            int coverColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            int tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbLogo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbBackdrop");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lockColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Capacity comes from the row count, so zero rows give an empty list rather than null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The five numeric columns are read as primitives without null checks, so a NULL
                // in them does not become a Java null.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Text columns go through isNull first, so a SQL NULL becomes a Java null instead
                // of a string.
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String seriesId = cursor.isNull(seriesIdColumn) ? null : cursor.getString(seriesIdColumn);
                String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                String plot = cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn);
                String cast = cursor.isNull(castColumn) ? null : cursor.getString(castColumn);
                String director = cursor.isNull(directorColumn) ? null : cursor.getString(directorColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn);
                String releaseDate = cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn);
                String lastModified = cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn);
                String year = cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn);
                String rating = cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn);
                String rating5based = cursor.isNull(rating5basedColumn) ? null : cursor.getString(rating5basedColumn);
                String backdrop = cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn);
                String youtubeTrailer = cursor.isNull(youtubeTrailerColumn) ? null : cursor.getString(youtubeTrailerColumn);
                String episodeRunTime = cursor.isNull(episodeRunTimeColumn) ? null : cursor.getString(episodeRunTimeColumn);
                String cover = cursor.isNull(coverColumn) ? null : cursor.getString(coverColumn);
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                String tmdbId = cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn);
                String tmdbLogo = cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn);
                // Flags are stored as integers, and any nonzero value counts as true. For example,
                // 0 gives false and 1 or 2 give true.
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean lock = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // Arguments follow the constructor order. The three null slots, after lock,
                // archive and hidden, are not filled from the cursor by this query.
                list.add(new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite, lock, null, archive, null, hidden, null));
            }
        } finally {
            // Cleanup runs even when a read throws, and in that case no list is returned.
            cursor.close();
            this.query.release();
        }
        // Reached only after the finally block has closed the cursor and released the query.
        return list;
    }
}
