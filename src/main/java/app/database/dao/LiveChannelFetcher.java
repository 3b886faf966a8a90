package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.F0_2;

/**
 * Maps each row to a LiveChannel and builds the list in cursor order.
 */
public final class LiveChannelFetcher implements Callable {

    public final LiveChannelDao dao;
    public final F0_2 statement;

    public LiveChannelFetcher(final LiveChannelDao dao, final F0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Freed together with the statement in the finally block, on every path.
        final Cursor cursor = o3.b_2.f(this.dao.__db, this.statement, false, null);
        try {
            final int uid = o3.a_2.e(cursor, "uid");
            final int connectionId = o3.a_2.e(cursor, "connectionId");
            final int num = o3.a_2.e(cursor, "num");
            final int channelCountPerGroup = o3.a_2.e(cursor, "channelCountPerGroup");
            final int defaultCategoryIndex = o3.a_2.e(cursor, "defaultCategoryIndex");
            final int countryCode = o3.a_2.e(cursor, "countryCode");
            final int categoryId = o3.a_2.e(cursor, "categoryId");
            final int categoryName = o3.a_2.e(cursor, "categoryName");
            final int name = o3.a_2.e(cursor, "name");
            final int streamType = o3.a_2.e(cursor, "streamType");
            final int streamId = o3.a_2.e(cursor, "streamId");
            final int streamIcon = o3.a_2.e(cursor, "streamIcon");
            final int epgChannelId = o3.a_2.e(cursor, "epgChannelId");
            final int userAgent = o3.a_2.e(cursor, "userAgent");
            final int added = o3.a_2.e(cursor, "added");
            final int customSid = o3.a_2.e(cursor, "customSid");
            final int directSource = o3.a_2.e(cursor, "directSource");
            final int tvArchive = o3.a_2.e(cursor, "tvArchive");
            final int tvArchiveId = o3.a_2.e(cursor, "tvArchiveId");
            final int tvArchiveDuration = o3.a_2.e(cursor, "tvArchiveDuration");
            final int isAdult = o3.a_2.e(cursor, "isAdult");
            final int channelArchive = o3.a_2.e(cursor, "channelArchive");
            final int linkM3u8 = o3.a_2.e(cursor, "linkM3u8");
            final int linkTS = o3.a_2.e(cursor, "linkTS");
            final int favourite = o3.a_2.e(cursor, "favourite");
            final int lock = o3.a_2.e(cursor, "lock");
            final int hidden = o3.a_2.e(cursor, "hidden");
            final int archive = o3.a_2.e(cursor, "archive");

            // Presized from the row count. An empty result returns an empty list.
            final List<LiveChannel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments are positional. Near the end the order is null, archive, null, hidden,
                // null, so hidden and archive are passed in a different order from their column
                // lookups. Keep that pairing when editing. Integer flags are true for any nonzero
                // value, and text columns map NULL to null.
                final LiveChannel item = new LiveChannel(
                        cursor.getLong(uid), cursor.getLong(connectionId), cursor.getLong(num),
                        cursor.getInt(channelCountPerGroup), cursor.getInt(defaultCategoryIndex),
                        cursor.isNull(countryCode) ? null : cursor.getString(countryCode),
                        cursor.isNull(categoryId) ? null : cursor.getString(categoryId),
                        cursor.isNull(categoryName) ? null : cursor.getString(categoryName),
                        cursor.isNull(name) ? null : cursor.getString(name),
                        cursor.isNull(streamType) ? null : cursor.getString(streamType),
                        cursor.isNull(streamId) ? null : cursor.getString(streamId),
                        cursor.isNull(streamIcon) ? null : cursor.getString(streamIcon),
                        cursor.isNull(epgChannelId) ? null : cursor.getString(epgChannelId),
                        cursor.isNull(userAgent) ? null : cursor.getString(userAgent),
                        cursor.isNull(added) ? null : cursor.getString(added),
                        cursor.isNull(customSid) ? null : cursor.getString(customSid),
                        cursor.isNull(directSource) ? null : cursor.getString(directSource),
                        cursor.isNull(tvArchive) ? null : cursor.getString(tvArchive),
                        cursor.isNull(tvArchiveId) ? null : cursor.getString(tvArchiveId),
                        cursor.isNull(tvArchiveDuration) ? null : cursor.getString(tvArchiveDuration),
                        cursor.getInt(isAdult) != 0, cursor.getInt(channelArchive) != 0,
                        cursor.isNull(linkM3u8) ? null : cursor.getString(linkM3u8),
                        cursor.isNull(linkTS) ? null : cursor.getString(linkTS),
                        cursor.getInt(favourite) != 0, cursor.getInt(lock) != 0,
                        null, cursor.getInt(archive) != 0, null, cursor.getInt(hidden) != 0, null
                );
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
