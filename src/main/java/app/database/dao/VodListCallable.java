/*
 * Maps each row of a prepared query to a Vod and returns the list in cursor order. It looks up 29
 * columns by name and reads numbers as long or int, text as nullable strings, and five integer
 * flags as booleans. The values are then passed positionally to the Vod constructor. The query is
 * released together with the cursor once the read ends.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VodListCallable implements Callable<List<Vod>> {
    /**
     * Unlike the other list callables, this one holds a VodDao, and only its database field is
     * used.
     */
    public final VodDao dao;
    public final RoomSQLiteQuery query;

    public VodListCallable(VodDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<Vod> call() {
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            // A missing column throws IllegalArgumentException before any row is read.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int streamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            // year, rating, rating5based and added are kept as text rather than parsed, so
            // non-numeric values pass through unchanged.
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5basedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            int addedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int containerExtensionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "containerExtension");
            int directSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int isAdultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            int tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbLogo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbBackdrop");
            int genreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lockColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // An empty result yields an empty list, not null.
            ArrayList<Vod> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The arguments pass releaseDate ahead of tmdbId, tmdbLogo, tmdbBackdrop and
                // genre, unlike the lookup order above. Because arguments are positional, this
                // order must track Vod's parameters, not the lookups. Each of the lock, archive
                // and hidden flags is followed by a literal null argument. A NULL in uid,
                // connectionId, num or the two count columns becomes 0, and any nonzero flag
                // becomes true.
                list.add(new Vod(cursor.getLong(uidColumn), cursor.getLong(connectionIdColumn), cursor.getLong(numColumn), cursor.getInt(channelCountPerGroupColumn), cursor.getInt(defaultCategoryIndexColumn), cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn), cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn), cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn), cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn), cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn), cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn), cursor.isNull(rating5basedColumn) ? null : cursor.getString(rating5basedColumn), cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn), cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn), cursor.isNull(containerExtensionColumn) ? null : cursor.getString(containerExtensionColumn), cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn), cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn), cursor.getInt(isAdultColumn) != 0, cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn), cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn), cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn), cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn), cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn), cursor.getInt(favouriteColumn) != 0, cursor.getInt(lockColumn) != 0, null, cursor.getInt(archiveColumn) != 0, null, cursor.getInt(hiddenColumn) != 0, null));
            }
            return list;
        } finally {
            // Runs on success and on any exception, so the cursor and query are released either
            // way.
            cursor.close();
            this.query.release();
        }
    }
}
