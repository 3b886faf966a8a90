/*
 * Runs the given Room query against the DAO's __db and turns every row of the result into a
 * LiveChannel, returning them as an ArrayList in cursor order. Column positions are looked up once
 * by name before the row loop. Each row is then read into locals and passed to the LiveChannel
 * constructor. The cursor is closed and the query released in a finally block, so the list is
 * complete before either happens, and the query is no longer held by this object afterward.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LiveChannelAllQueryCall implements Callable {
    /**
     * Only the __db field of this DAO is read, to supply the database the query runs on.
     */
    public final LiveChannelDao dao;
    /**
     * This class never binds arguments into the query; it only runs it and then releases it.
     */
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * Only stores both references; no database work happens until call().
     */
    public LiveChannelAllQueryCall(LiveChannelDao liveChannelDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = liveChannelDaoImpl;
        this.query = query;
    }

    @Override
    // java.util.concurrent.Callable
    public final Object call() {
        // maySort is false and no cancellation signal is passed, so rows come back in the order
        // the SQL yields them and this read cannot be cancelled through this call.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Indexes are resolved by name, so column order in the SELECT does not matter, but all
            // 28 names must be present. A missing one makes getColumnIndexOrThrow throw before any
            // row is read, and the finally block still closes the cursor.
            int uidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int countryCodeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int streamIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int streamIconColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int epgChannelIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
            int userAgentColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int addedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int directSourceColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int tvArchiveColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
            int tvArchiveIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
            int tvArchiveDurationColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
            int isAdultColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int channelArchiveColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
            int linkM3u8Column = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int linkTSColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int favouriteColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lockColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Presizing with getCount() lets rows be added without the list growing; an empty
            // result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext() lands on row 0 and
            // the loop stops after the last row.
            while (cursor.moveToNext()) {
                // uid, connectionId and num are read as 64-bit values and the two counts below as
                // ints, none of them with a null check.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Text columns are checked with isNull first, so SQL NULL is passed on explicitly
                // as Java null.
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
                // Flags are stored as integers: 0 reads as false and any other value as true, so 1
                // and 2 both give true.
                boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                boolean channelArchive = cursor.getInt(channelArchiveColumn) != 0;
                String linkM3u8 = cursor.isNull(linkM3u8Column) ? null : cursor.getString(linkM3u8Column);
                String linkTS = cursor.isNull(linkTSColumn) ? null : cursor.getString(linkTSColumn);
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean lock = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // Arguments follow the constructor's order. Three of them, placed after lock,
                // after archive and after hidden, are passed as null instead of being read from
                // the cursor. hidden is passed after archive even though its column index was
                // looked up first.
                arrayList.add(new LiveChannel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, channelArchive, linkM3u8, linkTS, favourite, lock, null, archive, null, hidden, null));
            }
            // The list is returned only after the whole cursor has been read, and the finally
            // block runs before the caller receives it.
            return arrayList;
        } finally {
            // Both steps run whether the loop finishes or throws, so a failed lookup or row read
            // leaves no cursor open and still hands the query back to Room.
            cursor.close();
            this.query.release();
        }
    }
}
