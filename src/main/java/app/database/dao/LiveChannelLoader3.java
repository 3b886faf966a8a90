/*
 * Runs a prepared Room query and turns every cursor row into a LiveChannel, returning them as a
 * list in cursor order. Each column is found by name once before the loop and then read by index
 * on each row. Text columns keep SQL NULL as Java null, and flag columns become booleans. The
 * cursor is closed and the query released in a finally block, so both happen on every path.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LiveChannelLoader3 implements Callable {
   public final RoomSQLiteQuery query;
   public final LiveChannelDao dao;

   public LiveChannelLoader3(LiveChannelDao liveChannelDaoImpl, RoomSQLiteQuery query) {
      this.dao = liveChannelDaoImpl;
      this.query = query;
   }

   @Override
   public final Object call() {
      // This DAO exposes its database as __db. The query runs with cancellation off and no
      // cancellation signal, and the finally block releases it, so it must not be reused after
      // call().
      Cursor cursor = DBUtil.query(this.dao.__db, this.query, false, null);

      ArrayList list;
      try {
         // Every lookup throws if the projection lacks that name, so the SELECT must include all
         // 28 columns listed. The order in which it returns them does not matter.
         int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
         int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
         int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
         int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
         int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
         int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
         int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
         int streamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
         int streamIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
         int epgChannelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
         int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
         int addedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "added");
         int customSidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
         int directSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
         int tvArchiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
         int tvArchiveIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveId");
         int tvArchiveDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
         int isAdultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
         int channelArchiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelArchive");
         int linkM3u8Column = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
         int linkTSColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
         int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
         int lockColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
         int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
         int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
         // The list is sized to the cursor's row count, and a query that matches nothing returns
         // an empty list rather than null.
         list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            // uid, connectionId, num and the two int columns are read with no isNull check, unlike
            // the text columns.
            long uid = cursor.getLong(uidColumn);
            long connectionId = cursor.getLong(connectionIdColumn);
            long num = cursor.getLong(numColumn);
            int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
            int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
            // Text columns use isNull first, so a SQL NULL stays a Java null instead of being read
            // as a string.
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
            // The three tvArchive columns are kept as nullable text and are not parsed into
            // numbers or flags here.
            String tvArchive = cursor.isNull(tvArchiveColumn) ? null : cursor.getString(tvArchiveColumn);
            String tvArchiveId = cursor.isNull(tvArchiveIdColumn) ? null : cursor.getString(tvArchiveIdColumn);
            String tvArchiveDuration = cursor.isNull(tvArchiveDurationColumn) ? null : cursor.getString(tvArchiveDurationColumn);
            // Flags are read as getInt != 0, so stored 0 gives false and any non-zero value gives
            // true.
            boolean isAdult = cursor.getInt(isAdultColumn) != 0;
            boolean channelArchive = cursor.getInt(channelArchiveColumn) != 0;
            String linkM3u8 = cursor.isNull(linkM3u8Column) ? null : cursor.getString(linkM3u8Column);
            String linkTS = cursor.isNull(linkTSColumn) ? null : cursor.getString(linkTSColumn);
            boolean favourite = cursor.getInt(favouriteColumn) != 0;
            boolean lock = cursor.getInt(lockColumn) != 0;
            boolean hidden = cursor.getInt(hiddenColumn) != 0;
            boolean archive = cursor.getInt(archiveColumn) != 0;

            // Arguments are positional and must match LiveChannel's constructor. Positions 27, 29
            // and 31 are always null because no column here supplies them. Reordering two
            // arguments of the same type would compile but would fill the wrong fields.
            list.add(new LiveChannel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, channelArchive, linkM3u8, linkTS, favourite, lock, null, archive, null, hidden, null));
         }
      } finally {
         // The cursor is closed and the query released even when a column lookup or a row read
         // throws.
         cursor.close();
         this.query.release();
      }

      return list;
   }
}
