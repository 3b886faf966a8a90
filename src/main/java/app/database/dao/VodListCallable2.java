package app.database.dao;

import android.database.Cursor;

import androidx.room.F0_2;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o3.a_2;
import o3.b_2;

/**
 * Reads every row of the query result into a list of Vod. call() releases the statement on every
 * exit, including when reading a row throws.
 */
public final class VodListCallable2 implements Callable<List<Vod>> {
    public final VodDaoImpl dao;
    public final F0_2 statement;

    public VodListCallable2(final VodDaoImpl dao, final F0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<Vod> call() {
        // The try block starts right after the cursor is obtained, so the cursor is closed even if
        // a column lookup below throws.
        final Cursor cursor = b_2.f(this.dao.database, this.statement, false, null);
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
            // The row count only sizes the list up front. An empty result gives an empty list,
            // never null.
            final ArrayList<Vod> list = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext reads every row, including
            // the first, and the loop stops after the last.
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
                // Integer flags count any non-zero value as true, so 2 or -1 become true just as 1
                // does.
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
                final boolean favourite = cursor.getInt(favouriteIndex) != 0;
                final boolean lock = cursor.getInt(lockIndex) != 0;
                final boolean hidden = cursor.getInt(hiddenIndex) != 0;
                // archive follows the same rule written the other way round: only 0 gives false.
                boolean archive = true;
                if (cursor.getInt(archiveIndex) == 0) {
                    archive = false;
                }
                // Argument order follows the Vod constructor, not the read order: releaseDate is
                // passed before tmdbId, although it is read after genre. The four nulls fill
                // constructor slots that have no column in this query.
                list.add(new Vod(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, releaseDate, tmdbId, tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, archive, null, hidden, null));
            }
            return list;
        }
        finally {
            // The cursor is closed before the statement is released. Both steps run on every exit,
            // and any exception from reading still reaches the caller.
            cursor.close();
            this.statement.release();
        }
    }
}
