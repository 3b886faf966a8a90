/*
 * Runs a prepared Room query on the LiveChannelDao's database and turns each result row into a
 * LiveChannel, returned as an ArrayList in cursor order. Column positions are looked up by name
 * once, and then every row is read in the same way: ids and counters come in directly, text
 * columns go through a null check, and integer flags become booleans. The result is the untyped
 * Object that Callable requires, and callers cast it to the list.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class LiveChannelListCallable implements Callable {

    /**
     * The DAO whose __db field is the database the query runs against.
     */
    public final LiveChannelDao database;
    /**
     * The query with its arguments already bound. call() releases it at the end, so after one run
     * it belongs to Room's pool and not to this object.
     */
    public final RoomSQLiteQuery statement;

    public LiveChannelListCallable(LiveChannelDao database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The value false tells DBUtil not to copy the cursor into memory, and null means the read
        // has no cancellation signal.
        Cursor cursor = DBUtil.query(database.__db, statement, false, null);
        try {
            // Indices are resolved by column name once, outside the row loop. If the query's
            // result lacks any of these names, getColumnIndexOrThrow throws before any row is
            // read, and the finally block still runs.
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int countryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int streamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int epgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
            int userAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int added = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSid = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int directSource = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int tvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
            int tvArchiveId = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
            int tvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
            int isAdult = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int channelArchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
            int linkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int linkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            int favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lock = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");

            // The list is sized to the row count, so adding rows never grows it. A query with no
            // rows returns an empty list, not null.
            final ArrayList<LiveChannel> arrayList = new ArrayList<LiveChannel>(cursor.getCount());
            LiveChannel item;
            // The cursor starts before the first row. The first moveToNext lands on row one, and
            // the loop stops once the last row has been consumed.
            while (cursor.moveToNext()) {
                // uid, connectionId and num are read as long, and the two counters as int, with no
                // null check.
                long uidVal = cursor.getLong(uid);
                long connectionIdVal = cursor.getLong(connectionId);
                long numVal = cursor.getLong(num);
                int channelCountPerGroupVal = cursor.getInt(channelCountPerGroup);
                int defaultCategoryIndexVal = cursor.getInt(defaultCategoryIndex);

                // Each text column is tested with isNull first, so a SQL NULL reaches the model as
                // a Java null.
                String countryCodeStr = cursor.isNull(countryCode) ? null : cursor.getString(countryCode);
                String categoryIdStr = cursor.isNull(categoryId) ? null : cursor.getString(categoryId);
                String categoryNameStr = cursor.isNull(categoryName) ? null : cursor.getString(categoryName);
                String nameStr = cursor.isNull(name) ? null : cursor.getString(name);
                String streamTypeStr = cursor.isNull(streamType) ? null : cursor.getString(streamType);
                String streamIdStr = cursor.isNull(streamId) ? null : cursor.getString(streamId);
                String streamIconStr = cursor.isNull(streamIcon) ? null : cursor.getString(streamIcon);
                String epgChannelIdStr = cursor.isNull(epgChannelId) ? null : cursor.getString(epgChannelId);
                String userAgentStr = cursor.isNull(userAgent) ? null : cursor.getString(userAgent);
                String addedStr = cursor.isNull(added) ? null : cursor.getString(added);
                String customSidStr = cursor.isNull(customSid) ? null : cursor.getString(customSid);
                String directSourceStr = cursor.isNull(directSource) ? null : cursor.getString(directSource);
                String tvArchiveStr = cursor.isNull(tvArchive) ? null : cursor.getString(tvArchive);
                String tvArchiveIdStr = cursor.isNull(tvArchiveId) ? null : cursor.getString(tvArchiveId);
                String tvArchiveDurationStr = cursor.isNull(tvArchiveDuration) ? null : cursor.getString(tvArchiveDuration);

                // Flags are stored as integers, and any nonzero value maps to true. For example, 1
                // and 2 both give true, and only 0 gives false.
                boolean isAdultBool = cursor.getInt(isAdult) != 0;
                boolean channelArchiveBool = cursor.getInt(channelArchive) != 0;

                String linkM3u8Str = cursor.isNull(linkM3u8) ? null : cursor.getString(linkM3u8);
                String linkTSStr = cursor.isNull(linkTS) ? null : cursor.getString(linkTS);

                boolean favouriteBool = cursor.getInt(favourite) != 0;
                boolean lockBool = cursor.getInt(lock) != 0;
                boolean hiddenBool = cursor.getInt(hidden) != 0;
                boolean archiveBool = cursor.getInt(archive) != 0;

                // The arguments follow the LiveChannel constructor order, not the order in which
                // the indices were resolved. hidden comes after archive and a null. The 27th, 29th
                // and 31st slots get null instead of a column value. Swapping two arguments of the
                // same type would still compile but would fill the wrong fields.
                item = new LiveChannel(
                        uidVal,
                        connectionIdVal,
                        numVal,
                        channelCountPerGroupVal,
                        defaultCategoryIndexVal,
                        countryCodeStr,
                        categoryIdStr,
                        categoryNameStr,
                        nameStr,
                        streamTypeStr,
                        streamIdStr,
                        streamIconStr,
                        epgChannelIdStr,
                        userAgentStr,
                        addedStr,
                        customSidStr,
                        directSourceStr,
                        tvArchiveStr,
                        tvArchiveIdStr,
                        tvArchiveDurationStr,
                        isAdultBool,
                        channelArchiveBool,
                        linkM3u8Str,
                        linkTSStr,
                        favouriteBool,
                        lockBool,
                        null,
                        archiveBool,
                        null,
                        hiddenBool,
                        null
                );
                arrayList.add(item);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released on every exit path, including a throw
            // from getColumnIndexOrThrow or from the constructor. After release() the query must
            // not be read again.
            cursor.close();
            statement.release();
        }
    }
}
