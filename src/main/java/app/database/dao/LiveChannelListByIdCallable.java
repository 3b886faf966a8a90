/*
 * Executes a Room query supplied by the caller on the LiveChannelDao's database and builds one
 * LiveChannel per result row, in cursor order. Column indexes are resolved by name before the
 * loop. Each row is then read field by field: nullable text columns are checked for NULL, integer
 * flags become booleans, and the values are passed by position to the LiveChannel constructor.
 * Whatever happens during mapping, finally closes the cursor and releases the query, so an
 * instance should be called only once.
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

/**
 * Row mapping here matches CompactLiveChannelListCallable and LiveChannelListCallable2 line for
 * line, so a change to the LiveChannel constructor needs the same edit in all three.
 */
public final class LiveChannelListByIdCallable implements Callable<List<LiveChannel>> {
    /**
     * Released back to Room's pool at the end of call(). Whoever builds this callable hands over
     * ownership and must not release the query too.
     */
    public final RoomSQLiteQuery query;
    public final LiveChannelDao database;

    public LiveChannelListByIdCallable(final LiveChannelDao liveChannelDao, final RoomSQLiteQuery query) {
        this.database = liveChannelDao;
        this.query = query;
    }

    @Override
    public List<LiveChannel> call() {
        // The third argument false tells DBUtil not to copy the cursor, and null passes no
        // cancellation signal, so the loop reads the cursor directly.
        final Cursor cursor = DBUtil.query(database.__db, query, false, null);
        try {
            // Every column is looked up by name once so the loop can use plain indexes. If the
            // result lacks any of these 28 names, getColumnIndexOrThrow throws
            // IllegalArgumentException before any row is read, and finally still closes the
            // cursor. Column order in the SQL and any extra selected columns do not matter.
            final int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            final int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            final int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            final int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            final int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            final int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            final int streamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            final int streamIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            final int epgChannelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
            final int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            final int addedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int customSidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            final int directSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            final int tvArchiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
            final int tvArchiveIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
            final int tvArchiveDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
            final int isAdultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            final int channelArchiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
            final int linkM3u8Column = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int linkTSColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            final int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            // The lock column's value becomes the locked argument further down.
            final int lockColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            final int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            final int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Pre-sized to the row count; a query with no rows returns this empty list rather than
            // null.
            final ArrayList list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Declared inside the loop so it starts false for each row. Only a non-zero
                // archive column flips it, which gives the same result as the != 0 test used for
                // the other flags.
                boolean archive = false;
                // The long and int columns are read with no NULL check, unlike the text columns
                // below.
                final long uid = cursor.getLong(uidColumn);
                final long connectionId = cursor.getLong(connectionIdColumn);
                final long num = cursor.getLong(numColumn);
                final int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                final int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Left unassigned here and set by whichever branch runs, so a SQL NULL reaches
                // LiveChannel as Java null and any other value arrives as its text. The same
                // if/else shape repeats for each nullable text column that follows.
                String countryCode;
                if (cursor.isNull(countryCodeColumn)) {
                    countryCode = null;
                } else {
                    countryCode = cursor.getString(countryCodeColumn);
                }
                String categoryId;
                if (cursor.isNull(categoryIdColumn)) {
                    categoryId = null;
                } else {
                    categoryId = cursor.getString(categoryIdColumn);
                }
                String categoryName;
                if (cursor.isNull(categoryNameColumn)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameColumn);
                }
                String name;
                if (cursor.isNull(nameColumn)) {
                    name = null;
                } else {
                    name = cursor.getString(nameColumn);
                }
                String streamType;
                if (cursor.isNull(streamTypeColumn)) {
                    streamType = null;
                } else {
                    streamType = cursor.getString(streamTypeColumn);
                }
                String streamId;
                if (cursor.isNull(streamIdColumn)) {
                    streamId = null;
                } else {
                    streamId = cursor.getString(streamIdColumn);
                }
                String streamIcon;
                if (cursor.isNull(streamIconColumn)) {
                    streamIcon = null;
                } else {
                    streamIcon = cursor.getString(streamIconColumn);
                }
                String epgChannelId;
                if (cursor.isNull(epgChannelIdColumn)) {
                    epgChannelId = null;
                } else {
                    epgChannelId = cursor.getString(epgChannelIdColumn);
                }
                String userAgent;
                if (cursor.isNull(userAgentColumn)) {
                    userAgent = null;
                } else {
                    userAgent = cursor.getString(userAgentColumn);
                }
                String added;
                if (cursor.isNull(addedColumn)) {
                    added = null;
                } else {
                    added = cursor.getString(addedColumn);
                }
                String customSid;
                if (cursor.isNull(customSidColumn)) {
                    customSid = null;
                } else {
                    customSid = cursor.getString(customSidColumn);
                }
                String directSource;
                if (cursor.isNull(directSourceColumn)) {
                    directSource = null;
                } else {
                    directSource = cursor.getString(directSourceColumn);
                }
                // tvArchive, tvArchiveId and tvArchiveDuration are all read as strings, so the
                // stored text is passed on without being parsed into numbers or flags.
                String tvArchive;
                if (cursor.isNull(tvArchiveColumn)) {
                    tvArchive = null;
                } else {
                    tvArchive = cursor.getString(tvArchiveColumn);
                }
                String tvArchiveId;
                if (cursor.isNull(tvArchiveIdColumn)) {
                    tvArchiveId = null;
                } else {
                    tvArchiveId = cursor.getString(tvArchiveIdColumn);
                }
                String tvArchiveDuration;
                if (cursor.isNull(tvArchiveDurationColumn)) {
                    tvArchiveDuration = null;
                } else {
                    tvArchiveDuration = cursor.getString(tvArchiveDurationColumn);
                }
                // isAdult and channelArchive are integer flags: 0 gives false, and any other
                // value, for example 1 or -1, gives true.
                final boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                final boolean channelArchive = cursor.getInt(channelArchiveColumn) != 0;
                String linkM3u8;
                if (cursor.isNull(linkM3u8Column)) {
                    linkM3u8 = null;
                } else {
                    linkM3u8 = cursor.getString(linkM3u8Column);
                }
                String linkTS;
                if (cursor.isNull(linkTSColumn)) {
                    linkTS = null;
                } else {
                    linkTS = cursor.getString(linkTSColumn);
                }
                final boolean favourite = cursor.getInt(favouriteColumn) != 0;
                final boolean locked = cursor.getInt(lockColumn) != 0;
                final boolean hidden = cursor.getInt(hiddenColumn) != 0;
                if (cursor.getInt(archiveColumn) != 0) {
                    archive = true;
                }
                // Arguments must follow the constructor's parameter order. locked is 26th, archive
                // 28th and hidden 30th, with null at 27, 29 and 31, so those three fields never
                // come from this query. Neighbouring parameters share types, so swapping two of
                // them still compiles but fills the wrong fields; compare with the constructor
                // when editing.
                final LiveChannel liveChannel = new LiveChannel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, channelArchive, linkM3u8, linkTS, favourite, locked, null, archive, null, hidden, null);
                list.add(liveChannel);
            }
            // Rows appear in cursor order; any ordering comes from the query itself.
            return list;
        } finally {
            // Runs on normal return and on any exception from the lookups, reads or constructor,
            // so the cursor is never left open after call().
            cursor.close();
            // After release the query belongs to Room's pool again and must not be run or bound
            // through this object.
            query.release();
        }
    }
}
