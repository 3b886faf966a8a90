/*
 * Runs a Room query on the live channel DAO's database and maps every result row to a LiveChannel,
 * returning them as an ArrayList in cursor order. call looks up the 28 column indexes by name and
 * walks the cursor with moveToNext. Nullable text columns become null or a string, and integer
 * flag columns become booleans. The cursor is always closed and the query released. An empty
 * result gives an empty list, never null.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LiveChannelListQuery2 implements Callable {
    /**
     * DAO whose __db field is the database the query runs against.
     */
    public final LiveChannelDao database;
    /**
     * Bound query held from construction and released after the one call.
     */
    public final RoomSQLiteQuery query;

    public LiveChannelListQuery2(LiveChannelDao liveChannelDao, RoomSQLiteQuery query) {
        this.database = liveChannelDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Per-row values are declared once outside the loop and overwritten on every pass, so each
        // must be assigned before the constructor call in that same pass.
        boolean isAdult;
        boolean channelArchive;
        boolean favourite;
        String countryCode;
        String categoryId;
        String categoryName;
        String name;
        String streamType;
        String streamId;
        String streamIcon;
        String epgChannelId;
        String userAgent;
        String added;
        String customSid;
        String directSource;
        String tvArchive;
        String tvArchiveId;
        String tvArchiveDuration;
        String linkM3u8;
        String linkTS;
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // Indexes are looked up before the loop so that each name is resolved once, not per
            // row; a missing column throws IllegalArgumentException before any LiveChannel is
            // built.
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
            // getCount sizes the list up front; for a result of 500 rows the list never has to
            // grow while it fills.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances and tests; the
            // loop ends when it returns false after the last row.
            while (cursor.moveToNext()) {
                // Numeric columns are read without null checks: uid, connectionId and num as long,
                // and the two counts as int.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Text columns are checked with isNull first so that SQL NULL maps to Java null.
                if (cursor.isNull(countryCodeColumn)) {
                    countryCode = null;
                } else {
                    countryCode = cursor.getString(countryCodeColumn);
                }
                if (cursor.isNull(categoryIdColumn)) {
                    categoryId = null;
                } else {
                    categoryId = cursor.getString(categoryIdColumn);
                }
                if (cursor.isNull(categoryNameColumn)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameColumn);
                }
                if (cursor.isNull(nameColumn)) {
                    name = null;
                } else {
                    name = cursor.getString(nameColumn);
                }
                if (cursor.isNull(streamTypeColumn)) {
                    streamType = null;
                } else {
                    streamType = cursor.getString(streamTypeColumn);
                }
                if (cursor.isNull(streamIdColumn)) {
                    streamId = null;
                } else {
                    streamId = cursor.getString(streamIdColumn);
                }
                if (cursor.isNull(streamIconColumn)) {
                    streamIcon = null;
                } else {
                    streamIcon = cursor.getString(streamIconColumn);
                }
                if (cursor.isNull(epgChannelIdColumn)) {
                    epgChannelId = null;
                } else {
                    epgChannelId = cursor.getString(epgChannelIdColumn);
                }
                if (cursor.isNull(userAgentColumn)) {
                    userAgent = null;
                } else {
                    userAgent = cursor.getString(userAgentColumn);
                }
                if (cursor.isNull(addedColumn)) {
                    added = null;
                } else {
                    added = cursor.getString(addedColumn);
                }
                if (cursor.isNull(customSidColumn)) {
                    customSid = null;
                } else {
                    customSid = cursor.getString(customSidColumn);
                }
                if (cursor.isNull(directSourceColumn)) {
                    directSource = null;
                } else {
                    directSource = cursor.getString(directSourceColumn);
                }
                if (cursor.isNull(tvArchiveColumn)) {
                    tvArchive = null;
                } else {
                    tvArchive = cursor.getString(tvArchiveColumn);
                }
                if (cursor.isNull(tvArchiveIdColumn)) {
                    tvArchiveId = null;
                } else {
                    tvArchiveId = cursor.getString(tvArchiveIdColumn);
                }
                if (cursor.isNull(tvArchiveDurationColumn)) {
                    tvArchiveDuration = null;
                } else {
                    tvArchiveDuration = cursor.getString(tvArchiveDurationColumn);
                }
                // Flags use 0 for false and any nonzero integer for true; this if/else is the same
                // as the != 0 form used for lock, hidden and archive.
                if (cursor.getInt(isAdultColumn) != 0) {
                    isAdult = true;
                } else {
                    isAdult = false;
                }
                if (cursor.getInt(channelArchiveColumn) != 0) {
                    channelArchive = true;
                } else {
                    channelArchive = false;
                }
                if (cursor.isNull(linkM3u8Column)) {
                    linkM3u8 = null;
                } else {
                    linkM3u8 = cursor.getString(linkM3u8Column);
                }
                if (cursor.isNull(linkTSColumn)) {
                    linkTS = null;
                } else {
                    linkTS = cursor.getString(linkTSColumn);
                }
                if (cursor.getInt(favouriteColumn) != 0) {
                    favourite = true;
                } else {
                    favourite = false;
                }
                boolean lock = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // The constructor arguments are positional, and three slots are passed null
                // instead of cursor values. archive is passed before hidden, although hidden is
                // read first, so reordering here would silently swap the two flags.
                arrayList.add(new LiveChannel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, channelArchive, linkM3u8, linkTS, favourite, lock, null, archive, null, hidden, null));
            }
            // Rows are added in cursor order, so any sorting comes from the query itself.
            return arrayList;
        } finally {
            // The cursor is closed and the query released even if a column lookup or a read
            // throws.
            cursor.close();
            this.query.release();
        }
    }
}
