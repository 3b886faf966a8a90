package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import androidx.room.RoomSQLiteQuery;

import o3.a_2;
import o3.b_2;

import java.util.concurrent.Callable;

/**
 * Reads at most one EPGModelDescription: only the first row is used and any further rows are
 * ignored.
 */
public final class EpgDescriptionQuery implements Callable {
   public final EpgDao dao;

   public final RoomSQLiteQuery statement;

   public EpgDescriptionQuery(final EpgDao dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      Cursor cursor = b_2.f(this.dao.database, this.statement, false, null);

      // Stays null when the query returns no rows, so a missing entry gives null rather than an
      // exception.
      EPGModelDescription description = null;
      try {
         int uidIndex = a_2.e(cursor, "uid");
         int connectionIdIndex = a_2.e(cursor, "connectionId");
         int epgChannelIdIndex = a_2.e(cursor, "epgChannelId");
         int programmeDateIndex = a_2.e(cursor, "programmeDate");
         int startTimeIndex = a_2.e(cursor, "startTime");
         int endTimeIndex = a_2.e(cursor, "endTime");
         int programmeTitleIndex = a_2.e(cursor, "programmeTitle");
         int programmeDescIndex = a_2.e(cursor, "programmeDesc");
         // The column indexes are fetched before this check, so they are looked up even when the
         // result is empty.
         if (cursor.moveToFirst()) {
            long uid = cursor.getLong(uidIndex);
            long connectionId = cursor.getLong(connectionIdIndex);
            String epgChannelId;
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

            // The two time columns are read as plain longs with no null check, unlike the text
            // columns around them.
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

            description = new EPGModelDescription(uid, connectionId, epgChannelId, programmeDate, startTime, endTime, programmeTitle, programmeDesc);
         }
      } finally {
         // Runs on every path, including the empty result and a throw while reading, so the cursor
         // is always closed and the statement released.
         cursor.close();
         this.statement.release();
      }

      return description;
   }
}
