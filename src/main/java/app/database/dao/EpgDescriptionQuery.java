/*
 * Runs one prepared query against the EPG DAO's database and maps at most one row into an
 * EPGModelDescription. It returns null when the query finds nothing. As with the list variant, the
 * statement is released after call, so an instance is used once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class EpgDescriptionQuery implements Callable {
   public final EpgDao dao;

   public final RoomSQLiteQuery statement;

   public EpgDescriptionQuery(final EpgDao dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // No cursor copy and no cancellation signal are requested.
      Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);

      // Stays null unless a first row exists, which is how an empty result reaches the caller.
      EPGModelDescription description = null;
      try {
         // Every column name must be present in the result, even if no row is read; otherwise
         // getColumnIndexOrThrow throws before the cursor is moved.
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
         int programmeDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmeDate");
         int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
         int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
         int programmeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmeTitle");
         int programmeDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmeDesc");
         // Only the first row is mapped; any further rows the query returns are ignored.
         if (cursor.moveToFirst()) {
            long uid = cursor.getLong(uidIndex);
            long connectionId = cursor.getLong(connectionIdIndex);
            String epgChannelId;
            // Each nullable text column is tested with isNull first so a SQL NULL maps to Java
            // null instead of being read as text.
            if (cursor.isNull(epgChannelIdIndex)) {
               epgChannelId = null;
            } else {
               epgChannelId = cursor.getString(epgChannelIdIndex);
            }

            String programmeDate;
            if (cursor.isNull(programmeDateIndex)) {
               programmeDate = null;
            } else {
               programmeDate = cursor.getString(programmeDateIndex);
            }

            // The two time columns are read as primitive longs with no null check.
            long startTime = cursor.getLong(startTimeIndex);
            long endTime = cursor.getLong(endTimeIndex);
            String programmeTitle;
            if (cursor.isNull(programmeTitleIndex)) {
               programmeTitle = null;
            } else {
               programmeTitle = cursor.getString(programmeTitleIndex);
            }

            String programmeDesc;
            if (cursor.isNull(programmeDescIndex)) {
               programmeDesc = null;
            } else {
               programmeDesc = cursor.getString(programmeDescIndex);
            }

            // Argument order follows the constructor: uid, connectionId, channel id, date, start,
            // end, title, description.
            description = new EPGModelDescription(uid, connectionId, epgChannelId, programmeDate, startTime, endTime, programmeTitle, programmeDesc);
         }
      } finally {
         // Cursor and statement are released whether or not mapping succeeded.
         cursor.close();
         this.statement.release();
      }

      return description;
   }
}
