/*
 * Runs a bound RoomSQLiteQuery and maps every result row into a LiveChannel, returning them as an
 * ArrayList in cursor order. call() looks up 28 column positions by name before walking the rows.
 * Counts and ids are read as plain numbers, text columns get a NULL-to-null check, and six flag
 * columns are read as nonzero integers. Three LiveChannel constructor arguments receive a null
 * literal instead of a column value. The cursor is closed and the query released in a finally
 * block.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LiveChannelQuery3 implements Callable {
    /**
     * Only its __db field is read, as the connection the query runs on.
     */
    public final LiveChannelDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    public LiveChannelQuery3(LiveChannelDao dao, androidx.room.RoomSQLiteQuery sql) {
        this.dao = dao;
        this.query = sql;
    }

    @Override
    public final Object call() {
        // The cursor is opened before the try because there is nothing to close until this call
        // succeeds.
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // Positions are looked up once by name, so the SELECT column order does not matter. A
            // missing column throws here, before any row is read.
            int i_uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int i_connectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int i_num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int i_channelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int i_defaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int i_countryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int i_categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int i_categoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int i_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int i_streamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int i_streamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int i_streamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int i_epgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
            int i_userAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int i_added = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int i_customSid = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int i_directSource = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int i_tvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
            int i_tvArchiveId = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
            int i_tvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
            int i_isAdult = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int i_channelArchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
            int i_linkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int i_linkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int i_favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int i_lock = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int i_hidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int i_archive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Sized to the row count. An empty result gives an empty list.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, connectionId and num are read as longs, and channelCountPerGroup and
                // defaultCategoryIndex as ints, all without a null check.
                long uid = cursor.getLong(i_uid);
                long connid = cursor.getLong(i_connectionId);
                long num = cursor.getLong(i_num);
                // cpg holds channelCountPerGroup and defIdx holds defaultCategoryIndex.
                int cpg = cursor.getInt(i_channelCountPerGroup);
                int defIdx = cursor.getInt(i_defaultCategoryIndex);
                String countryCode;
                // Each text column is checked with isNull first, so a NULL value reaches the model
                // as null.
                if (cursor.isNull(i_countryCode)) countryCode = null; else countryCode = cursor.getString(i_countryCode);
                String categoryId;
                if (cursor.isNull(i_categoryId)) categoryId = null; else categoryId = cursor.getString(i_categoryId);
                String categoryName;
                if (cursor.isNull(i_categoryName)) categoryName = null; else categoryName = cursor.getString(i_categoryName);
                String name;
                if (cursor.isNull(i_name)) name = null; else name = cursor.getString(i_name);
                String streamType;
                if (cursor.isNull(i_streamType)) streamType = null; else streamType = cursor.getString(i_streamType);
                String streamId;
                if (cursor.isNull(i_streamId)) streamId = null; else streamId = cursor.getString(i_streamId);
                String streamIcon;
                if (cursor.isNull(i_streamIcon)) streamIcon = null; else streamIcon = cursor.getString(i_streamIcon);
                String epgChannelId;
                if (cursor.isNull(i_epgChannelId)) epgChannelId = null; else epgChannelId = cursor.getString(i_epgChannelId);
                String userAgent;
                if (cursor.isNull(i_userAgent)) userAgent = null; else userAgent = cursor.getString(i_userAgent);
                String added;
                if (cursor.isNull(i_added)) added = null; else added = cursor.getString(i_added);
                String customSid;
                if (cursor.isNull(i_customSid)) customSid = null; else customSid = cursor.getString(i_customSid);
                String directSource;
                if (cursor.isNull(i_directSource)) directSource = null; else directSource = cursor.getString(i_directSource);
                // tvArchive is read as text. It is separate from the channelArchive and archive
                // flags read below.
                String tvArchive;
                if (cursor.isNull(i_tvArchive)) tvArchive = null; else tvArchive = cursor.getString(i_tvArchive);
                String tvArchiveId;
                if (cursor.isNull(i_tvArchiveId)) tvArchiveId = null; else tvArchiveId = cursor.getString(i_tvArchiveId);
                String tvArchiveDuration;
                if (cursor.isNull(i_tvArchiveDuration)) tvArchiveDuration = null; else tvArchiveDuration = cursor.getString(i_tvArchiveDuration);
                // Flags treat 0 as false and any other integer as true; for example, an isAdult
                // value of 1 gives true.
                boolean isAdult = cursor.getInt(i_isAdult) != 0;
                boolean channelArchive = cursor.getInt(i_channelArchive) != 0;
                String linkM3u8;
                if (cursor.isNull(i_linkM3u8)) linkM3u8 = null; else linkM3u8 = cursor.getString(i_linkM3u8);
                String linkTS;
                if (cursor.isNull(i_linkTS)) linkTS = null; else linkTS = cursor.getString(i_linkTS);
                boolean favourite = cursor.getInt(i_favourite) != 0;
                boolean lock = cursor.getInt(i_lock) != 0;
                // hidden is read here but placed after archive in the constructor call.
                boolean hidden = cursor.getInt(i_hidden) != 0;
                boolean archive = cursor.getInt(i_archive) != 0;

                // The arguments are positional. After linkTS they run favourite, lock, null,
                // archive, null, hidden, null, so any edit must keep each value in the slot it
                // targets. No column is read for the three null slots in this query.
                result.add(new LiveChannel(
                        uid, connid, num, cpg, defIdx,
                        countryCode, categoryId, categoryName, name,
                        streamType, streamId, streamIcon, epgChannelId,
                        userAgent, added, customSid, directSource,
                        tvArchive, tvArchiveId, tvArchiveDuration,
                        isAdult, channelArchive,
                        linkM3u8, linkTS,
                        favourite, lock, null,
                        archive, null, hidden, null));
            }
            // The list is returned from inside the try, so the finally block runs before the
            // caller receives it.
            return result;
        } finally {
            // Runs on every exit. The query is released only after the cursor is closed.
            cursor.close();
            query.release();
        }
    }
}
