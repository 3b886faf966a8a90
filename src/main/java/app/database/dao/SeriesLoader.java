package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.concurrent.Callable;

/**
 * Maps at most one row of the prepared query to a Series. The statement is released afterwards, so
 * each instance runs only once.
 */
public final class SeriesLoader implements Callable<Series> {
    public final SeriesDao owner;
    public final androidx.room.F0_2 statement;

    public SeriesLoader(SeriesDao seriesDao, androidx.room.F0_2 statement) {
        this.owner = seriesDao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Series call() {
        // Columns are looked up by name, so renaming an entity field means changing the matching
        // string here too.
        Cursor cursor = o3.b_2.f(this.owner.db, this.statement, false, null);
        try {
            int uidColumn = o3.a_2.e(cursor, "uid");
            int connectionIdColumn = o3.a_2.e(cursor, "connectionId");
            int numColumn = o3.a_2.e(cursor, "num");
            int channelCountPerGroupColumn = o3.a_2.e(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = o3.a_2.e(cursor, "defaultCategoryIndex");
            int categoryIdColumn = o3.a_2.e(cursor, "categoryId");
            int categoryNameColumn = o3.a_2.e(cursor, "categoryName");
            int nameColumn = o3.a_2.e(cursor, "name");
            int seriesIdColumn = o3.a_2.e(cursor, "seriesId");
            int streamTypeColumn = o3.a_2.e(cursor, "streamType");
            int plotColumn = o3.a_2.e(cursor, "plot");
            int castColumn = o3.a_2.e(cursor, "cast");
            int directorColumn = o3.a_2.e(cursor, "director");
            int genreColumn = o3.a_2.e(cursor, "genre");
            int releaseDateColumn = o3.a_2.e(cursor, "releaseDate");
            int lastModifiedColumn = o3.a_2.e(cursor, "lastModified");
            int yearColumn = o3.a_2.e(cursor, "year");
            int ratingColumn = o3.a_2.e(cursor, "rating");
            int rating5basedColumn = o3.a_2.e(cursor, "rating5based");
            int backdropColumn = o3.a_2.e(cursor, "backdrop");
            int youtubeTrailerColumn = o3.a_2.e(cursor, "youtubeTrailer");
            int episodeRunTimeColumn = o3.a_2.e(cursor, "episodeRunTime");
            int coverColumn = o3.a_2.e(cursor, "cover");
            int userAgentColumn = o3.a_2.e(cursor, "userAgent");
            int tmdbIdColumn = o3.a_2.e(cursor, "tmdbId");
            int tmdbLogoColumn = o3.a_2.e(cursor, "tmdbLogo");
            int tmdbBackdropColumn = o3.a_2.e(cursor, "tmdbBackdrop");
            int favouriteColumn = o3.a_2.e(cursor, "favourite");
            int lockColumn = o3.a_2.e(cursor, "lock");
            int hiddenColumn = o3.a_2.e(cursor, "hidden");
            int archiveColumn = o3.a_2.e(cursor, "archive");
            // Stays null when the query yields no rows. Rows after the first are ignored.
            Series series = null;
            if (cursor.moveToFirst()) {
                // uid, connectionId, num and the two counts are read without null checks. Text
                // columns map SQL NULL to null, and flags are true for any nonzero value. Four
                // argument positions are always null. hidden is passed after archive although its
                // column is looked up before it, so argument order does not follow lookup order.
                series = new Series(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.getLong(numColumn), cursor.getInt(channelCountPerGroupColumn), cursor.getInt(defaultCategoryIndexColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(seriesIdColumn) ? null : cursor.getString(seriesIdColumn), cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn), cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn), cursor.isNull(castColumn) ? null : cursor.getString(castColumn), cursor.isNull(directorColumn) ? null : cursor.getString(directorColumn), cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn), cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn), cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn), cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn), cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn), cursor.isNull(rating5basedColumn) ? null : cursor.getString(rating5basedColumn), cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn), cursor.isNull(youtubeTrailerColumn) ? null : cursor.getString(youtubeTrailerColumn), cursor.isNull(episodeRunTimeColumn) ? null : cursor.getString(episodeRunTimeColumn), cursor.isNull(coverColumn) ? null : cursor.getString(coverColumn), cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn), cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn), cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn), cursor.getInt(favouriteColumn) != 0, cursor.getInt(lockColumn) != 0, null, cursor.getInt(archiveColumn) != 0, null, cursor.getInt(hiddenColumn) != 0, null);
            }
            return series;
        } finally {
            // Both calls sit in finally, so they run on every exit, including a throw from the
            // mapping above.
            cursor.close();
            this.statement.release();
        }
    }
}
