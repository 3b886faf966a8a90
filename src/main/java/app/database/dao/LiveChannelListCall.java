/*
 * Runs a prepared Room query and turns each result row into a LiveChannel, returning a list in
 * cursor order. Twenty-eight column indices are resolved by name once, then every row is decoded:
 * numbers read directly, text columns checked for SQL NULL, and integer flag columns turned into
 * booleans. The values go to the LiveChannel constructor, and the finally block closes the cursor
 * and releases the query whatever happens.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * call releases its query at the end, so each instance serves a single call.
 */
public final class LiveChannelListCall implements Callable<List<LiveChannel>> {
    public final LiveChannelDao dao;
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * The query must arrive with its arguments already bound; nothing here binds them.
     */
    public LiveChannelListCall(LiveChannelDao dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<LiveChannel> call() {
        // Passing false and null runs the query without copying the cursor into memory and without
        // a cancellation signal.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Name lookup keeps the mapping correct whatever order the SELECT lists its columns
            // in; a missing column throws IllegalArgumentException before any row is read, and the
            // finally block still closes the cursor.
            int uidCol = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numCol = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupCol = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexCol = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int countryCodeCol = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameCol = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int nameCol = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeCol = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int streamIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int streamIconCol = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int epgChannelIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
            int userAgentCol = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int addedCol = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidCol = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int directSourceCol = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int tvArchiveCol = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
            int tvArchiveIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
            int tvArchiveDurationCol = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
            int isAdultCol = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int channelArchiveCol = CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
            int linkM3u8Col = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int linkTSCol = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int favouriteCol = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lockCol = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenCol = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveCol = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Pre-sizing to the row count avoids regrowth; zero rows give an empty list rather
            // than null.
            List<LiveChannel> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so this loop visits each row once.
            while (cursor.moveToNext()) {
                // The five numeric columns up to defaultCategoryIndex are read without a NULL
                // check; num stays a long, while channelCountPerGroup and defaultCategoryIndex are
                // read as int.
                long uid = cursor.getLong(uidCol);
                long connectionId = cursor.getLong(connectionIdCol);
                long num = cursor.getLong(numCol);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupCol);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexCol);
                String countryCode;
                // Each nullable text column uses this check so that SQL NULL becomes Java null
                // instead of going through getString.
                if (cursor.isNull(countryCodeCol)) {
                    countryCode = null;
                } else {
                    countryCode = cursor.getString(countryCodeCol);
                }
                String categoryId;
                if (cursor.isNull(categoryIdCol)) {
                    categoryId = null;
                } else {
                    categoryId = cursor.getString(categoryIdCol);
                }
                String categoryName;
                if (cursor.isNull(categoryNameCol)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameCol);
                }
                String name;
                if (cursor.isNull(nameCol)) {
                    name = null;
                } else {
                    name = cursor.getString(nameCol);
                }
                String streamType;
                if (cursor.isNull(streamTypeCol)) {
                    streamType = null;
                } else {
                    streamType = cursor.getString(streamTypeCol);
                }
                String streamId;
                if (cursor.isNull(streamIdCol)) {
                    streamId = null;
                } else {
                    streamId = cursor.getString(streamIdCol);
                }
                String streamIcon;
                if (cursor.isNull(streamIconCol)) {
                    streamIcon = null;
                } else {
                    streamIcon = cursor.getString(streamIconCol);
                }
                String epgChannelId;
                if (cursor.isNull(epgChannelIdCol)) {
                    epgChannelId = null;
                } else {
                    epgChannelId = cursor.getString(epgChannelIdCol);
                }
                String userAgent;
                if (cursor.isNull(userAgentCol)) {
                    userAgent = null;
                } else {
                    userAgent = cursor.getString(userAgentCol);
                }
                String added;
                if (cursor.isNull(addedCol)) {
                    added = null;
                } else {
                    added = cursor.getString(addedCol);
                }
                String customSid;
                if (cursor.isNull(customSidCol)) {
                    customSid = null;
                } else {
                    customSid = cursor.getString(customSidCol);
                }
                String directSource;
                if (cursor.isNull(directSourceCol)) {
                    directSource = null;
                } else {
                    directSource = cursor.getString(directSourceCol);
                }
                // tvArchive, tvArchiveId and tvArchiveDuration stay text; a stored duration of 7
                // arrives as the string "7", not as a number.
                String tvArchive;
                if (cursor.isNull(tvArchiveCol)) {
                    tvArchive = null;
                } else {
                    tvArchive = cursor.getString(tvArchiveCol);
                }
                String tvArchiveId;
                if (cursor.isNull(tvArchiveIdCol)) {
                    tvArchiveId = null;
                } else {
                    tvArchiveId = cursor.getString(tvArchiveIdCol);
                }
                String tvArchiveDuration;
                if (cursor.isNull(tvArchiveDurationCol)) {
                    tvArchiveDuration = null;
                } else {
                    tvArchiveDuration = cursor.getString(tvArchiveDurationCol);
                }
                // Flags are stored as integers: any non-zero value, such as 1 or 2, reads as true,
                // and 0 reads as false.
                boolean isAdult = cursor.getInt(isAdultCol) != 0;
                boolean channelArchive = cursor.getInt(channelArchiveCol) != 0;
                String linkM3u8;
                if (cursor.isNull(linkM3u8Col)) {
                    linkM3u8 = null;
                } else {
                    linkM3u8 = cursor.getString(linkM3u8Col);
                }
                String linkTS;
                if (cursor.isNull(linkTSCol)) {
                    linkTS = null;
                } else {
                    linkTS = cursor.getString(linkTSCol);
                }
                // favourite, lock, hidden and archive are decoded the same way; hidden is read
                // before archive here but passed after it below.
                boolean favourite = cursor.getInt(favouriteCol) != 0;
                boolean lock = cursor.getInt(lockCol) != 0;
                boolean hidden = cursor.getInt(hiddenCol) != 0;
                boolean archive = cursor.getInt(archiveCol) != 0;
                // Arguments follow the constructor's order, not the read order: positions 27, 29
                // and 31 get null because no column feeds them, and hidden goes at position 30,
                // after archive at 28. Adding a column means updating the lookup, the read and
                // this call together.
                LiveChannel item = new LiveChannel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, channelArchive, linkM3u8, linkTS, favourite, lock, null, archive, null, hidden, null);
                result.add(item);
            }
            // By the time the caller receives this list, the finally block has already closed the
            // cursor.
            return result;
        } finally {
            // Runs on success and on any exception, so the cursor is closed and the query released
            // once per call.
            cursor.close();
            statement.release();
        }
    }
}
