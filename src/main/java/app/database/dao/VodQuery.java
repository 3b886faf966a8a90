package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the query to a Vod; all twenty-nine named columns must be present.
 */
public final class VodQuery implements Callable {
    public final VodDaoImpl dao;
    public final androidx.room.F0_2 statement;

    public VodQuery(VodDaoImpl vodDaoImpl, androidx.room.F0_2 statement) {
        this.dao = vodDaoImpl;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Declared outside the loop but assigned on both branches for every row, so no value
        // carries over from the previous row.
        boolean archive;
        Cursor cursor = o3.b_2.f(this.dao.database, this.statement, false, null);
        try {
            // Columns are looked up by name, so their order in the select list does not matter.
            int uidColumn = o3.a_2.e(cursor, "uid");
            int connectionIdColumn = o3.a_2.e(cursor, "connectionId");
            int numColumn = o3.a_2.e(cursor, "num");
            int channelCountPerGroupColumn = o3.a_2.e(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = o3.a_2.e(cursor, "defaultCategoryIndex");
            int categoryIdColumn = o3.a_2.e(cursor, "categoryId");
            int categoryNameColumn = o3.a_2.e(cursor, "categoryName");
            int streamTypeColumn = o3.a_2.e(cursor, "streamType");
            int streamIdColumn = o3.a_2.e(cursor, "streamId");
            int nameColumn = o3.a_2.e(cursor, "name");
            int streamIconColumn = o3.a_2.e(cursor, "streamIcon");
            int yearColumn = o3.a_2.e(cursor, "year");
            int ratingColumn = o3.a_2.e(cursor, "rating");
            int rating5basedColumn = o3.a_2.e(cursor, "rating5based");
            int addedColumn = o3.a_2.e(cursor, "added");
            int customSidColumn = o3.a_2.e(cursor, "customSid");
            int containerExtensionColumn = o3.a_2.e(cursor, "containerExtension");
            int directSourceColumn = o3.a_2.e(cursor, "directSource");
            int userAgentColumn = o3.a_2.e(cursor, "userAgent");
            int isAdultColumn = o3.a_2.e(cursor, "isAdult");
            int tmdbIdColumn = o3.a_2.e(cursor, "tmdbId");
            int tmdbLogoColumn = o3.a_2.e(cursor, "tmdbLogo");
            int tmdbBackdropColumn = o3.a_2.e(cursor, "tmdbBackdrop");
            int genreColumn = o3.a_2.e(cursor, "genre");
            int releaseDateColumn = o3.a_2.e(cursor, "releaseDate");
            int favouriteColumn = o3.a_2.e(cursor, "favourite");
            int lockColumn = o3.a_2.e(cursor, "lock");
            int hiddenColumn = o3.a_2.e(cursor, "hidden");
            int archiveColumn = o3.a_2.e(cursor, "archive");
            // Capacity comes from the row count. No rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                // num is read as a long, while channelCountPerGroup and defaultCategoryIndex are
                // read as ints.
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Nullable text keeps SQL NULL as Java null.
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                // streamType stays a raw string here; unlike the category queries, no converter is
                // applied.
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
                // Flags read any nonzero integer as true.
                boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                String tmdbId = cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn);
                String tmdbLogo = cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn);
                String releaseDate = cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn);
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean lock = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                if (cursor.getInt(archiveColumn) != 0) {
                    archive = true;
                } else {
                    archive = false;
                }
                // Arguments are positional. releaseDate is passed before tmdbId, tmdbLogo,
                // tmdbBackdrop and genre, which differs from the lookup order. The slots after
                // lock, archive and hidden are always null because no column feeds them.
                // Reordering neighbouring arguments of the same type still compiles.
                Vod vod = new Vod(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, releaseDate, tmdbId, tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, archive, null, hidden, null);
                arrayList.add(vod);
            }
            return arrayList;
        } finally {
            // Runs in finally, so the cursor is closed and the statement released even if a row
            // throws.
            cursor.close();
            this.statement.release();
        }
    }
}
