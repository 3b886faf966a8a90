/*
 * Runs a prepared query and builds one LiveChannel per result row, returning them as a list in
 * cursor order. Column positions are resolved by name before the loop, text columns map NULL to
 * null and integer flag columns become booleans, and the query object is released when call ends,
 * so one instance serves one run.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class LiveChannelFetcher implements Callable {

    public final LiveChannelDao dao;
    public final RoomSQLiteQuery statement;

    public LiveChannelFetcher(final LiveChannelDao dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Rows are read directly from the returned cursor, with no copy and no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Every lookup throws if the query omits that column, so the SELECT must return all
            // twenty-eight columns named here.
            final int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int connectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            final int num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int channelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            final int defaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            final int countryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            final int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int categoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int streamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            final int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            final int streamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            final int epgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
            final int userAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            final int added = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int customSid = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            final int directSource = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            final int tvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
            final int tvArchiveId = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
            final int tvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
            final int isAdult = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            final int channelArchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
            final int linkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int linkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            final int favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int lock = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            final int hidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            final int archive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");

            // Presized to the row count; an empty result yields an empty list.
            final List<LiveChannel> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext reaches row one on the first
            // pass and returns false after the last.
            while (cursor.moveToNext()) {
                // The LiveChannel constructor takes thirty-one arguments, and positions 27, 29 and
                // 31 are always null because no column is read for them. tvArchive and
                // tvArchiveDuration are read as text, not numbers. Flags such as isAdult,
                // favourite and lock are true for any nonzero integer, so a stored 1 gives true
                // and 0 gives false. archive goes at position 28 and hidden at 30, the reverse of
                // their lookup order above, so swapping those arguments would swap the two flags.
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
            // Each element matches one row, in the order the query returned them.
            return result;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if a lookup or
            // constructor call throws.
            cursor.close();
            this.statement.release();
        }
    }
}
