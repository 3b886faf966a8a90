package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of a Room query to a LiveChannel. The query must select all 28 columns looked up
 * below, under exactly these names.
 */
public final class LiveChannelQueryCall implements Callable {
    public final LiveChannelDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    public LiveChannelQueryCall(LiveChannelDao liveChannelDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = liveChannelDaoImpl;
        this.query = query;
    }

    /**
     * Runs once only. The cursor is closed and the query released in the finally block, even when
     * mapping throws, so the query object cannot be executed again.
     */
    @Override
    // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = roomutil.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indices are resolved once before the loop. A missing column throws here, before any
            // row is read, so a partial list is never returned.
            int uidColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int countryCodeColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryIdColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int nameColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int streamIdColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int streamIconColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int epgChannelIdColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
            int userAgentColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int addedColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int directSourceColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int tvArchiveColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
            int tvArchiveIdColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
            int tvArchiveDurationColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
            int isAdultColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int channelArchiveColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
            int linkM3u8Column = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int linkTSColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int favouriteColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lockColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = roomutil.CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Presized to the row count. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The three long and two int columns are read without a null check, unlike the
                // text columns below.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Every text column keeps SQL NULL as Java null, not an empty string.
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
                // Flags are stored as integers. Any nonzero value, for example 2 or -1, becomes
                // true.
                boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                boolean channelArchive = cursor.getInt(channelArchiveColumn) != 0;
                String linkM3u8 = cursor.isNull(linkM3u8Column) ? null : cursor.getString(linkM3u8Column);
                String linkTS = cursor.isNull(linkTSColumn) ? null : cursor.getString(linkTSColumn);
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean lock = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // The three null arguments are passed as null because no column of this query
                // supplies them.
                arrayList.add(new LiveChannel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, channelArchive, linkM3u8, linkTS, favourite, lock, null, archive, null, hidden, null));
            }
            return arrayList;
        } finally {
            // Close comes before release, and both run on success and on failure.
            cursor.close();
            this.query.release();
        }
    }
}
