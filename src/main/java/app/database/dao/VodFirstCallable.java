/*
 * Runs a prepared Room query and maps only the first row of its result to a Vod, returning null
 * when the result is empty. Column positions are looked up by name first, then that row is read
 * with null checks on the text columns and a nonzero test on the flag columns. Three Vod
 * constructor slots get null rather than a cursor value. A finally block closes the cursor and
 * hands the query back to Room on every path.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodFirstCallable implements Callable<Vod> {
    public final VodDao dao;
    /**
     * call() releases this query at the end, so one instance runs once.
     */
    public final RoomSQLiteQuery statement;

    public VodFirstCallable(final VodDao dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Vod call() {
        // The cursor is used in place, not copied, and no cancellation signal is given.
        final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws when its column is missing, and the lookups run before the row
            // check, so a missing column throws even when the result is empty.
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
            // Stays null unless moveToFirst finds a row.
            Vod vod = null ;
            // Only the first row is read; any extra rows from the query are ignored.
            if (cursor.moveToFirst()) {
                // The five numeric columns here have no null check, so a SQL NULL in any of them
                // reads as 0.
                final long uid = cursor.getLong(uidIndex);
                final long connectionId = cursor.getLong(connectionIdIndex);
                final long num = cursor.getLong(numIndex);
                final int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                final int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Each text column goes through isNull first so that a SQL NULL stays a Java null;
                // the same pattern repeats for each String below.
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
                String streamType;
                if (cursor.isNull(streamTypeIndex)) {
                    streamType = null;
                }
                else {
                    streamType = cursor.getString(streamTypeIndex);
                }
                String streamId;
                if (cursor.isNull(streamIdIndex)) {
                    streamId = null;
                }
                else {
                    streamId = cursor.getString(streamIdIndex);
                }
                String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                }
                else {
                    name = cursor.getString(nameIndex);
                }
                String streamIcon;
                if (cursor.isNull(streamIconIndex)) {
                    streamIcon = null;
                }
                else {
                    streamIcon = cursor.getString(streamIconIndex);
                }
                String year;
                if (cursor.isNull(yearIndex)) {
                    year = null;
                }
                else {
                    // year, rating and rating5based are read as strings and passed on without
                    // parsing.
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
                String added;
                if (cursor.isNull(addedIndex)) {
                    added = null;
                }
                else {
                    added = cursor.getString(addedIndex);
                }
                String customSid;
                if (cursor.isNull(customSidIndex)) {
                    customSid = null;
                }
                else {
                    customSid = cursor.getString(customSidIndex);
                }
                String containerExtension;
                if (cursor.isNull(containerExtensionIndex)) {
                    containerExtension = null;
                }
                else {
                    containerExtension = cursor.getString(containerExtensionIndex);
                }
                String directSource;
                if (cursor.isNull(directSourceIndex)) {
                    directSource = null;
                }
                else {
                    directSource = cursor.getString(directSourceIndex);
                }
                String userAgent;
                if (cursor.isNull(userAgentIndex)) {
                    userAgent = null;
                }
                else {
                    userAgent = cursor.getString(userAgentIndex);
                }
                // isAdult sits among the text columns but is a flag: any nonzero integer reads as
                // true, and 0 reads as false.
                final boolean isAdult = cursor.getInt(isAdultIndex) != 0;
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
                // favourite, lock and hidden follow the same rule; for example, a stored 1 gives
                // true and 0 gives false.
                final boolean favourite = cursor.getInt(favouriteIndex) != 0;
                final boolean lock = cursor.getInt(lockIndex) != 0;
                final boolean hidden = cursor.getInt(hiddenIndex) != 0;
                // Unlike VodListCallable2, archive uses the direct nonzero test here; both forms
                // give the same value.
                final boolean archive = cursor.getInt(archiveIndex) != 0;
                // The arguments follow the Vod constructor, not the column order: releaseDate goes
                // right after isAdult, ahead of tmdbId, tmdbLogo, tmdbBackdrop and genre, though
                // it was read after all of them. Swapping two String arguments would still compile
                // and quietly store values in the wrong fields. The three nulls fill the slots
                // after lock, archive and hidden.
                vod = new Vod(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, releaseDate, tmdbId, tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, archive, null, hidden, null);
            }
            // Null here means the query returned no rows.
            return vod;
        }
        finally {
            // Close the cursor, then return the query to Room's pool; both run even when a lookup
            // or the constructor throws.
            cursor.close();
            this.statement.release();
        }
    }
}
