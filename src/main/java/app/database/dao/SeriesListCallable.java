package app.database.dao;

import android.database.Cursor;

import androidx.room.F0_2;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o3.a_2;
import o3.b_2;

/**
 * Reads every row of the query result into a list of Series. call() releases the statement on
 * every exit, including when reading a row throws.
 */
public final class SeriesListCallable implements Callable<List<Series>> {
    public final SeriesDao dao;
    public final F0_2 statement;

    public SeriesListCallable(final SeriesDao dao, final F0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<Series> call() {
        // The try block starts right after the cursor is obtained, so the cursor is closed even if
        // a column lookup below throws.
        final Cursor cursor = b_2.f(this.dao.db, this.statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, so the order of columns
            // in the query does not matter; each row then reads by index.
            final int uidIndex = a_2.e(cursor, "uid");
            final int connectionIdIndex = a_2.e(cursor, "connectionId");
            final int numIndex = a_2.e(cursor, "num");
            final int channelCountPerGroupIndex = a_2.e(cursor, "channelCountPerGroup");
            final int defaultCategoryIndexIndex = a_2.e(cursor, "defaultCategoryIndex");
            final int categoryIdIndex = a_2.e(cursor, "categoryId");
            final int categoryNameIndex = a_2.e(cursor, "categoryName");
            final int nameIndex = a_2.e(cursor, "name");
            final int seriesIdIndex = a_2.e(cursor, "seriesId");
            final int streamTypeIndex = a_2.e(cursor, "streamType");
            final int plotIndex = a_2.e(cursor, "plot");
            final int castIndex = a_2.e(cursor, "cast");
            final int directorIndex = a_2.e(cursor, "director");
            final int genreIndex = a_2.e(cursor, "genre");
            final int releaseDateIndex = a_2.e(cursor, "releaseDate");
            final int lastModifiedIndex = a_2.e(cursor, "lastModified");
            final int yearIndex = a_2.e(cursor, "year");
            final int ratingIndex = a_2.e(cursor, "rating");
            final int rating5basedIndex = a_2.e(cursor, "rating5based");
            final int backdropIndex = a_2.e(cursor, "backdrop");
            final int youtubeTrailerIndex = a_2.e(cursor, "youtubeTrailer");
            final int episodeRunTimeIndex = a_2.e(cursor, "episodeRunTime");
            final int coverIndex = a_2.e(cursor, "cover");
            final int userAgentIndex = a_2.e(cursor, "userAgent");
            final int tmdbIdIndex = a_2.e(cursor, "tmdbId");
            final int tmdbLogoIndex = a_2.e(cursor, "tmdbLogo");
            final int tmdbBackdropIndex = a_2.e(cursor, "tmdbBackdrop");
            final int favouriteIndex = a_2.e(cursor, "favourite");
            final int lockIndex = a_2.e(cursor, "lock");
            final int hiddenIndex = a_2.e(cursor, "hidden");
            final int archiveIndex = a_2.e(cursor, "archive");
            // The row count only sizes the list up front. An empty result gives an empty list,
            // never null.
            final ArrayList<Series> list = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext reads every row, including
            // the first, and stops after the last.
            while (cursor.moveToNext()) {
                // The numeric columns are read without a null check, unlike the text columns
                // below.
                final long uid = cursor.getLong(uidIndex);
                final long connectionId = cursor.getLong(connectionIdIndex);
                final long num = cursor.getLong(numIndex);
                final int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                final int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Each text column turns SQL NULL into a Java null explicitly. Any other value is
                // read as a string.
                String categoryId;
                if (cursor.isNull(categoryIdIndex)) {
                    categoryId = null;
                }
                else {
                    categoryId = cursor.getString(categoryIdIndex);
                }
                String categoryName;
                if (cursor.isNull(categoryNameIndex)) {
                    categoryName = null;
                }
                else {
                    categoryName = cursor.getString(categoryNameIndex);
                }
                String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                }
                else {
                    name = cursor.getString(nameIndex);
                }
                String seriesId;
                if (cursor.isNull(seriesIdIndex)) {
                    seriesId = null;
                }
                else {
                    seriesId = cursor.getString(seriesIdIndex);
                }
                String streamType;
                if (cursor.isNull(streamTypeIndex)) {
                    streamType = null;
                }
                else {
                    streamType = cursor.getString(streamTypeIndex);
                }
                String plot;
                if (cursor.isNull(plotIndex)) {
                    plot = null;
                }
                else {
                    plot = cursor.getString(plotIndex);
                }
                String cast;
                if (cursor.isNull(castIndex)) {
                    cast = null;
                }
                else {
                    cast = cursor.getString(castIndex);
                }
                String director;
                if (cursor.isNull(directorIndex)) {
                    director = null;
                }
                else {
                    director = cursor.getString(directorIndex);
                }
                String genre;
                if (cursor.isNull(genreIndex)) {
                    genre = null;
                }
                else {
                    genre = cursor.getString(genreIndex);
                }
                String releaseDate;
                if (cursor.isNull(releaseDateIndex)) {
                    releaseDate = null;
                }
                else {
                    releaseDate = cursor.getString(releaseDateIndex);
                }
                String lastModified;
                if (cursor.isNull(lastModifiedIndex)) {
                    lastModified = null;
                }
                else {
                    lastModified = cursor.getString(lastModifiedIndex);
                }
                String year;
                if (cursor.isNull(yearIndex)) {
                    year = null;
                }
                else {
                    year = cursor.getString(yearIndex);
                }
                String rating;
                if (cursor.isNull(ratingIndex)) {
                    rating = null;
                }
                else {
                    rating = cursor.getString(ratingIndex);
                }
                String rating5based;
                if (cursor.isNull(rating5basedIndex)) {
                    rating5based = null;
                }
                else {
                    rating5based = cursor.getString(rating5basedIndex);
                }
                String backdrop;
                if (cursor.isNull(backdropIndex)) {
                    backdrop = null;
                }
                else {
                    backdrop = cursor.getString(backdropIndex);
                }
                String youtubeTrailer;
                if (cursor.isNull(youtubeTrailerIndex)) {
                    youtubeTrailer = null;
                }
                else {
                    youtubeTrailer = cursor.getString(youtubeTrailerIndex);
                }
                String episodeRunTime;
                if (cursor.isNull(episodeRunTimeIndex)) {
                    episodeRunTime = null;
                }
                else {
                    episodeRunTime = cursor.getString(episodeRunTimeIndex);
                }
                String cover;
                if (cursor.isNull(coverIndex)) {
                    cover = null;
                }
                else {
                    cover = cursor.getString(coverIndex);
                }
                String userAgent;
                if (cursor.isNull(userAgentIndex)) {
                    userAgent = null;
                }
                else {
                    userAgent = cursor.getString(userAgentIndex);
                }
                String tmdbId;
                if (cursor.isNull(tmdbIdIndex)) {
                    tmdbId = null;
                }
                else {
                    tmdbId = cursor.getString(tmdbIdIndex);
                }
                String tmdbLogo;
                if (cursor.isNull(tmdbLogoIndex)) {
                    tmdbLogo = null;
                }
                else {
                    tmdbLogo = cursor.getString(tmdbLogoIndex);
                }
                String tmdbBackdrop;
                if (cursor.isNull(tmdbBackdropIndex)) {
                    tmdbBackdrop = null;
                }
                else {
                    tmdbBackdrop = cursor.getString(tmdbBackdropIndex);
                }
                // Integer flags count any non-zero value as true, so 2 or -1 become true just as 1
                // does.
                final boolean favourite = cursor.getInt(favouriteIndex) != 0;
                final boolean lock = cursor.getInt(lockIndex) != 0;
                final boolean hidden = cursor.getInt(hiddenIndex) != 0;
                // archive follows the same rule inverted: only 0 gives false.
                boolean archive = true;
                if (cursor.getInt(archiveIndex) == 0) {
                    archive = false;
                }
                // Arguments follow the Series constructor order, which matches the read order
                // here. The four nulls fill constructor slots that have no column in this query.
                list.add(new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite, lock, null, archive, null, hidden, null));
            }
            return list;
        }
        finally {
            // The cursor is closed before the statement is released. Both steps run on every exit,
            // and exceptions still propagate.
            cursor.close();
            this.statement.release();
        }
    }
}
