package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o3.a_2;
import o3.b_2;

/**
 * Reads every row the given query returns into a list of Vod objects, one per row, in cursor
 * order.
 */
public final class VodLoadCallable implements Callable {

    public final androidx.room.F0_2 query;

    public final VodDaoImpl vodDaoImpl;

    public VodLoadCallable(VodDaoImpl vodDaoImpl, androidx.room.F0_2 query) {
        this.vodDaoImpl = vodDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList<Vod> list;
        // The cursor is opened before the try, so a failure here skips close() and release().
        Cursor cursor = b_2.f(this.vodDaoImpl.database, this.query, false, null);
        try {
            // Each column index is resolved once by name and reused for every row. Every listed
            // name must be present in the result.
            int uidColumn = a_2.e(cursor, "uid");
            int connectionIdColumn = a_2.e(cursor, "connectionId");
            int numColumn = a_2.e(cursor, "num");
            int channelCountPerGroupColumn = a_2.e(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = a_2.e(cursor, "defaultCategoryIndex");
            int categoryIdColumn = a_2.e(cursor, "categoryId");
            int categoryNameColumn = a_2.e(cursor, "categoryName");
            int streamTypeColumn = a_2.e(cursor, "streamType");
            int streamIdColumn = a_2.e(cursor, "streamId");
            int nameColumn = a_2.e(cursor, "name");
            int streamIconColumn = a_2.e(cursor, "streamIcon");
            int yearColumn = a_2.e(cursor, "year");
            int ratingColumn = a_2.e(cursor, "rating");
            int rating5basedColumn = a_2.e(cursor, "rating5based");
            int addedColumn = a_2.e(cursor, "added");
            int customSidColumn = a_2.e(cursor, "customSid");
            int containerExtensionColumn = a_2.e(cursor, "containerExtension");
            int directSourceColumn = a_2.e(cursor, "directSource");
            int userAgentColumn = a_2.e(cursor, "userAgent");
            int isAdultColumn = a_2.e(cursor, "isAdult");
            int tmdbIdColumn = a_2.e(cursor, "tmdbId");
            int tmdbLogoColumn = a_2.e(cursor, "tmdbLogo");
            int tmdbBackdropColumn = a_2.e(cursor, "tmdbBackdrop");
            int genreColumn = a_2.e(cursor, "genre");
            int releaseDateColumn = a_2.e(cursor, "releaseDate");
            int favouriteColumn = a_2.e(cursor, "favourite");
            int lockColumn = a_2.e(cursor, "lock");
            int hiddenColumn = a_2.e(cursor, "hidden");
            int archiveColumn = a_2.e(cursor, "archive");
            // Sized to the row count. An empty result yields an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Numeric columns are read without an isNull check. Text columns below keep SQL
                // NULL as null.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                String streamId = cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String streamIcon = cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn);
                String year = cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn);
                String rating = cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn);
                String rating5based = cursor.isNull(rating5basedColumn) ? null : cursor.getString(rating5basedColumn);
                String added = cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn);
                String customSid = cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn);
                String containerExtension = cursor.isNull(containerExtensionColumn) ? null : cursor.getString(containerExtensionColumn);
                String directSource = cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn);
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                // isAdult and the four flags below treat 0 as false and any other integer as true.
                boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                String tmdbId = cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn);
                String tmdbLogo = cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn);
                String releaseDate = cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn);
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean lock = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // Arguments follow the Vod constructor's order, not the read order: releaseDate
                // goes before tmdbId, and genre after tmdbBackdrop. The three nulls fill
                // parameters that no column supplies.
                list.add(new Vod(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, releaseDate, tmdbId, tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, archive, null, hidden, null));
            }
        } finally {
            // Runs on both exits. The cursor is closed before release() is called on the query.
            cursor.close();
            this.query.release();
        }
        return list;
    }
}
