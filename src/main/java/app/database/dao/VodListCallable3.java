package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o3.a_2;
import o3.b_2;

/**
 * Maps every row of the statement's result to a Vod and keeps the cursor's row order.
 */
public final class VodListCallable3 implements Callable {

    public final VodDaoImpl database;
    public final androidx.room.F0_2 statement;

    public VodListCallable3(VodDaoImpl database, androidx.room.F0_2 statement) {
        super();
        this.database = database;
        this.statement = statement;
    }

    @Override
    public Object call() {
        Vod item;
        Cursor cursor = b_2.f(database.database, statement, false, null);
        try {
            // Column indices are looked up by name once, before the loop, and every row is then
            // read by index. These names must match the query's result columns.
            int uid = a_2.e(cursor, "uid");
            int connectionId = a_2.e(cursor, "connectionId");
            int num = a_2.e(cursor, "num");
            int channelCountPerGroup = a_2.e(cursor, "channelCountPerGroup");
            int defaultCategoryIndex = a_2.e(cursor, "defaultCategoryIndex");
            int categoryId = a_2.e(cursor, "categoryId");
            int categoryName = a_2.e(cursor, "categoryName");
            int streamType = a_2.e(cursor, "streamType");
            int streamId = a_2.e(cursor, "streamId");
            int name = a_2.e(cursor, "name");
            int streamIcon = a_2.e(cursor, "streamIcon");
            int year = a_2.e(cursor, "year");
            int rating = a_2.e(cursor, "rating");
            int rating5based = a_2.e(cursor, "rating5based");
            int added = a_2.e(cursor, "added");
            int customSid = a_2.e(cursor, "customSid");
            int containerExtension = a_2.e(cursor, "containerExtension");
            int directSource = a_2.e(cursor, "directSource");
            int userAgent = a_2.e(cursor, "userAgent");
            int isAdult = a_2.e(cursor, "isAdult");
            int tmdbId = a_2.e(cursor, "tmdbId");
            int tmdbLogo = a_2.e(cursor, "tmdbLogo");
            int tmdbBackdrop = a_2.e(cursor, "tmdbBackdrop");
            int genre = a_2.e(cursor, "genre");
            int releaseDate = a_2.e(cursor, "releaseDate");
            int favourite = a_2.e(cursor, "favourite");
            int lock = a_2.e(cursor, "lock");
            int hidden = a_2.e(cursor, "hidden");
            int archive = a_2.e(cursor, "archive");
            // The capacity comes from the row count. An empty result returns an empty list, never
            // null.
            final ArrayList<Vod> arrayList = new ArrayList<Vod>(cursor.getCount());
            while (cursor.moveToNext()) {
                // These are declared at the top of the loop but assigned on every row, so no value
                // carries over from one row to the next.
                String tmdbIdStr;
                String streamTypeStr;
                String userAgentStr;
                String directSourceStr;
                String customSidStr;
                long uidVal = cursor.getLong(uid);
                long connectionIdVal = cursor.getLong(connectionId);
                long numVal = cursor.getLong(num);
                int channelCountPerGroupVal = cursor.getInt(channelCountPerGroup);
                int defaultCategoryIndexVal = cursor.getInt(defaultCategoryIndex);
                // A SQL NULL in a text column stays null and is never passed to getString.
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
                // Any nonzero integer in a flag column becomes true. Only 0 gives false.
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
                // The arguments follow the Vod constructor's order, not the read order.
                // releaseDate comes before tmdbId, and positions 28, 30 and 32 are always null. A
                // new column needs both an index lookup and a slot here.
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
            // This runs even when mapping throws, so the cursor is closed and the statement
            // released on every path.
            cursor.close();
            statement.release();
        }
    }
}
