/*
 * Maps every row of a Room query on the VOD DAO's database to a Vod and returns them as a list in
 * cursor order. Column indexes are resolved by name once before the loop; inside it, nullable text
 * columns are null-checked into locals while numeric columns and the archive flag are read
 * directly in the constructor call. Cursor closing and query release sit in finally, so one
 * instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Deferred read of Vod rows; nothing touches the database until call() runs.
 */
public final class LoadVodsCallable implements Callable {
    /**
     * Bound query that call() releases when done, after which Room may hand it out again.
     */
    public final RoomSQLiteQuery query;

    public final VodDao dao;

    public LoadVodsCallable(final VodDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Yields an ArrayList of Vod; zero rows give an empty list, and a column missing from the
     * result throws IllegalArgumentException before any row is read.
     */
    @Override
    public final Object call() {
        // Opened without copying and without a cancellation signal; the returned cursor is
        // positioned before the first row.
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Lookups by name rather than fixed positions let the query list its columns in any
            // order, as long as all 29 are present.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            final int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            final int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            final int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            final int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            final int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            final int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            final int rating5basedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            final int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            final int containerExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "containerExtension");
            final int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            final int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            final int isAdultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            final int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            final int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbLogo");
            final int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbBackdrop");
            final int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            final int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int lockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            final int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            final int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Pre-sizing to the row count avoids the list regrowing while rows are added.
            final ArrayList list = new ArrayList(cursor.getCount());
            // Each pass handles one row; moveToNext returns false after the last one, ending the
            // loop.
            while (cursor.moveToNext()) {
                // isNull is tested before getString so that a SQL NULL becomes a Java null; every
                // string column below repeats this shape.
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
                String streamType;
                if (cursor.isNull(streamTypeIndex)) {
                    streamType = null;
                } else {
                    streamType = cursor.getString(streamTypeIndex);
                }
                String streamId;
                if (cursor.isNull(streamIdIndex)) {
                    streamId = null;
                } else {
                    streamId = cursor.getString(streamIdIndex);
                }
                String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                String streamIcon;
                if (cursor.isNull(streamIconIndex)) {
                    streamIcon = null;
                } else {
                    streamIcon = cursor.getString(streamIconIndex);
                }
                String year;
                if (cursor.isNull(yearIndex)) {
                    year = null;
                } else {
                    year = cursor.getString(yearIndex);
                }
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
                String added;
                if (cursor.isNull(addedIndex)) {
                    added = null;
                } else {
                    added = cursor.getString(addedIndex);
                }
                String customSid;
                if (cursor.isNull(customSidIndex)) {
                    customSid = null;
                } else {
                    customSid = cursor.getString(customSidIndex);
                }
                String containerExtension;
                if (cursor.isNull(containerExtensionIndex)) {
                    containerExtension = null;
                } else {
                    containerExtension = cursor.getString(containerExtensionIndex);
                }
                String directSource;
                if (cursor.isNull(directSourceIndex)) {
                    directSource = null;
                } else {
                    directSource = cursor.getString(directSourceIndex);
                }
                String userAgent;
                if (cursor.isNull(userAgentIndex)) {
                    userAgent = null;
                } else {
                    userAgent = cursor.getString(userAgentIndex);
                }
                // Stored as an integer; non-zero means true, so a value of 1 yields true and 0
                // yields false.
                final boolean isAdult = cursor.getInt(isAdultIndex) != 0;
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
                // The same non-zero test applies to the favourite, lock and hidden flags.
                final boolean favourite = cursor.getInt(favouriteIndex) != 0;
                final boolean lock = cursor.getInt(lockIndex) != 0;
                final boolean hidden = cursor.getInt(hiddenIndex) != 0;
                // The numeric columns and the archive flag are read here while the cursor still
                // sits on the current row, so reading them inline gives the same values as reading
                // them into locals first. Argument order is the constructor's: releaseDate
                // precedes the tmdb values and genre, and the nulls after lock, archive and hidden
                // are slots no column fills; keep this order when editing, since swapped String
                // arguments would still compile.
                list.add(new Vod(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.getLong(numIndex), cursor.getInt(channelCountPerGroupIndex), cursor.getInt(defaultCategoryIndexIndex), categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, releaseDate, tmdbId, tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, cursor.getInt(archiveIndex) != 0, null, hidden, null));
            }
            // Reached after the last row; exceptions skip it but not the finally block.
            return list;
        }
        finally {
            // Runs on success and failure alike: the cursor is closed and the query handed back to
            // Room's pool, so this instance must not be called again.
            cursor.close();
            this.query.release();
        }
    }
}
