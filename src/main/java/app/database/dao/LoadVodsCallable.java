package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.F0_2;
import o3.a_2;
import o3.b_2;

/**
 * Runs the given query against the dao's database and maps every resulting row to a Vod, returning
 * them as a list in cursor order. The query object is released when call finishes.
 */
public final class LoadVodsCallable implements Callable {
    public final F0_2 query;

    public final VodDaoImpl dao;

    public LoadVodsCallable(final VodDaoImpl dao, final F0_2 query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns an empty list when the query yields no rows. The cursor is closed and the query
     * released in the finally block, so an exception while reading a row still closes the cursor,
     * and no partial list is returned.
     */
    @Override
    public final Object call() {
        final Cursor cursor = b_2.f(this.dao.database, this.query, false, null);
        try {
            // Column positions are looked up once, before the loop, and reused for every row. Each
            // name must match a column of the query's result.
            final int uidIndex = a_2.e(cursor, "uid");
            final int connectionIdIndex = a_2.e(cursor, "connectionId");
            final int numIndex = a_2.e(cursor, "num");
            final int channelCountPerGroupIndex = a_2.e(cursor, "channelCountPerGroup");
            final int defaultCategoryIndexIndex = a_2.e(cursor, "defaultCategoryIndex");
            final int categoryIdIndex = a_2.e(cursor, "categoryId");
            final int categoryNameIndex = a_2.e(cursor, "categoryName");
            final int streamTypeIndex = a_2.e(cursor, "streamType");
            final int streamIdIndex = a_2.e(cursor, "streamId");
            final int nameIndex = a_2.e(cursor, "name");
            final int streamIconIndex = a_2.e(cursor, "streamIcon");
            final int yearIndex = a_2.e(cursor, "year");
            final int ratingIndex = a_2.e(cursor, "rating");
            final int rating5basedIndex = a_2.e(cursor, "rating5based");
            final int addedIndex = a_2.e(cursor, "added");
            final int customSidIndex = a_2.e(cursor, "customSid");
            final int containerExtensionIndex = a_2.e(cursor, "containerExtension");
            final int directSourceIndex = a_2.e(cursor, "directSource");
            final int userAgentIndex = a_2.e(cursor, "userAgent");
            final int isAdultIndex = a_2.e(cursor, "isAdult");
            final int tmdbIdIndex = a_2.e(cursor, "tmdbId");
            final int tmdbLogoIndex = a_2.e(cursor, "tmdbLogo");
            final int tmdbBackdropIndex = a_2.e(cursor, "tmdbBackdrop");
            final int genreIndex = a_2.e(cursor, "genre");
            final int releaseDateIndex = a_2.e(cursor, "releaseDate");
            final int favouriteIndex = a_2.e(cursor, "favourite");
            final int lockIndex = a_2.e(cursor, "lock");
            final int hiddenIndex = a_2.e(cursor, "hidden");
            final int archiveIndex = a_2.e(cursor, "archive");
            // Presized to the row count so the list does not grow while rows are added.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns are checked with isNull first, so a SQL NULL becomes a Java null
                // instead of going through getString.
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
                // Integer flags: any nonzero value counts as true, zero as false.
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
                final boolean favourite = cursor.getInt(favouriteIndex) != 0;
                final boolean lock = cursor.getInt(lockIndex) != 0;
                final boolean hidden = cursor.getInt(hiddenIndex) != 0;
                // Arguments are positional and follow the Vod constructor, not the column order.
                // releaseDate comes before tmdbId, tmdbLogo, tmdbBackdrop and genre, and archive
                // sits between two null slots. The three null slots have no column in this result.
                // The numeric columns are read inline here without a NULL check.
                list.add(new Vod(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.getLong(numIndex), cursor.getInt(channelCountPerGroupIndex), cursor.getInt(defaultCategoryIndexIndex), categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, releaseDate, tmdbId, tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, cursor.getInt(archiveIndex) != 0, null, hidden, null));
            }
            return list;
        }
        finally {
            cursor.close();
            this.query.release();
        }
    }
}
