/*
 * Maps the rows of a prepared Room query on the VodDao's database into an ArrayList of Vod in
 * cursor order. Column indices are resolved by name once, and each row's numbers, null-checked
 * text and integer flags are passed to the Vod constructor. The cursor is closed and the query
 * released in finally, so the query serves one call only.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodListCallable3 implements Callable {

    /**
     * The DAO whose database field the query runs on.
     */
    public final VodDao database;
    /**
     * The query with its arguments already bound. call() releases it back to Room when it
     * finishes.
     */
    public final RoomSQLiteQuery statement;

    public VodListCallable3(VodDao database, RoomSQLiteQuery statement) {
        super();
        this.database = database;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // item is declared once, but a new Vod is assigned to it on every row, so no list entry is
        // shared.
        Vod item;
        // With false, DBUtil hands back the live cursor without copying it, and null means no
        // cancellation signal is attached.
        Cursor cursor = DBUtil.query(database.database, statement, false, null);
        try {
            // Resolving the indices before the loop means a missing column name throws from
            // getColumnIndexOrThrow before any row is mapped. finally still closes the cursor.
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int streamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int year = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int rating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5based = CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            int added = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSid = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int containerExtension = CursorUtil.getColumnIndexOrThrow(cursor, "containerExtension");
            int directSource = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int userAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int isAdult = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int tmdbId = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            int tmdbLogo = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbLogo");
            int tmdbBackdrop = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbBackdrop");
            int genre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDate = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lock = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // The initial capacity is the row count. An empty result returns an empty, non-null
            // list.
            final ArrayList<Vod> arrayList = new ArrayList<Vod>(cursor.getCount());
            while (cursor.moveToNext()) {
                // These five locals are declared at the top of the loop body and assigned on every
                // row before use, so no value carries over from the previous row.
                String tmdbIdStr;
                String streamTypeStr;
                String userAgentStr;
                String directSourceStr;
                String customSidStr;
                // The ids and num are read as long, and the two counters as int, with no null
                // test.
                long uidVal = cursor.getLong(uid);
                long connectionIdVal = cursor.getLong(connectionId);
                long numVal = cursor.getLong(num);
                int channelCountPerGroupVal = cursor.getInt(channelCountPerGroup);
                int defaultCategoryIndexVal = cursor.getInt(defaultCategoryIndex);
                // For each text column, isNull is tested first, so SQL NULL arrives in the model
                // as Java null.
                String categoryIdStr = cursor.isNull(categoryId) ? null : cursor.getString(categoryId);
                String categoryNameStr = cursor.isNull(categoryName) ? null : cursor.getString(categoryName);
                streamTypeStr = cursor.isNull(streamType) ? null : cursor.getString(streamType);
                String streamIdStr = cursor.isNull(streamId) ? null : cursor.getString(streamId);
                String nameStr = cursor.isNull(name) ? null : cursor.getString(name);
                String streamIconStr = cursor.isNull(streamIcon) ? null : cursor.getString(streamIcon);
                String yearStr = cursor.isNull(year) ? null : cursor.getString(year);
                String ratingStr = cursor.isNull(rating) ? null : cursor.getString(rating);
                String rating5basedStr = cursor.isNull(rating5based) ? null : cursor.getString(rating5based);
                String addedStr = cursor.isNull(added) ? null : cursor.getString(added);
                customSidStr = cursor.isNull(customSid) ? null : cursor.getString(customSid);
                String containerExtensionStr = cursor.isNull(containerExtension) ? null : cursor.getString(containerExtension);
                directSourceStr = cursor.isNull(directSource) ? null : cursor.getString(directSource);
                userAgentStr = cursor.isNull(userAgent) ? null : cursor.getString(userAgent);
                // A flag is true for any nonzero stored integer. For example, 1 or 7 gives true,
                // and only 0 gives false.
                boolean isAdultBool = cursor.getInt(isAdult) != 0;
                tmdbIdStr = cursor.isNull(tmdbId) ? null : cursor.getString(tmdbId);
                String tmdbLogoStr = cursor.isNull(tmdbLogo) ? null : cursor.getString(tmdbLogo);
                String tmdbBackdropStr = cursor.isNull(tmdbBackdrop) ? null : cursor.getString(tmdbBackdrop);
                String genreStr = cursor.isNull(genre) ? null : cursor.getString(genre);
                String releaseDateStr = cursor.isNull(releaseDate) ? null : cursor.getString(releaseDate);
                boolean favouriteBool = cursor.getInt(favourite) != 0;
                boolean lockBool = cursor.getInt(lock) != 0;
                boolean hiddenBool = cursor.getInt(hidden) != 0;
                boolean archiveBool = cursor.getInt(archive) != 0;
                // The arguments follow the Vod constructor, not the index order. releaseDate is
                // passed 21st, right after isAdult and before tmdbId, even though it is read last.
                // The 28th, 30th and 32nd slots get null, and hidden follows archive and a null.
                // Two arguments of the same type swapped here would still compile but would land
                // in the wrong fields.
                item = new Vod(uidVal,
                            connectionIdVal,
                            numVal,
                            channelCountPerGroupVal,
                            defaultCategoryIndexVal,
                            categoryIdStr,
                            categoryNameStr,
                            streamTypeStr,
                            streamIdStr,
                            nameStr,
                            streamIconStr,
                            yearStr,
                            ratingStr,
                            rating5basedStr,
                            addedStr,
                            customSidStr,
                            containerExtensionStr,
                            directSourceStr,
                            userAgentStr,
                            isAdultBool,
                            releaseDateStr,
                            tmdbIdStr,
                            tmdbLogoStr,
                            tmdbBackdropStr,
                            genreStr,
                            favouriteBool,
                            lockBool,
                            null,
                            archiveBool,
                            null,
                            hiddenBool,
                            null
                    );
                arrayList.add(item);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released on every path, including a throw during
            // mapping. Reading the query after this point is not allowed.
            cursor.close();
            statement.release();
        }
    }
}
