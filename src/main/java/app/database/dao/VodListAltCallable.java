package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o3.a_2;
import o3.b_2;

/**
 * This uses the same column set and Vod argument order as VodListCallable3, so a change to the Vod
 * constructor has to be made in both.
 */
public final class VodListAltCallable implements Callable {

    public final VodDaoImpl database;
    public final androidx.room.F0_2 statement;

    public VodListAltCallable(VodDaoImpl database, androidx.room.F0_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = b_2.f(database.database, statement, false, null);
        try {
            // Each index is looked up once by name. The names must match the result columns of the
            // query held in statement.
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

            // The capacity comes from getCount(). A result with no rows returns an empty list, not
            // null.
            final ArrayList<Vod> arrayList = new ArrayList<Vod>(cursor.getCount());
            while (cursor.moveToNext()) {
                Vod item;

                long uidVal = cursor.getLong(uid);
                long connectionIdVal = cursor.getLong(connectionId);
                long numVal = cursor.getLong(num);
                int channelCountPerGroupVal = cursor.getInt(channelCountPerGroup);
                int defaultCategoryIndexVal = cursor.getInt(defaultCategoryIndex);

                // NULL text stays null instead of being read through getString.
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
                // Every nonzero value in a flag column is read as true.
                boolean isAdultBool = cursor.getInt(isAdult) != 0;
                String tmdbIdStr = cursor.isNull(tmdbId) ? null : cursor.getString(tmdbId);

                String tmdbLogoStr = cursor.isNull(tmdbLogo) ? null : cursor.getString(tmdbLogo);
                String tmdbBackdropStr = cursor.isNull(tmdbBackdrop) ? null : cursor.getString(tmdbBackdrop);
                String genreStr = cursor.isNull(genre) ? null : cursor.getString(genre);
                String releaseDateStr = cursor.isNull(releaseDate) ? null : cursor.getString(releaseDate);

                boolean favouriteBool = cursor.getInt(favourite) != 0;
                boolean lockBool = cursor.getInt(lock) != 0;
                boolean hiddenBool = cursor.getInt(hidden) != 0;
                boolean archiveBool = cursor.getInt(archive) != 0;

                // Argument order follows the Vod constructor: releaseDate comes before tmdbId, and
                // slots 28, 30 and 32 always receive null.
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
                arrayList.add(item);
            }
            return arrayList;
        } finally {
            // This runs on success and on exception alike, closing the cursor and releasing the
            // statement.
            cursor.close();
            statement.release();
        }
    }
}
