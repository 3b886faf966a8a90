package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o3.a_2;
import o3.b_2;

/**
 * Reads every row the given query returns into a list of Series objects, one per row, in cursor
 * order.
 */
public final class SeriesLoadCallable implements Callable {

    public final androidx.room.F0_2 query;

    public final SeriesDao seriesDao;

    public SeriesLoadCallable(SeriesDao seriesDao, androidx.room.F0_2 query) {
        this.seriesDao = seriesDao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList<Series> list;
        // The cursor is opened before the try, so if this call throws, neither close() nor
        // release() below runs.
        Cursor cursor = b_2.f(this.seriesDao.db, this.query, false, null);
        try {
            // Each column index is resolved once from its name and reused for every row. The query
            // must return every one of these names.
            int uidColumn = a_2.e(cursor, "uid");
            int connectionIdColumn = a_2.e(cursor, "connectionId");
            int numColumn = a_2.e(cursor, "num");
            int channelCountPerGroupColumn = a_2.e(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = a_2.e(cursor, "defaultCategoryIndex");
            int categoryIdColumn = a_2.e(cursor, "categoryId");
            int categoryNameColumn = a_2.e(cursor, "categoryName");
            int nameColumn = a_2.e(cursor, "name");
            int seriesIdColumn = a_2.e(cursor, "seriesId");
            int streamTypeColumn = a_2.e(cursor, "streamType");
            int plotColumn = a_2.e(cursor, "plot");
            int castColumn = a_2.e(cursor, "cast");
            int directorColumn = a_2.e(cursor, "director");
            int genreColumn = a_2.e(cursor, "genre");
            int releaseDateColumn = a_2.e(cursor, "releaseDate");
            int lastModifiedColumn = a_2.e(cursor, "lastModified");
            int yearColumn = a_2.e(cursor, "year");
            int ratingColumn = a_2.e(cursor, "rating");
            int rating5basedColumn = a_2.e(cursor, "rating5based");
            int backdropColumn = a_2.e(cursor, "backdrop");
            int youtubeTrailerColumn = a_2.e(cursor, "youtubeTrailer");
            int episodeRunTimeColumn = a_2.e(cursor, "episodeRunTime");
            int coverColumn = a_2.e(cursor, "cover");
            int userAgentColumn = a_2.e(cursor, "userAgent");
            int tmdbIdColumn = a_2.e(cursor, "tmdbId");
            int tmdbLogoColumn = a_2.e(cursor, "tmdbLogo");
            int tmdbBackdropColumn = a_2.e(cursor, "tmdbBackdrop");
            int favouriteColumn = a_2.e(cursor, "favourite");
            int lockColumn = a_2.e(cursor, "lock");
            int hiddenColumn = a_2.e(cursor, "hidden");
            int archiveColumn = a_2.e(cursor, "archive");
            // Capacity is the row count. With no rows the loop never runs, and an empty list,
            // never null, is returned.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Numeric columns are read without an isNull check, unlike the text columns below,
                // which keep SQL NULL as null.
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
                // Flags are stored as integers: 0 reads as false, and any other value, such as 2
                // or -1, reads as true.
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean lock = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // Arguments follow the Series constructor's parameter order, not the column read
                // order, so hidden comes after archive. The three nulls fill parameters that no
                // column supplies.
                list.add(new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite, lock, null, archive, null, hidden, null));
            }
        } finally {
            // Runs on both normal and exceptional exit. The cursor is closed before release() is
            // called on the query.
            cursor.close();
            this.query.release();
        }
        return list;
    }
}
