/*
 * Runs a prepared Room query and turns every result row into a LiveChannel, returning them as a
 * list. Column positions are looked up once by name, and then each row is read field by field and
 * passed to the LiveChannel constructor in positional order. The cursor and the query are both
 * released in a finally block, so they are freed whether reading succeeds or throws.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LiveChannelLoader2 implements Callable {
    /**
     * call() releases this query in its finally block, after the cursor has been closed.
     */
    public final RoomSQLiteQuery query;

    public final LiveChannelDao dao;

    public LiveChannelLoader2(LiveChannelDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        // Passing false skips copying the cursor into memory, and null supplies no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Each getColumnIndexOrThrow throws if its column is absent, so the query must return
            // all 28 columns. That includes favourite, lock, hidden and archive, which the
            // LiveChannelModel insert never writes.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
            int tvArchiveIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
            int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
            int isAdultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int channelArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
            int linkM3u8Index = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int linkTSIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // The list is sized to the row count, so an empty result yields an empty list rather
            // than null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Text columns are tested with isNull first, so a NULL stored through bindNull
                // comes back as a Java null rather than a string.
                String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String streamId = cursor.isNull(streamIdIndex) ? null : cursor.getString(streamIdIndex);
                String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                String directSource = cursor.isNull(directSourceIndex) ? null : cursor.getString(directSourceIndex);
                String tvArchive = cursor.isNull(tvArchiveIndex) ? null : cursor.getString(tvArchiveIndex);
                String tvArchiveId = cursor.isNull(tvArchiveIdIndex) ? null : cursor.getString(tvArchiveIdIndex);
                String tvArchiveDuration = cursor.isNull(tvArchiveDurationIndex) ? null : cursor.getString(tvArchiveDurationIndex);
                // Any nonzero integer counts as true; for example, a stored 1 gives true and a
                // stored 0 gives false.
                boolean isAdult = cursor.getInt(isAdultIndex) != 0;
                boolean channelArchive = cursor.getInt(channelArchiveIndex) != 0;
                String linkM3u8 = cursor.isNull(linkM3u8Index) ? null : cursor.getString(linkM3u8Index);
                String linkTS = cursor.isNull(linkTSIndex) ? null : cursor.getString(linkTSIndex);
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                boolean lock = cursor.getInt(lockIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                // The constructor is positional: 31 arguments, with null in slots 27, 29 and 31,
                // archive read inline as slot 28, and hidden placed after it as slot 30.
                // Reordering the reads above does not matter, but reordering these arguments does.
                arrayList.add(new LiveChannel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, channelArchive, linkM3u8, linkTS, favourite, lock, null, cursor.getInt(archiveIndex) != 0, null, hidden, null));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released, and both steps run even when a
            // column lookup or read throws.
            cursor.close();
            this.query.release();
        }
    }
}
