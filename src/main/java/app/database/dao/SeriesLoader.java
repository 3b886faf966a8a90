/*
 * Maps the first row of a prepared Room query into a Series, or returns null when there is no row.
 * Column indexes are resolved by name, and one constructor call then fills the model positionally.
 * Three constructor slots receive null because no column feeds them. The cursor is closed and the
 * query released in finally, so each instance serves one call.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.concurrent.Callable;

public final class SeriesLoader implements Callable<Series> {
    public final SeriesDao owner;
    /**
     * Already bound by the caller and released at the end of call().
     */
    public final RoomSQLiteQuery statement;

    public SeriesLoader(SeriesDao seriesDao, RoomSQLiteQuery statement) {
        this.owner = seriesDao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Series call() {
        // Uses the owning DAO's db field; maySort is false and no cancellation signal is given.
        Cursor cursor = DBUtil.query(this.owner.db, this.statement, false, null);
        try {
            // Each lookup throws if its named column is absent, so the query must return all
            // thirty-one of these columns.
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
            // Starts as null so an empty result falls through to the null return.
            Series series = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // uid, connectionId and num are read as longs, and channelCountPerGroup and
                // defaultCategoryIndex as ints, all without a null check. Every text column maps
                // SQL NULL to Java null. favourite, lock, archive and hidden become booleans
                // through != 0, so a stored 1 gives true. The argument list follows the Series
                // constructor, not the lookup order above: hidden is looked up before archive but
                // passed after it. null fills the slots after lock, after archive and at the end.
                // Any change to the constructor must be mirrored here position by position.
                series = new Series(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.getLong(numColumn), cursor.getInt(channelCountPerGroupColumn), cursor.getInt(defaultCategoryIndexColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(seriesIdColumn) ? null : cursor.getString(seriesIdColumn), cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn), cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn), cursor.isNull(castColumn) ? null : cursor.getString(castColumn), cursor.isNull(directorColumn) ? null : cursor.getString(directorColumn), cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn), cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn), cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn), cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn), cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn), cursor.isNull(rating5basedColumn) ? null : cursor.getString(rating5basedColumn), cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn), cursor.isNull(youtubeTrailerColumn) ? null : cursor.getString(youtubeTrailerColumn), cursor.isNull(episodeRunTimeColumn) ? null : cursor.getString(episodeRunTimeColumn), cursor.isNull(coverColumn) ? null : cursor.getString(coverColumn), cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn), cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn), cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn), cursor.getInt(favouriteColumn) != 0, cursor.getInt(lockColumn) != 0, null, cursor.getInt(archiveColumn) != 0, null, cursor.getInt(hiddenColumn) != 0, null);
            }
            return series;
        } finally {
            // Runs on every exit, including a throw from a column lookup or from the constructor.
            cursor.close();
            this.statement.release();
        }
    }
}
