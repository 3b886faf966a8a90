package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import o3.a_2;
import o3.b_2;

/**
 * Maps every row of the statement's result to a LiveChannel and keeps the cursor's row order.
 */
public final class LiveChannelListCallable implements Callable {

    public final LiveChannelDaoImpl database;
    public final androidx.room.F0_2 statement;

    public LiveChannelListCallable(LiveChannelDaoImpl database, androidx.room.F0_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = b_2.f(database.database, statement, false, null);
        try {
            // Indices are resolved once by column name, before any row is read. A renamed column
            // in the query must be renamed here too.
            int uid = a_2.e(cursor, "uid");
            int connectionId = a_2.e(cursor, "connectionId");
            int num = a_2.e(cursor, "num");
            int channelCountPerGroup = a_2.e(cursor, "channelCountPerGroup");
            int defaultCategoryIndex = a_2.e(cursor, "defaultCategoryIndex");
            int countryCode = a_2.e(cursor, "countryCode");
            int categoryId = a_2.e(cursor, "categoryId");
            int categoryName = a_2.e(cursor, "categoryName");
            int name = a_2.e(cursor, "name");
            int streamType = a_2.e(cursor, "streamType");
            int streamId = a_2.e(cursor, "streamId");
            int streamIcon = a_2.e(cursor, "streamIcon");
            int epgChannelId = a_2.e(cursor, "epgChannelId");
            int userAgent = a_2.e(cursor, "userAgent");
            int added = a_2.e(cursor, "added");
            int customSid = a_2.e(cursor, "customSid");
            int directSource = a_2.e(cursor, "directSource");
            int tvArchive = a_2.e(cursor, "tvArchive");
            int tvArchiveId = a_2.e(cursor, "tvArchiveId");
            int tvArchiveDuration = a_2.e(cursor, "tvArchiveDuration");
            int isAdult = a_2.e(cursor, "isAdult");
            int channelArchive = a_2.e(cursor, "channelArchive");
            int linkM3u8 = a_2.e(cursor, "linkM3u8");
            int linkTS = a_2.e(cursor, "linkTS");
            int favourite = a_2.e(cursor, "favourite");
            int lock = a_2.e(cursor, "lock");
            int hidden = a_2.e(cursor, "hidden");
            int archive = a_2.e(cursor, "archive");

            // The list is sized to the row count. With no rows the method returns an empty list
            // rather than null.
            final ArrayList<LiveChannel> arrayList = new ArrayList<LiveChannel>(cursor.getCount());
            LiveChannel item;
            while (cursor.moveToNext()) {
                long uidVal = cursor.getLong(uid);
                long connectionIdVal = cursor.getLong(connectionId);
                long numVal = cursor.getLong(num);
                int channelCountPerGroupVal = cursor.getInt(channelCountPerGroup);
                int defaultCategoryIndexVal = cursor.getInt(defaultCategoryIndex);

                // A NULL text column yields null. getString is only called on non-NULL values.
                String countryCodeStr = cursor.isNull(countryCode) ? null : cursor.getString(countryCode);
                String categoryIdStr = cursor.isNull(categoryId) ? null : cursor.getString(categoryId);
                String categoryNameStr = cursor.isNull(categoryName) ? null : cursor.getString(categoryName);
                String nameStr = cursor.isNull(name) ? null : cursor.getString(name);
                String streamTypeStr = cursor.isNull(streamType) ? null : cursor.getString(streamType);
                String streamIdStr = cursor.isNull(streamId) ? null : cursor.getString(streamId);
                String streamIconStr = cursor.isNull(streamIcon) ? null : cursor.getString(streamIcon);
                String epgChannelIdStr = cursor.isNull(epgChannelId) ? null : cursor.getString(epgChannelId);
                String userAgentStr = cursor.isNull(userAgent) ? null : cursor.getString(userAgent);
                String addedStr = cursor.isNull(added) ? null : cursor.getString(added);
                String customSidStr = cursor.isNull(customSid) ? null : cursor.getString(customSid);
                String directSourceStr = cursor.isNull(directSource) ? null : cursor.getString(directSource);
                // tvArchive, tvArchiveId and tvArchiveDuration are kept as text, while
                // channelArchive is read as a flag.
                String tvArchiveStr = cursor.isNull(tvArchive) ? null : cursor.getString(tvArchive);
                String tvArchiveIdStr = cursor.isNull(tvArchiveId) ? null : cursor.getString(tvArchiveId);
                String tvArchiveDurationStr = cursor.isNull(tvArchiveDuration) ? null : cursor.getString(tvArchiveDuration);

                // A flag is true for any nonzero integer and false only for 0.
                boolean isAdultBool = cursor.getInt(isAdult) != 0;
                boolean channelArchiveBool = cursor.getInt(channelArchive) != 0;

                String linkM3u8Str = cursor.isNull(linkM3u8) ? null : cursor.getString(linkM3u8);
                String linkTSStr = cursor.isNull(linkTS) ? null : cursor.getString(linkTS);

                boolean favouriteBool = cursor.getInt(favourite) != 0;
                boolean lockBool = cursor.getInt(lock) != 0;
                boolean hiddenBool = cursor.getInt(hidden) != 0;
                boolean archiveBool = cursor.getInt(archive) != 0;

                // The order must match the LiveChannel constructor's 31 parameters. Positions 27,
                // 29 and 31 are always null, and hidden sits between two of them, after archive.
                item = new LiveChannel(
                        uidVal,
                        connectionIdVal,
                        numVal,
                        channelCountPerGroupVal,
                        defaultCategoryIndexVal,
                        countryCodeStr,
                        categoryIdStr,
                        categoryNameStr,
                        nameStr,
                        streamTypeStr,
                        streamIdStr,
                        streamIconStr,
                        epgChannelIdStr,
                        userAgentStr,
                        addedStr,
                        customSidStr,
                        directSourceStr,
                        tvArchiveStr,
                        tvArchiveIdStr,
                        tvArchiveDurationStr,
                        isAdultBool,
                        channelArchiveBool,
                        linkM3u8Str,
                        linkTSStr,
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
            // The cursor is closed and the statement released whether the mapping finishes or
            // throws.
            cursor.close();
            statement.release();
        }
    }
}
