/*
 * Reads a single live channel from the DAO's database. call() runs the supplied Room query, maps
 * the columns of the first row onto a LiveChannel and returns it, or returns null when the query
 * yields no rows. Columns are looked up by name, so the query must select every listed column,
 * though the order it selects them in does not matter. The cursor is closed and the query released
 * on every exit, so each instance is meant to run once.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LiveChannelQuery2 implements Callable {

    /**
     * The query passes to this object: call() releases it when done, so the caller should not
     * reuse it afterwards.
     */
    public LiveChannelQuery2(LiveChannelDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // resultChannel stays null unless a first row exists, which is how an empty result becomes
        // a null return.
        LiveChannelDao dao = this.dao;
        LiveChannel resultChannel = null;

        // false asks Room not to copy the cursor first, and null means no cancellation signal. The
        // cursor opened here is closed in the finally block.
        Cursor queryCursor = DBUtil.query(dao.__db, this.query, false, null);

        try {
            // Resolve the column indices of the result set by name.
            int columnUid = CursorUtil.getColumnIndexOrThrow(queryCursor, "uid");
            int columnConnectionId = CursorUtil.getColumnIndexOrThrow(queryCursor, "connectionId");
            int columnNum = CursorUtil.getColumnIndexOrThrow(queryCursor, "num");
            int columnChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(queryCursor, "channelCountPerGroup");
            int columnDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "defaultCategoryIndex");
            int columnCountryCode = CursorUtil.getColumnIndexOrThrow(queryCursor, "countryCode");
            int columnCategoryId = CursorUtil.getColumnIndexOrThrow(queryCursor, "categoryId");
            int columnCategoryName = CursorUtil.getColumnIndexOrThrow(queryCursor, "categoryName");
            int columnName = CursorUtil.getColumnIndexOrThrow(queryCursor, "name");
            int columnStreamType = CursorUtil.getColumnIndexOrThrow(queryCursor, "streamType");
            int columnStreamId = CursorUtil.getColumnIndexOrThrow(queryCursor, "streamId");
            int columnStreamIcon = CursorUtil.getColumnIndexOrThrow(queryCursor, "streamIcon");
            int columnEpgChannelId = CursorUtil.getColumnIndexOrThrow(queryCursor, "epgChannelId");
            int columnUserAgent = CursorUtil.getColumnIndexOrThrow(queryCursor, "userAgent");
            int columnAdded = CursorUtil.getColumnIndexOrThrow(queryCursor, "added");
            int columnCustomSid = CursorUtil.getColumnIndexOrThrow(queryCursor, "customSid");
            int columnDirectSource = CursorUtil.getColumnIndexOrThrow(queryCursor, "directSource");
            int columnTvArchive = CursorUtil.getColumnIndexOrThrow(queryCursor, "tvArchive");
            int columnTvArchiveId = CursorUtil.getColumnIndexOrThrow(queryCursor, "tvArchiveId");
            int columnTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(queryCursor, "tvArchiveDuration");
            int columnIsAdult = CursorUtil.getColumnIndexOrThrow(queryCursor, "isAdult");
            int columnChannelArchive = CursorUtil.getColumnIndexOrThrow(queryCursor, "channelArchive");
            int columnLinkM3u8 = CursorUtil.getColumnIndexOrThrow(queryCursor, "linkM3u8");
            int columnLinkTS = CursorUtil.getColumnIndexOrThrow(queryCursor, "linkTS");
            int columnFavourite = CursorUtil.getColumnIndexOrThrow(queryCursor, "favourite");
            int columnLock = CursorUtil.getColumnIndexOrThrow(queryCursor, "lock");
            int columnHidden = CursorUtil.getColumnIndexOrThrow(queryCursor, "hidden");
            int columnArchive = CursorUtil.getColumnIndexOrThrow(queryCursor, "archive");

            // Only the first row is mapped and any further rows are ignored. With no rows this
            // branch is skipped and null is returned.
            if (queryCursor.moveToFirst()) {
                // The numeric columns are read with no null check, unlike the text columns below.
                long columnUidValue = queryCursor.getLong(columnUid);
                long columnConnectionIdValue = queryCursor.getLong(columnConnectionId);
                long columnNumValue = queryCursor.getLong(columnNum);
                int columnChannelCountPerGroupValue = queryCursor.getInt(columnChannelCountPerGroup);
                int columnDefaultCategoryIndexValue = queryCursor.getInt(columnDefaultCategoryIndex);

                // Each text column goes through isNull first so an SQL NULL is passed on as a Java
                // null.
                String columnCountryCodeValue = null;
                if (!queryCursor.isNull(columnCountryCode)) columnCountryCodeValue = queryCursor.getString(columnCountryCode);

                String columnCategoryIdValue = null;
                if (!queryCursor.isNull(columnCategoryId)) columnCategoryIdValue = queryCursor.getString(columnCategoryId);

                String columnCategoryNameValue = null;
                if (!queryCursor.isNull(columnCategoryName)) columnCategoryNameValue = queryCursor.getString(columnCategoryName);

                String columnNameValue = null;
                if (!queryCursor.isNull(columnName)) columnNameValue = queryCursor.getString(columnName);

                String columnStreamTypeValue = null;
                if (!queryCursor.isNull(columnStreamType)) columnStreamTypeValue = queryCursor.getString(columnStreamType);

                String columnStreamIdValue = null;
                if (!queryCursor.isNull(columnStreamId)) columnStreamIdValue = queryCursor.getString(columnStreamId);

                String columnStreamIconValue = null;
                if (!queryCursor.isNull(columnStreamIcon)) columnStreamIconValue = queryCursor.getString(columnStreamIcon);

                String columnEpgChannelIdValue = null;
                if (!queryCursor.isNull(columnEpgChannelId)) columnEpgChannelIdValue = queryCursor.getString(columnEpgChannelId);

                String columnUserAgentValue = null;
                if (!queryCursor.isNull(columnUserAgent)) columnUserAgentValue = queryCursor.getString(columnUserAgent);

                String columnAddedValue = null;
                if (!queryCursor.isNull(columnAdded)) columnAddedValue = queryCursor.getString(columnAdded);

                String columnCustomSidValue = null;
                if (!queryCursor.isNull(columnCustomSid)) columnCustomSidValue = queryCursor.getString(columnCustomSid);

                String columnDirectSourceValue = null;
                if (!queryCursor.isNull(columnDirectSource)) columnDirectSourceValue = queryCursor.getString(columnDirectSource);

                String columnTvArchiveValue = null;
                if (!queryCursor.isNull(columnTvArchive)) columnTvArchiveValue = queryCursor.getString(columnTvArchive);

                String columnTvArchiveIdValue = null;
                if (!queryCursor.isNull(columnTvArchiveId)) columnTvArchiveIdValue = queryCursor.getString(columnTvArchiveId);

                String columnTvArchiveDurationValue = null;
                if (!queryCursor.isNull(columnTvArchiveDuration)) columnTvArchiveDurationValue = queryCursor.getString(columnTvArchiveDuration);

                // Flags are stored as integers: any nonzero value reads as true, so 1 or 2 give
                // true and 0 gives false.
                boolean columnIsAdultValue = queryCursor.getInt(columnIsAdult) != 0;

                boolean columnChannelArchiveValue = queryCursor.getInt(columnChannelArchive) != 0;

                String columnLinkM3u8Value = null;
                if (!queryCursor.isNull(columnLinkM3u8)) columnLinkM3u8Value = queryCursor.getString(columnLinkM3u8);

                String columnLinkTSValue = null;
                if (!queryCursor.isNull(columnLinkTS)) columnLinkTSValue = queryCursor.getString(columnLinkTS);

                boolean columnFavouriteValue = queryCursor.getInt(columnFavourite) != 0;

                boolean columnLockValue = queryCursor.getInt(columnLock) != 0;

                boolean columnHiddenValue = queryCursor.getInt(columnHidden) != 0;

                // Written as a ternary but the same rule as the other flags: 0 gives false and
                // anything else gives true.
                boolean columnArchiveValue = queryCursor.getInt(columnArchive) == 0 ? false : true;

                // Arguments follow the LiveChannel constructor's order, not the read order. hidden
                // is read before archive yet passed 30th, after archive at 28th. Positions 27, 29
                // and 31 get null because this query does not supply them. Reordering here can
                // silently swap fields of the same type.
                resultChannel = new LiveChannel(columnUidValue, columnConnectionIdValue, columnNumValue, columnChannelCountPerGroupValue, columnDefaultCategoryIndexValue, columnCountryCodeValue, columnCategoryIdValue, columnCategoryNameValue, columnNameValue, columnStreamTypeValue, columnStreamIdValue, columnStreamIconValue, columnEpgChannelIdValue, columnUserAgentValue, columnAddedValue, columnCustomSidValue, columnDirectSourceValue, columnTvArchiveValue, columnTvArchiveIdValue, columnTvArchiveDurationValue, columnIsAdultValue, columnChannelArchiveValue, columnLinkM3u8Value, columnLinkTSValue, columnFavouriteValue, columnLockValue, null, columnArchiveValue, null, columnHiddenValue, null);
            }

            return resultChannel;
        } finally {
            // Closing the cursor and releasing the query run on success, on the no-row path and
            // when a column lookup throws. Release hands the query back to Room, which is why the
            // instance cannot be called again.
            queryCursor.close();
            this.query.release();
        }
    }

    /**
     * dao supplies the __db handle the query runs against.
     */
    public final LiveChannelDao dao;
    /**
     * query is owned by this object until call() releases it.
     */
    public final RoomSQLiteQuery query;
}
