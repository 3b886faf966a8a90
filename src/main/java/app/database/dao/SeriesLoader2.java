package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import o3.a_2;
import o3.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of the given query into a list of Series. It runs only once, since the finally
 * block releases the query.
 */
public final class SeriesLoader2 implements Callable {

    public final RoomSQLiteQuery query;

    public final SeriesDao_Impl dao;

    public SeriesLoader2(SeriesDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        Cursor cursor = b_2.f(this.dao.database, this.query, false, null);
        try {
            // Column positions are resolved by name once, before the loop. Each name must match a
            // SeriesModel column present in the query result.
            int uidIndex = a_2.e(cursor, "uid");
            int connectionIdIndex = a_2.e(cursor, "connectionId");
            int numIndex = a_2.e(cursor, "num");
            int channelCountPerGroupIndex = a_2.e(cursor, "channelCountPerGroup");
            int defaultCategoryIndexIndex = a_2.e(cursor, "defaultCategoryIndex");
            int categoryIdIndex = a_2.e(cursor, "categoryId");
            int categoryNameIndex = a_2.e(cursor, "categoryName");
            int nameIndex = a_2.e(cursor, "name");
            int seriesIdIndex = a_2.e(cursor, "seriesId");
            int streamTypeIndex = a_2.e(cursor, "streamType");
            int plotIndex = a_2.e(cursor, "plot");
            int castIndex = a_2.e(cursor, "cast");
            int directorIndex = a_2.e(cursor, "director");
            int genreIndex = a_2.e(cursor, "genre");
            int releaseDateIndex = a_2.e(cursor, "releaseDate");
            int lastModifiedIndex = a_2.e(cursor, "lastModified");
            int yearIndex = a_2.e(cursor, "year");
            int ratingIndex = a_2.e(cursor, "rating");
            int rating5basedIndex = a_2.e(cursor, "rating5based");
            int backdropIndex = a_2.e(cursor, "backdrop");
            int youtubeTrailerIndex = a_2.e(cursor, "youtubeTrailer");
            int episodeRunTimeIndex = a_2.e(cursor, "episodeRunTime");
            int coverIndex = a_2.e(cursor, "cover");
            int userAgentIndex = a_2.e(cursor, "userAgent");
            int tmdbIdIndex = a_2.e(cursor, "tmdbId");
            int tmdbLogoIndex = a_2.e(cursor, "tmdbLogo");
            int tmdbBackdropIndex = a_2.e(cursor, "tmdbBackdrop");
            int favouriteIndex = a_2.e(cursor, "favourite");
            int lockIndex = a_2.e(cursor, "lock");
            int hiddenIndex = a_2.e(cursor, "hidden");
            int archiveIndex = a_2.e(cursor, "archive");
            // Pre-sized to the row count. An empty result yields an empty list, never null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Each text column is checked with isNull first, so a SQL NULL becomes a Java null
                // rather than a string.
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
                // year, rating and rating5based are all read as text, and no numeric parsing
                // happens here.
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
                // Integer flags become booleans. Any non-zero value is true and 0 is false.
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                boolean lock = cursor.getInt(lockIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                // Arguments are positional and must follow the Series constructor order. Three
                // positions are passed null, and archive is read inline between lock and hidden,
                // so a reorder shifts values into the wrong fields.
                arrayList.add(new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite, lock, null, cursor.getInt(archiveIndex) != 0, null, hidden, null));
            }
            return arrayList;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
