/*
 * Runs one prepared query against the EPG DAO's database and turns every result row into an
 * EPGModelDescription, returning them as a list. The statement is released when call finishes, so
 * each instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EpgDescriptionListQuery implements Callable {
   public final EpgDao dao;

   public final RoomSQLiteQuery statement;

   public EpgDescriptionListQuery(final EpgDao dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
      Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);

      ArrayList list;
      try {
         // Indexes are resolved by name once, before any row is read; a column absent from the
         // result throws IllegalArgumentException instead of yielding -1.
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
         int programmeDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmeDate");
         int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
         int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
         int programmeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmeTitle");
         int programmeDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programmeDesc");
         // The list is sized to the row count; a query with no rows returns an empty list, not
         // null.
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            // Text columns go through isNull so SQL NULL becomes Java null; uid, connectionId,
            // startTime and endTime are read as longs without a null check.
            list.add(new EPGModelDescription(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex), cursor.isNull(programmeDateIndex) ? null : cursor.getString(programmeDateIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex), cursor.isNull(programmeTitleIndex) ? null : cursor.getString(programmeTitleIndex), cursor.isNull(programmeDescIndex) ? null : cursor.getString(programmeDescIndex)));
         }
      } finally {
         // Runs even when mapping throws, so the cursor is always closed and the statement handed
         // back.
         cursor.close();
         this.statement.release();
      }

      return list;
   }
}
