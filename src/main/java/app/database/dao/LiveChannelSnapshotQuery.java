/*
 * Runs a prepared Room query against a LiveChannelDao's database and builds one LiveChannel per
 * result row, in cursor order. No matching rows give an empty list. call resolves all column
 * indexes by name before reading any row. It converts NULL text to null and integer flags to
 * booleans, then passes everything positionally to the LiveChannel constructor. Cursor and query
 * are both given up when call finishes, normally or not, so an instance is good for one call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A Callable, so whoever executes it chooses the thread; call performs the blocking read itself.
 */
public final class LiveChannelSnapshotQuery implements Callable<List<LiveChannel>> {
    /**
     * Room query with its arguments already bound; call releases it at the end, after which it is
     * not to be reused.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only its __db field is used, as the database the cursor is opened on.
     */
    public final LiveChannelDao database;

    /**
     * Keeps the two references; no query runs until call.
     */
    public LiveChannelSnapshotQuery(LiveChannelDao database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    @NonNull
    public List<LiveChannel> call() {
        int uidColumn;
        int connectionIdColumn;
        int numColumn;
        int channelCountPerGroup;
        int defaultCategoryIndex;
        int countryCodeColumn;
        int categoryIdColumn;
        int categoryNameColumn;
        int streamTypeColumn;
        int streamIdColumn;
        int nameColumn;
        int streamIconColumn;
        int epgChannelIdColumn;
        int userAgentColumn;
        int addedColumn;
        int customSidColumn;
        int directSourceColumn;
        int tvArchiveColumn;
        int tvArchiveIdColumn;
        int tvArchiveDurationColumn;
        int isAdultColumn;
        int channelArchiveColumn;
        int linkM3u8Column;
        int linkTSColumn;
        int favouriteColumn;
        int lockLocalidColumn;
        int hiddenLocalidColumn;
        int clearHistoryLocalidColumn;
        // false skips DBUtil's optional cursor copy; null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(database.__db, statement, false, null);
        try {
            // Name-based lookup means the SELECT may list columns in any order. A missing column
            // throws from getColumnIndexOrThrow, and the finally block still cleans up.
            uidColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            connectionIdColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
            numColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            // These two locals store column indexes even though their names lack the Column suffix
            // used elsewhere.
            channelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCountPerGroup");
            defaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCategoryIndex");
            countryCodeColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
            categoryIdColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            categoryNameColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            nameColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            streamTypeColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
            streamIdColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
            streamIconColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
            epgChannelIdColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
            userAgentColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            addedColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            customSidColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
            directSourceColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
            tvArchiveColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchive");
            tvArchiveIdColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveId");
            tvArchiveDurationColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "tvArchiveDuration");
            isAdultColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
            channelArchiveColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "channelArchive");
            linkM3u8Column = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            linkTSColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            favouriteColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            lockLocalidColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
            hiddenLocalidColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            clearHistoryLocalidColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            // The row count only sets the list's starting capacity; it does not limit how many
            // rows are read.
            final List<LiveChannel> _result = new ArrayList<LiveChannel>(_cursor.getCount());
            // Before the first moveToNext the cursor is positioned ahead of row one. An empty
            // result never enters the loop, giving an empty list.
            while (_cursor.moveToNext()) {
                final long _item_uid;
                // The three numeric identity columns are taken with getLong and no isNull check,
                // unlike the text fields.
                _item_uid = _cursor.getLong(uidColumn);
                final long _item_connectionId;
                _item_connectionId = _cursor.getLong(connectionIdColumn);
                final long _item_num;
                _item_num = _cursor.getLong(numColumn);
                final int _item_channelCountPerGroup;
                _item_channelCountPerGroup = _cursor.getInt(channelCountPerGroup);
                final int _item_defaultCategoryIndex;
                _item_defaultCategoryIndex = _cursor.getInt(defaultCategoryIndex);
                final String _item_countryCode;
                // An isNull check guards every text column, so NULL becomes Java null rather than
                // whatever getString would return.
                if (_cursor.isNull(countryCodeColumn)) {
                    _item_countryCode = null;
                } else {
                    _item_countryCode = _cursor.getString(countryCodeColumn);
                }
                final String _item_categoryId;
                if (_cursor.isNull(categoryIdColumn)) {
                    _item_categoryId = null;
                } else {
                    _item_categoryId = _cursor.getString(categoryIdColumn);
                }
                final String _item_categoryName;
                if (_cursor.isNull(categoryNameColumn)) {
                    _item_categoryName = null;
                } else {
                    _item_categoryName = _cursor.getString(categoryNameColumn);
                }
                final String _item_name;
                if (_cursor.isNull(nameColumn)) {
                    _item_name = null;
                } else {
                    _item_name = _cursor.getString(nameColumn);
                }
                final String _item_streamType;
                if (_cursor.isNull(streamTypeColumn)) {
                    _item_streamType = null;
                } else {
                    _item_streamType = _cursor.getString(streamTypeColumn);
                }
                final String _item_streamId;
                if (_cursor.isNull(streamIdColumn)) {
                    _item_streamId = null;
                } else {
                    _item_streamId = _cursor.getString(streamIdColumn);
                }
                final String _item_streamIcon;
                if (_cursor.isNull(streamIconColumn)) {
                    _item_streamIcon = null;
                } else {
                    _item_streamIcon = _cursor.getString(streamIconColumn);
                }
                final String _item_epgChannelId;
                if (_cursor.isNull(epgChannelIdColumn)) {
                    _item_epgChannelId = null;
                } else {
                    _item_epgChannelId = _cursor.getString(epgChannelIdColumn);
                }
                final String _item_userAgent;
                if (_cursor.isNull(userAgentColumn)) {
                    _item_userAgent = null;
                } else {
                    _item_userAgent = _cursor.getString(userAgentColumn);
                }
                final String _item_added;
                if (_cursor.isNull(addedColumn)) {
                    _item_added = null;
                } else {
                    _item_added = _cursor.getString(addedColumn);
                }
                final String _item_customSid;
                if (_cursor.isNull(customSidColumn)) {
                    _item_customSid = null;
                } else {
                    _item_customSid = _cursor.getString(customSidColumn);
                }
                final String _item_directSource;
                if (_cursor.isNull(directSourceColumn)) {
                    _item_directSource = null;
                } else {
                    _item_directSource = _cursor.getString(directSourceColumn);
                }
                final String _item_tvArchive;
                if (_cursor.isNull(tvArchiveColumn)) {
                    _item_tvArchive = null;
                } else {
                    _item_tvArchive = _cursor.getString(tvArchiveColumn);
                }
                // tvArchiveId and tvArchiveDuration are kept as strings, like tvArchive above,
                // while channelArchive is read as an integer flag.
                final String _item_tvArchiveId;
                if (_cursor.isNull(tvArchiveIdColumn)) {
                    _item_tvArchiveId = null;
                } else {
                    _item_tvArchiveId = _cursor.getString(tvArchiveIdColumn);
                }
                final String _item_tvArchiveDuration;
                if (_cursor.isNull(tvArchiveDurationColumn)) {
                    _item_tvArchiveDuration = null;
                } else {
                    _item_tvArchiveDuration = _cursor.getString(tvArchiveDurationColumn);
                }
                final boolean _item_isAdult;
                final int _tmp;
                // Integer flags map to booleans by comparing with 0: a stored 0 gives false, and 1
                // or any other non-zero value gives true.
                _tmp = _cursor.getInt(isAdultColumn);
                _item_isAdult = _tmp != 0;
                final boolean _item_channelArchive;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(channelArchiveColumn);
                _item_channelArchive = _tmp_1 != 0;
                final String _item_linkM3u8;
                // Both link columns are nullable text handled like the others.
                if (_cursor.isNull(linkM3u8Column)) {
                    _item_linkM3u8 = null;
                } else {
                    _item_linkM3u8 = _cursor.getString(linkM3u8Column);
                }
                final String _item_linkTS;
                if (_cursor.isNull(linkTSColumn)) {
                    _item_linkTS = null;
                } else {
                    _item_linkTS = _cursor.getString(linkTSColumn);
                }
                final boolean _item_favourite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(favouriteColumn);
                _item_favourite = _tmp_2 != 0;
                final boolean _item_lock;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(lockLocalidColumn);
                _item_lock = _tmp_3 != 0;
                final boolean _item_isHidden;
                final int _tmp_4;
                // hidden ends up as the thirtieth constructor argument, after the second null.
                _tmp_4 = _cursor.getInt(hiddenLocalidColumn);
                _item_isHidden = _tmp_4 != 0;
                final int _tmp_5;
                // Read as an int now and turned into a boolean only inside the constructor call,
                // by the != 0 test.
                _tmp_5 = _cursor.getInt(clearHistoryLocalidColumn);

                // Order is positional and must line up with LiveChannel's constructor. Positions
                // 27, 29 and 31 get null because this query provides no value there, and the
                // archive flag is at position 28.
                final LiveChannel _item = new LiveChannel(
                        _item_uid,
                        _item_connectionId,
                        _item_num,
                        _item_channelCountPerGroup,
                        _item_defaultCategoryIndex,
                        _item_countryCode,
                        _item_categoryId,
                        _item_categoryName,
                        _item_name,
                        _item_streamType,
                        _item_streamId,
                        _item_streamIcon,
                        _item_epgChannelId,
                        _item_userAgent,
                        _item_added,
                        _item_customSid,
                        _item_directSource,
                        _item_tvArchive,
                        _item_tvArchiveId,
                        _item_tvArchiveDuration,
                        _item_isAdult,
                        _item_channelArchive,
                        _item_linkM3u8,
                        _item_linkTS,
                        _item_favourite,
                        _item_lock,
                        null,
                        _tmp_5 != 0,
                        null,
                        _item_isHidden,

                        null);
                _result.add(_item);
            }
            // Every LiveChannel is already built from copied values, so closing the cursor in
            // finally does not affect the returned list.
            return _result;
        } finally {
            // Executes whether call returns or throws. Once released, the query belongs to Room
            // again and must not be executed through this instance a second time.
            _cursor.close();
            statement.release();
        }
    }
}
