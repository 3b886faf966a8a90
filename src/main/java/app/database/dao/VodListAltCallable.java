/*
 * Runs a prepared Room query on the VodDao's database and maps every result row to a Vod,
 * collected into an ArrayList in cursor order. The column indices are fixed by name before the
 * loop. Each row then reads numbers directly, text through a null check and flags as nonzero
 * tests, and feeds them to the Vod constructor. The cursor and query are cleaned up in finally
 * whether or not mapping succeeds.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class VodListAltCallable implements Callable {

    /**
     * The DAO whose database field supplies the connection for the query.
     */
    public final VodDao database;
    /**
     * The prepared query with its arguments bound. It is released at the end of call(), so one
     * instance serves a single call.
     */
    public final RoomSQLiteQuery statement;

    public VodListAltCallable(VodDao database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Passing false reads the live cursor without an in-memory copy, and null supplies no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database.database, statement, false, null);
        try {
            // All 29 indices are looked up before any row is read. A result set missing one of
            // these column names makes getColumnIndexOrThrow throw at once, and no partial list is
            // built.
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

            // The list is presized with the cursor's row count. Zero rows give an empty list, not
            // null.
            final ArrayList<Vod> arrayList = new ArrayList<Vod>(cursor.getCount());
            while (cursor.moveToNext()) {
                Vod item;

                // The id, connection and num columns are read as long, and the two counters as
                // int, without an isNull check.
                long uidVal = cursor.getLong(uid);
                long connectionIdVal = cursor.getLong(connectionId);
                long numVal = cursor.getLong(num);
                int channelCountPerGroupVal = cursor.getInt(channelCountPerGroup);
                int defaultCategoryIndexVal = cursor.getInt(defaultCategoryIndex);

                // A text column that holds SQL NULL is passed on as Java null, because isNull is
                // checked before getString.
                String categoryIdStr = cursor.isNull(categoryId) ? null : cursor.getString(categoryId);
                String categoryNameStr = cursor.isNull(categoryName) ? null : cursor.getString(categoryName);
                String streamTypeStr = cursor.isNull(streamType) ? null : cursor.getString(streamType);
                String streamIdStr = cursor.isNull(streamId) ? null : cursor.getString(streamId);
                String nameStr = cursor.isNull(name) ? null : cursor.getString(name);
                String streamIconStr = cursor.isNull(streamIcon) ? null : cursor.getString(streamIcon);
                String yearStr = cursor.isNull(year) ? null : cursor.getString(year);
                String ratingStr = cursor.isNull(rating) ? null : cursor.getString(rating);
                String rating5basedStr = cursor.isNull(rating5based) ? null : cursor.getString(rating5based);
                String addedStr = cursor.isNull(added) ? null : cursor.getString(added);
                String customSidStr = cursor.isNull(customSid) ? null : cursor.getString(customSid);
                String containerExtensionStr = cursor.isNull(containerExtension) ? null : cursor.getString(containerExtension);
                String directSourceStr = cursor.isNull(directSource) ? null : cursor.getString(directSource);
                String userAgentStr = cursor.isNull(userAgent) ? null : cursor.getString(userAgent);
                // isAdult and the four later flags treat any nonzero integer as true. For example,
                // a stored 3 reads as true and 0 as false.
                boolean isAdultBool = cursor.getInt(isAdult) != 0;
                String tmdbIdStr = cursor.isNull(tmdbId) ? null : cursor.getString(tmdbId);

                String tmdbLogoStr = cursor.isNull(tmdbLogo) ? null : cursor.getString(tmdbLogo);
                String tmdbBackdropStr = cursor.isNull(tmdbBackdrop) ? null : cursor.getString(tmdbBackdrop);
                String genreStr = cursor.isNull(genre) ? null : cursor.getString(genre);
                // releaseDate is read last among the text columns, but it is passed to the
                // constructor ahead of tmdbId.
                String releaseDateStr = cursor.isNull(releaseDate) ? null : cursor.getString(releaseDate);

                boolean favouriteBool = cursor.getInt(favourite) != 0;
                boolean lockBool = cursor.getInt(lock) != 0;
                boolean hiddenBool = cursor.getInt(hidden) != 0;
                boolean archiveBool = cursor.getInt(archive) != 0;

                // The argument order is the Vod constructor's, not the index order. releaseDate
                // sits 21st, right after isAdult, and the 28th, 30th and 32nd slots receive null
                // rather than a column value. hidden comes after archive and a null. Any
                // reordering here would compile and would silently fill the wrong fields.
                item = new Vod(
                        uidVal,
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
                // Each iteration builds a new Vod, so every list entry is a separate object.
                arrayList.add(item);
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query sit in finally, so a throw from a lookup
            // or the constructor still frees both. The query must not be reused once this has run.
            cursor.close();
            statement.release();
        }
    }
}
