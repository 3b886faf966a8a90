/*
 * Runs a Room query on the LiveChannelDao's database and turns each result row into a LiveChannel,
 * returned in cursor order. Column positions are looked up by name once. A single pass then reads
 * every row: whole numbers as long or int, text columns as nullable strings, and integer flags as
 * booleans. The finally block closes the cursor and releases the query whether mapping succeeds or
 * throws, so the query object must not be used again after call() returns.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CompactLiveChannelListCallable implements Callable<List<LiveChannel>> {
    /**
     * Ownership passes to this callable: call() releases the query, so the caller must neither
     * release it nor run it again.
     */
    public final RoomSQLiteQuery query;
    public final LiveChannelDao database;

    public CompactLiveChannelListCallable(final LiveChannelDao liveChannelDao, final RoomSQLiteQuery query) {
        this.database = liveChannelDao;
        this.query = query;
    }

    @Override
    public List<LiveChannel> call() {
        // false turns off DBUtil's option to copy the cursor, and null supplies no cancellation
        // signal, so rows are read straight from the returned cursor.
        final Cursor cursor = DBUtil.query(database.__db, query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing, so the
            // query must select all 28 columns named here. Their order in the SELECT does not
            // matter, and extra columns are ignored.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int streamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int streamIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int epgChannelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int addedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int directSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int tvArchiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
            int tvArchiveIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
            int tvArchiveDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
            int isAdultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int channelArchiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
            int linkM3u8Column = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int linkTSColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lockColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");

            // Pre-sized to the row count; a query with no rows returns this empty list, never
            // null.
            ArrayList<LiveChannel> list = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits every row exactly
            // once, starting with the first.
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // isNull is checked before getString so that a SQL NULL reaches LiveChannel as
                // Java null; every nullable text column below uses the same test.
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
                // Flags are stored as integers: 0 maps to false and any other value, such as 1 or
                // 2, maps to true.
                boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                boolean channelArchive = cursor.getInt(channelArchiveColumn) != 0;
                String linkM3u8 = cursor.isNull(linkM3u8Column) ? null : cursor.getString(linkM3u8Column);
                String linkTS = cursor.isNull(linkTSColumn) ? null : cursor.getString(linkTSColumn);
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean locked = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // Arguments follow the constructor's order, not the column order: locked is 26th,
                // archive 28th and hidden 30th, and positions 27, 29 and 31 are always null, so
                // those fields are never filled from this query. Because neighbouring parameters
                // share types, swapping two flags still compiles, so check the order against the
                // constructor when editing it.
                LiveChannel liveChannel = new LiveChannel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, channelArchive, linkM3u8, linkTS, favourite, locked, null, archive, null, hidden, null);
                list.add(liveChannel);
            }
            return list;
        } finally {
            // Runs on normal return and on any exception, including a missing-column error, so the
            // cursor never outlives call().
            cursor.close();
            // Hands the RoomSQLiteQuery back to Room's shared pool; after this it must not be
            // bound or executed again.
            query.release();
        }
    }
}
