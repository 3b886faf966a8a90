/*
 * Maps every row of a bound query into a LiveChannel and returns them in an ArrayList, which is
 * empty when no rows match. The DAO supplies the database. call looks up twenty-eight column
 * indexes once and then walks the cursor from the start. It reads nullable text as null or a
 * string and integer flags as booleans, and builds one model per row in cursor order. The cursor
 * and statement are freed in finally, so each instance runs only once.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Raw Callable, so call returns Object, which callers must cast to a list.
 */
public final class LiveChannelQuery implements Callable {
  public final LiveChannelDao dao;

  /**
   * Released at the end of call, so it cannot serve a second call.
   */
  public final RoomSQLiteQuery statement;

  public LiveChannelQuery(LiveChannelDao dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    // Runs the statement on the DAO's database with no cancellation signal.
    Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);

    try {
      // getColumnIndexOrThrow throws if the result set lacks a named column, so the SELECT must
      // include all twenty-eight columns, in any order.
      int indexUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int indexConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
      int indexNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
      int indexChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
      int indexDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
      int indexCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
      int indexCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
      int indexCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
      int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int indexStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
      int indexStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
      int indexStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
      int indexEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
      int indexUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
      int indexAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
      int indexCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
      int indexDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
      int indexTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
      int indexTvArchiveId = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
      int indexTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
      int indexIsAdult = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
      int indexChannelArchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
      int indexLinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
      int indexLinkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
      int indexFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
      int indexLock = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
      int indexHidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
      int indexArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");

      // The list is sized from the row count up front. For zero rows the loop never runs and the
      // empty list is returned.
      final ArrayList list = new ArrayList<>(cursor.getCount());

      // Starting from the position before the first row, moveToNext visits each row once, in the
      // order the query returned them.
      while (cursor.moveToNext()) {
        // uid, connectionId and num are read as long without a null check, and the two counts
        // after them are read as int.
        long uid = cursor.getLong(indexUid);
        long connectionId = cursor.getLong(indexConnectionId);
        long num = cursor.getLong(indexNum);
        int channelCountPerGroup = cursor.getInt(indexChannelCountPerGroup);
        int defaultCategoryIndex = cursor.getInt(indexDefaultCategoryIndex);
        // For each nullable text column, SQL NULL becomes Java null and anything else is read as a
        // string.
        String countryCode = cursor.isNull(indexCountryCode) ? null : cursor.getString(indexCountryCode);
        String categoryId = cursor.isNull(indexCategoryId) ? null : cursor.getString(indexCategoryId);
        String categoryName = cursor.isNull(indexCategoryName) ? null : cursor.getString(indexCategoryName);
        String name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
        String streamType = cursor.isNull(indexStreamType) ? null : cursor.getString(indexStreamType);
        String streamId = cursor.isNull(indexStreamId) ? null : cursor.getString(indexStreamId);
        String streamIcon = cursor.isNull(indexStreamIcon) ? null : cursor.getString(indexStreamIcon);
        String epgChannelId;
        if (cursor.isNull(indexEpgChannelId)) {
          epgChannelId = null;
        } else {
          epgChannelId = cursor.getString(indexEpgChannelId);
        }
        String userAgent = cursor.isNull(indexUserAgent) ? null : cursor.getString(indexUserAgent);
        String added = cursor.isNull(indexAdded) ? null : cursor.getString(indexAdded);
        String customSid = cursor.isNull(indexCustomSid) ? null : cursor.getString(indexCustomSid);
        String directSource = cursor.isNull(indexDirectSource) ? null : cursor.getString(indexDirectSource);
        String tvArchive = cursor.isNull(indexTvArchive) ? null : cursor.getString(indexTvArchive);
        String tvArchiveId = cursor.isNull(indexTvArchiveId) ? null : cursor.getString(indexTvArchiveId);
        String tvArchiveDuration = cursor.isNull(indexTvArchiveDuration) ? null : cursor.getString(indexTvArchiveDuration);
        // Flags are stored as integers, so any nonzero value gives true. For example, 1 and 2 both
        // count as set.
        boolean isAdult = cursor.getInt(indexIsAdult) != 0;
        boolean channelArchive = cursor.getInt(indexChannelArchive) != 0;
        String linkM3u8 = cursor.isNull(indexLinkM3u8) ? null : cursor.getString(indexLinkM3u8);
        String linkTS = cursor.isNull(indexLinkTS) ? null : cursor.getString(indexLinkTS);
        boolean favourite = cursor.getInt(indexFavourite) != 0;
        boolean lock = cursor.getInt(indexLock) != 0;
        boolean hidden = cursor.getInt(indexHidden) != 0;
        boolean archive;
        if (cursor.getInt(indexArchive) != 0) {
          archive = true;
        } else {
          archive = false;
        }

        // Three constructor slots receive null because no column in this query feeds them. The
        // argument order must match the LiveChannel constructor, since many neighbouring
        // parameters are Strings or booleans and a swap would still compile.
        list.add(new LiveChannel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode,
            categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added,
            customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, channelArchive, linkM3u8,
            linkTS, favourite, lock, null, archive, null, hidden, null));
      }

      return list;
    } finally {
      // Closing and releasing sit in finally, so they run both on success and when a lookup or
      // read throws.
      cursor.close();
      this.statement.release();
    }
  }
}
