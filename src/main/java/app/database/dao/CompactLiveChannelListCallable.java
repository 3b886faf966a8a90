package app.database.dao;

import android.database.Cursor;

import androidx.room.F0_2;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o3.a_2;
import o3.b_2;

/**
 * Builds one LiveChannel per result row from 28 named columns; the cursor and the query are
 * cleaned up in finally, whether mapping succeeds or throws.
 */
public final class CompactLiveChannelListCallable implements Callable<List<LiveChannel>> {
    public final F0_2 query;
    public final LiveChannelDao database;

    public CompactLiveChannelListCallable(final LiveChannelDao liveChannelDao, final F0_2 query) {
        this.database = liveChannelDao;
        this.query = query;
    }

    @Override
    public List<LiveChannel> call() {
        final Cursor cursor = b_2.f(database.database, query, false, null);
        try {
            // Column indexes are resolved once, before any row is read; every name must be present
            // in the query's result columns.
            int uidColumn = a_2.e(cursor, "uid");
            int connectionIdColumn = a_2.e(cursor, "connectionId");
            int numColumn = a_2.e(cursor, "num");
            int channelCountPerGroupColumn = a_2.e(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = a_2.e(cursor, "defaultCategoryIndex");
            int countryCodeColumn = a_2.e(cursor, "countryCode");
            int categoryIdColumn = a_2.e(cursor, "categoryId");
            int categoryNameColumn = a_2.e(cursor, "categoryName");
            int nameColumn = a_2.e(cursor, "name");
            int streamTypeColumn = a_2.e(cursor, "streamType");
            int streamIdColumn = a_2.e(cursor, "streamId");
            int streamIconColumn = a_2.e(cursor, "streamIcon");
            int epgChannelIdColumn = a_2.e(cursor, "epgChannelId");
            int userAgentColumn = a_2.e(cursor, "userAgent");
            int addedColumn = a_2.e(cursor, "added");
            int customSidColumn = a_2.e(cursor, "customSid");
            int directSourceColumn = a_2.e(cursor, "directSource");
            int tvArchiveColumn = a_2.e(cursor, "tvArchive");
            int tvArchiveIdColumn = a_2.e(cursor, "tvArchiveId");
            int tvArchiveDurationColumn = a_2.e(cursor, "tvArchiveDuration");
            int isAdultColumn = a_2.e(cursor, "isAdult");
            int channelArchiveColumn = a_2.e(cursor, "channelArchive");
            int linkM3u8Column = a_2.e(cursor, "linkM3u8");
            int linkTSColumn = a_2.e(cursor, "linkTS");
            int favouriteColumn = a_2.e(cursor, "favourite");
            int lockColumn = a_2.e(cursor, "lock");
            int hiddenColumn = a_2.e(cursor, "hidden");
            int archiveColumn = a_2.e(cursor, "archive");

            // Capacity comes from the row count; no rows yields an empty list rather than null.
            ArrayList<LiveChannel> list = new ArrayList<>(cursor.getCount());
            // The loop runs zero times on an empty result, since the cursor starts before the
            // first row.
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // isNull is tested before getString, so a SQL NULL maps to a Java null.
                String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                String streamId = cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn);
                String streamIcon = cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn);
                String epgChannelId = cursor.isNull(epgChannelIdColumn) ? null : cursor.getString(epgChannelIdColumn);
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                String added = cursor.isNull(addedColumn) ? null : cursor.getString(addedColumn);
                String customSid = cursor.isNull(customSidColumn) ? null : cursor.getString(customSidColumn);
                String directSource = cursor.isNull(directSourceColumn) ? null : cursor.getString(directSourceColumn);
                String tvArchive = cursor.isNull(tvArchiveColumn) ? null : cursor.getString(tvArchiveColumn);
                String tvArchiveId = cursor.isNull(tvArchiveIdColumn) ? null : cursor.getString(tvArchiveIdColumn);
                String tvArchiveDuration = cursor.isNull(tvArchiveDurationColumn) ? null : cursor.getString(tvArchiveDurationColumn);
                // Integer flags read true for any non-zero value, e.g. 1 or 2, and false only for
                // 0.
                boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                boolean channelArchive = cursor.getInt(channelArchiveColumn) != 0;
                String linkM3u8 = cursor.isNull(linkM3u8Column) ? null : cursor.getString(linkM3u8Column);
                String linkTS = cursor.isNull(linkTSColumn) ? null : cursor.getString(linkTSColumn);
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean locked = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // Arguments are positional and must follow the LiveChannel constructor order; the
                // null slots are fields this query does not read.
                LiveChannel liveChannel = new LiveChannel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, channelArchive, linkM3u8, linkTS, favourite, locked, null, archive, null, hidden, null);
                list.add(liveChannel);
            }
            return list;
        } finally {
            // The cursor is closed before the query is released.
            cursor.close();
            query.release();
        }
    }
}
