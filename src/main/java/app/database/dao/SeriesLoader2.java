/*
 * Runs a prepared Room query and builds one Series per result row, returning them as a list.
 * Column positions are resolved once by name before the loop, then each row's values are read and
 * handed to the Series constructor in positional order. In a finally block the cursor is closed
 * and the query is released, on success and on failure alike.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SeriesLoader2 implements Callable {

    /**
     * call() releases this query in its finally block once the cursor has been closed.
     */
    public final RoomSQLiteQuery query;

    public final SeriesDao dao;

    public SeriesLoader2(SeriesDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        // The false argument skips copying the cursor into memory, and null means no cancellation
        // signal is passed.
        Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            // All 31 lookups throw if the named column is missing from the result, so the query
            // must select every one of them, including favourite, lock, hidden and archive.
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
            // Capacity comes from the row count; when the query matches nothing, the loop never
            // runs and an empty list is returned.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Every text field is guarded by isNull so a NULL column becomes a Java null
                // instead of being read as a string.
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String seriesId = cursor.isNull(seriesIdIndex) ? null : cursor.getString(seriesIdIndex);
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String plot = cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex);
                String cast = cursor.isNull(castIndex) ? null : cursor.getString(castIndex);
                String director = cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex);
                String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
                String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
                // year, rating, rating5based, releaseDate and episodeRunTime are all read with
                // getString and passed on as text, not as numbers.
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
                // Flags use the integer convention: 0 reads as false and any other value, such as
                // 1, reads as true.
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                boolean lock = cursor.getInt(lockIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                // The Series constructor takes 34 positional arguments: null goes in slots 30, 32
                // and 34, archive is read inline as slot 31, and hidden follows as slot 33, so
                // argument order must match the constructor exactly.
                arrayList.add(new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite, lock, null, cursor.getInt(archiveIndex) != 0, null, hidden, null));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query goes back to Room, and this runs even if a
            // lookup or read above threw.
            cursor.close();
            this.query.release();
        }
    }
}
