/*
 * Runs the given Room query against the DAO's db and builds one Series per result row, returning
 * them as an ArrayList in cursor order. All 31 column indexes are looked up by name before any row
 * is read. The loop then reads each row into locals and passes them to the Series constructor. The
 * cursor is closed and the query released in a finally block, whether the list is completed or a
 * read throws.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SeriesListQueryCall implements Callable {
    /**
     * Only this DAO's db field is read, to supply the database for the query.
     */
    public final SeriesDao dao;
    /**
     * The query is run and released here but never bound to; whatever arguments it carries were
     * set before this object got it.
     */
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * Only stores the two references; the query runs only when call() is invoked.
     */
    public SeriesListQueryCall(SeriesDao seriesDao, androidx.room.RoomSQLiteQuery query) {
        this.dao = seriesDao;
        this.query = query;
    }

    @Override
    // java.util.concurrent.Callable
    public final Object call() {
        // maySort is false and no cancellation signal is given, so rows keep the order the SQL
        // produces and this read cannot be cancelled through this call.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.db, this.query, false, null);
        try {
            // Lookups by name make SELECT column order irrelevant, but each of the 31 names must
            // be present. A missing one throws from getColumnIndexOrThrow before the loop starts,
            // and the finally block still closes the cursor.
            int uidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int categoryIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int seriesIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
            int streamTypeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int plotColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int directorColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int genreColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int yearColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5basedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            int backdropColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int youtubeTrailerColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "youtubeTrailer");
            int episodeRunTimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "episodeRunTime");
            int coverColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int userAgentColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int tmdbIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            int tmdbLogoColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdbLogo");
            int tmdbBackdropColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdbBackdrop");
            int favouriteColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lockColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // The initial capacity equals the row count, so adding rows never resizes the list;
            // zero rows give an empty list rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The first moveToNext() moves from before the first row onto row 0, and the loop ends
            // when it returns false after the last row.
            while (cursor.moveToNext()) {
                // The identifiers are read as longs and the two counts as ints, with no isNull
                // check.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Each text column is checked with isNull before getString, so a NULL cell reaches
                // the Series as Java null.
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
                // year, rating and rating5based are read as text like the other descriptive
                // columns, so they keep whatever string form is stored.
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
                // Flags are stored as integers and read by != 0: a 0 gives false, and 1, 2 or any
                // other nonzero value gives true.
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean lock = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // Arguments must follow the Series constructor's order. Three nulls are passed
                // after lock, after archive and after hidden instead of cursor values. hidden is
                // passed after archive although its index was resolved first.
                arrayList.add(new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite, lock, null, archive, null, hidden, null));
            }
            // The finally block runs before the caller sees this list, so the cursor is already
            // closed when it arrives.
            return arrayList;
        } finally {
            // Runs on success and when any lookup or row read throws, so no cursor stays open and
            // the query is handed back to Room either way.
            cursor.close();
            this.query.release();
        }
    }
}
