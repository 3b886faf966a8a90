/*
 * Runs a Room query on the series DAO's database and maps each row into a Series object, collected
 * in an ArrayList. Thirty-one column positions are resolved by name once; then each row is read
 * with numbers taken directly, text columns null-checked, and four flag columns read as nonzero
 * tests. Unlike the category queries, streamType stays raw text with no converter call. The cursor
 * and pooled query are freed in finally, so an instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SeriesListQuery implements Callable {
    public final SeriesDao dao;
    public final RoomSQLiteQuery query;

    public SeriesListQuery(SeriesDao seriesDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = seriesDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Uses the DAO's db field; rows are not copied and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            // Any of the thirty-one names missing from the result throws IllegalArgumentException
            // before the first row, so the SQL must select them all.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int directorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5basedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            int backdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int youtubeTrailerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeTrailer");
            int episodeRunTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeRunTime");
            int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbLogo");
            int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbBackdrop");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Pre-sized from the row count; zero rows gives an empty list.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                // num is read as a long, while the two counters that follow are read as int.
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Each text column goes through isNull first, so SQL NULL maps to Java null.
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String seriesId = cursor.isNull(seriesIdIndex) ? null : cursor.getString(seriesIdIndex);
                // Kept as the stored text; no stream-type conversion happens in this query.
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String plot = cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex);
                String cast = cursor.isNull(castIndex) ? null : cursor.getString(castIndex);
                String director = cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex);
                String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
                String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
                // Year, rating and similar columns are read as text, so a stored 7.5 rating comes
                // back as the string "7.5".
                String year = cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex);
                String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                String rating5based = cursor.isNull(rating5basedIndex) ? null : cursor.getString(rating5basedIndex);
                String backdrop = cursor.isNull(backdropIndex) ? null : cursor.getString(backdropIndex);
                String youtubeTrailer = cursor.isNull(youtubeTrailerIndex) ? null : cursor.getString(youtubeTrailerIndex);
                String episodeRunTime = cursor.isNull(episodeRunTimeIndex) ? null : cursor.getString(episodeRunTimeIndex);
                String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                String tmdbId = cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex);
                String tmdbLogo = cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex);
                // Nonzero means true: a stored 1 or 2 gives true and 0 gives false.
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                boolean lock = cursor.getInt(lockIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                // The constructor gets null in three positions, after lock, after archive and
                // last, which no column feeds; the flags go in as favourite, lock, archive,
                // hidden, unlike the lookup order where hidden precedes archive.
                list.add(new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite, lock, null, archive, null, hidden, null));
            }
            return list;
        } finally {
            // Frees the cursor and hands the query back to Room's pool even if a row fails to map.
            cursor.close();
            this.query.release();
        }
    }
}
