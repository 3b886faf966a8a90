/*
 * Runs a prepared Room query on the series dao's database and builds one Series object per result
 * row, returned as an ArrayList in cursor order. Columns are found by name once; text columns keep
 * SQL NULL as Java null, counts and ids are read as numbers, and four integer flags become
 * booleans. Three constructor slots are filled with null because no column feeds them, and the
 * cursor and query are released in a finally block.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.models.Series;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Single-use loader: it holds one query, which call() releases when it finishes.
 */
public final class SeriesListLoader implements Callable {
    public final RoomSQLiteQuery query;
    public final SeriesDao dao;

    public SeriesListLoader(SeriesDao seriesDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = seriesDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Returns an empty list when no row matches; any exception from a read or from the Series
     * constructor reaches the caller after the cursor is closed.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase database;
        database = this.dao.db;
        // Passing false and null reads rows from the live cursor without copying it first and
        // without a cancellation signal.
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        try {
            // Thirty-one names are resolved before the loop; getColumnIndex gives -1 rather than
            // throwing for a name the result lacks.
            int uidColumn = CursorUtil.getColumnIndex(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndex(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndex(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndex(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndex(cursor, "defaultCategoryIndex");
            int categoryIdColumn = CursorUtil.getColumnIndex(cursor, "categoryId");
            int categoryNameColumn = CursorUtil.getColumnIndex(cursor, "categoryName");
            int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
            int seriesIdColumn = CursorUtil.getColumnIndex(cursor, "seriesId");
            int streamTypeColumn = CursorUtil.getColumnIndex(cursor, "streamType");
            int plotColumn = CursorUtil.getColumnIndex(cursor, "plot");
            int castColumn = CursorUtil.getColumnIndex(cursor, "cast");
            int directorColumn = CursorUtil.getColumnIndex(cursor, "director");
            int genreColumn = CursorUtil.getColumnIndex(cursor, "genre");
            int releaseDateColumn = CursorUtil.getColumnIndex(cursor, "releaseDate");
            int lastModifiedColumn = CursorUtil.getColumnIndex(cursor, "lastModified");
            int yearColumn = CursorUtil.getColumnIndex(cursor, "year");
            int ratingColumn = CursorUtil.getColumnIndex(cursor, "rating");
            int rating5basedColumn = CursorUtil.getColumnIndex(cursor, "rating5based");
            int backdropColumn = CursorUtil.getColumnIndex(cursor, "backdrop");
            int youtubeTrailerColumn = CursorUtil.getColumnIndex(cursor, "youtubeTrailer");
            int episodeRunTimeColumn = CursorUtil.getColumnIndex(cursor, "episodeRunTime");
            int coverColumn = CursorUtil.getColumnIndex(cursor, "cover");
            int userAgentColumn = CursorUtil.getColumnIndex(cursor, "userAgent");
            int tmdbIdColumn = CursorUtil.getColumnIndex(cursor, "tmdbId");
            int tmdbLogoColumn = CursorUtil.getColumnIndex(cursor, "tmdbLogo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndex(cursor, "tmdbBackdrop");
            int favouriteColumn = CursorUtil.getColumnIndex(cursor, "favourite");
            int lockColumn = CursorUtil.getColumnIndex(cursor, "lock");
            int hiddenColumn = CursorUtil.getColumnIndex(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndex(cursor, "archive");
            // Presized to the cursor's row count.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, connectionId and num are 64-bit reads and the two counters 32-bit; none is
                // checked for NULL, so a NULL here yields whatever the cursor returns for it.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String seriesId = cursor.isNull(seriesIdColumn) ? null : cursor.getString(seriesIdColumn);
                String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                String plot = cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn);
                String cast = cursor.isNull(castColumn) ? null : cursor.getString(castColumn);
                String director = cursor.isNull(directorColumn) ? null : cursor.getString(directorColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn);
                // Dates, year and ratings stay as the stored text; no parsing or number conversion
                // happens in this loader.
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
                // The four flags are read as ints here and turned into booleans only inside the
                // constructor call, where any non-zero value means true.
                int favourite = cursor.getInt(favouriteColumn);
                int lock = cursor.getInt(lockColumn);
                int hidden = cursor.getInt(hiddenColumn);
                int archive = cursor.getInt(archiveColumn);
                // Arguments are positional: slots 30, 32 and 34 get null since no column is read
                // for them. hidden is looked up before archive but is passed after it, in slot 33,
                // while archive goes in slot 31. For example, a row with favourite 1, lock 0,
                // archive 0 and hidden 5 gives true, false, false and true in slots 28, 29, 31 and
                // 33.
                arrayList.add(new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite != 0, lock != 0, null, archive != 0, null, hidden != 0, null));
            }
            return arrayList;
        } finally {
            // Cleanup runs on success and on failure; releasing hands the RoomSQLiteQuery back to
            // Room's pool, so the same loader must not be called again.
            cursor.close();
            this.query.release();
        }
    }
}
