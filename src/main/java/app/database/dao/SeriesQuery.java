/*
 * Runs a prepared query on the series DAO's database and maps at most the first row into a Series,
 * returning null when the result is empty. Column indexes are resolved by name once, then the row
 * is read field by field: numeric ids and counts as primitives, text columns with an isNull check
 * so SQL NULL becomes Java null, and the four flag columns as booleans. The statement is released
 * in finally, so each instance is good for a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SeriesQuery implements Callable {
   public final SeriesDao dao;

   public final RoomSQLiteQuery statement;

   public SeriesQuery(final SeriesDao dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // false means the cursor is used as returned, and null passes no cancellation signal.
      Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);

      // Assigned on both branches below: a Series when a row exists, null otherwise.
      Series series;
      try {
         // Every one of these thirty-one columns must appear in the result, even when no row is
         // read; any absent name makes getColumnIndexOrThrow throw IllegalArgumentException before
         // the cursor moves.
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
         // Only the first row is used; extra rows are ignored.
         if (cursor.moveToFirst()) {
            // uid, connectionId and num are read as longs with no null check.
            long uid = cursor.getLong(uidIndex);
            long connectionId = cursor.getLong(connectionIdIndex);
            long num = cursor.getLong(numIndex);
            // channelCountPerGroup and defaultCategoryIndex are primitive ints, so they too skip
            // the null check.
            int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
            int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
            // From here each text column follows the same pattern: isNull first, so a SQL NULL
            // maps to Java null rather than being passed to getString.
            String categoryId;
            if (cursor.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = cursor.getString(categoryIdIndex);
            }

            String categoryName;
            if (cursor.isNull(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = cursor.getString(categoryNameIndex);
            }

            String name;
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            String seriesId;
            if (cursor.isNull(seriesIdIndex)) {
               seriesId = null;
            } else {
               seriesId = cursor.getString(seriesIdIndex);
            }

            String streamType;
            if (cursor.isNull(streamTypeIndex)) {
               streamType = null;
            } else {
               streamType = cursor.getString(streamTypeIndex);
            }

            String plot;
            if (cursor.isNull(plotIndex)) {
               plot = null;
            } else {
               plot = cursor.getString(plotIndex);
            }

            String cast;
            if (cursor.isNull(castIndex)) {
               cast = null;
            } else {
               cast = cursor.getString(castIndex);
            }

            String director;
            if (cursor.isNull(directorIndex)) {
               director = null;
            } else {
               director = cursor.getString(directorIndex);
            }

            String genre;
            if (cursor.isNull(genreIndex)) {
               genre = null;
            } else {
               genre = cursor.getString(genreIndex);
            }

            String releaseDate;
            if (cursor.isNull(releaseDateIndex)) {
               releaseDate = null;
            } else {
               releaseDate = cursor.getString(releaseDateIndex);
            }

            String lastModified;
            if (cursor.isNull(lastModifiedIndex)) {
               lastModified = null;
            } else {
               lastModified = cursor.getString(lastModifiedIndex);
            }

            // year is kept as text, not parsed into a number.
            String year;
            if (cursor.isNull(yearIndex)) {
               year = null;
            } else {
               year = cursor.getString(yearIndex);
            }

            // rating and rating5based both stay strings; no numeric conversion happens here.
            String rating;
            if (cursor.isNull(ratingIndex)) {
               rating = null;
            } else {
               rating = cursor.getString(ratingIndex);
            }

            String rating5based;
            if (cursor.isNull(rating5basedIndex)) {
               rating5based = null;
            } else {
               rating5based = cursor.getString(rating5basedIndex);
            }

            String backdrop;
            if (cursor.isNull(backdropIndex)) {
               backdrop = null;
            } else {
               backdrop = cursor.getString(backdropIndex);
            }

            String youtubeTrailer;
            if (cursor.isNull(youtubeTrailerIndex)) {
               youtubeTrailer = null;
            } else {
               youtubeTrailer = cursor.getString(youtubeTrailerIndex);
            }

            // episodeRunTime is text as well, so any unit or format stays whatever the column
            // stored.
            String episodeRunTime;
            if (cursor.isNull(episodeRunTimeIndex)) {
               episodeRunTime = null;
            } else {
               episodeRunTime = cursor.getString(episodeRunTimeIndex);
            }

            String cover;
            if (cursor.isNull(coverIndex)) {
               cover = null;
            } else {
               cover = cursor.getString(coverIndex);
            }

            String userAgent;
            if (cursor.isNull(userAgentIndex)) {
               userAgent = null;
            } else {
               userAgent = cursor.getString(userAgentIndex);
            }

            String tmdbId;
            if (cursor.isNull(tmdbIdIndex)) {
               tmdbId = null;
            } else {
               tmdbId = cursor.getString(tmdbIdIndex);
            }

            String tmdbLogo;
            if (cursor.isNull(tmdbLogoIndex)) {
               tmdbLogo = null;
            } else {
               tmdbLogo = cursor.getString(tmdbLogoIndex);
            }

            String tmdbBackdrop;
            if (cursor.isNull(tmdbBackdropIndex)) {
               tmdbBackdrop = null;
            } else {
               tmdbBackdrop = cursor.getString(tmdbBackdropIndex);
            }

            // Flags are stored as integers; any non-zero value becomes true and 0 becomes false,
            // for example 2 reads as true.
            boolean favourite = cursor.getInt(favouriteIndex) != 0;
            boolean lock = cursor.getInt(lockIndex) != 0;
            boolean hidden = cursor.getInt(hiddenIndex) != 0;
            boolean archive = cursor.getInt(archiveIndex) != 0;
            // Position matters: after lock come null, archive, null, hidden, null, which is not
            // the order the flag columns were read in (favourite, lock, hidden, archive). The
            // three null positions are never filled from this query, so any change to the
            // constructor must keep this mapping aligned.
            series = new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite, lock, null, archive, null, hidden, null);
         } else {
            // No row found, so the caller gets null rather than an empty Series.
            series = null;
         }
      } finally {
         // Runs on success and on failure, closing the cursor and handing the statement back.
         cursor.close();
         this.statement.release();
      }

      return series;
   }
}
