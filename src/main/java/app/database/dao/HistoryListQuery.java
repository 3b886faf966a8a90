/*
 * Runs a prepared query on the history DAO's database and maps every row into a HistoryModel,
 * returning them as a list that is empty rather than null when nothing matches. Column indexes are
 * resolved once, then each row is read field by field, with SQL NULL kept as Java null for the
 * text columns and for progress and lastWatchTime. The statement is released when call ends, so an
 * instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HistoryListQuery implements Callable {
   public final HistoryDaoImpl dao;

   public final RoomSQLiteQuery statement;

   public HistoryListQuery(final HistoryDaoImpl dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // No cursor copy and no cancellation signal are requested.
      Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);

      ArrayList list;
      try {
         // All sixteen columns must be present in the result or getColumnIndexOrThrow throws
         // before any row is read.
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
         int localProfileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId");
         int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
         int contentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
         int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
         int contentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
         int skipTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skipTime");
         int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
         int timeStampAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampAt");
         int historyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "historyId");
         int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
         int episodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
         int contentImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentImageUrl");
         int lastWatchTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastWatchTime");
         // Sized to the row count so the list does not grow while rows are added.
         list = new ArrayList(cursor.getCount());

         // Each iteration builds one HistoryModel from the current row; locals are fresh per row,
         // so nothing leaks from one row to the next.
         while (cursor.moveToNext()) {
            long uid = cursor.getLong(uidIndex);
            long connectionId = cursor.getLong(connectionIdIndex);
            String profileId;
            if (cursor.isNull(profileIdIndex)) {
               profileId = null;
            } else {
               profileId = cursor.getString(profileIdIndex);
            }

            // progress starts as null and is only assigned when its column holds a value, so a
            // NULL progress stays null in the model instead of becoming 0.
            Integer progress = null;
            // localProfileId, like uid and connectionId, is read as a primitive long with no null
            // check.
            long localProfileId = cursor.getLong(localProfileIdIndex);
            String playlistId;
            if (cursor.isNull(playlistIdIndex)) {
               playlistId = null;
            } else {
               playlistId = cursor.getString(playlistIdIndex);
            }

            String contentId;
            if (cursor.isNull(contentIdIndex)) {
               contentId = null;
            } else {
               contentId = cursor.getString(contentIdIndex);
            }

            String contentType;
            if (cursor.isNull(contentTypeIndex)) {
               contentType = null;
            } else {
               contentType = cursor.getString(contentTypeIndex);
            }

            String contentUrl;
            if (cursor.isNull(contentUrlIndex)) {
               contentUrl = null;
            } else {
               contentUrl = cursor.getString(contentUrlIndex);
            }

            // skipTime is stored and returned as text, not as a number.
            String skipTime;
            if (cursor.isNull(skipTimeIndex)) {
               skipTime = null;
            } else {
               skipTime = cursor.getString(skipTimeIndex);
            }

            // Boxed Integer keeps the difference between no progress and a progress of 0.
            if (!cursor.isNull(progressIndex)) {
               progress = cursor.getInt(progressIndex);
            }

            String timeStampAt;
            if (cursor.isNull(timeStampAtIndex)) {
               timeStampAt = null;
            } else {
               timeStampAt = cursor.getString(timeStampAtIndex);
            }

            String historyId;
            if (cursor.isNull(historyIdIndex)) {
               historyId = null;
            } else {
               historyId = cursor.getString(historyIdIndex);
            }

            String season;
            if (cursor.isNull(seasonIndex)) {
               season = null;
            } else {
               season = cursor.getString(seasonIndex);
            }

            String episode;
            if (cursor.isNull(episodeIndex)) {
               episode = null;
            } else {
               episode = cursor.getString(episodeIndex);
            }

            String contentImageUrl;
            if (cursor.isNull(contentImageUrlIndex)) {
               contentImageUrl = null;
            } else {
               contentImageUrl = cursor.getString(contentImageUrlIndex);
            }

            // Boxed Long keeps a missing lastWatchTime as null rather than 0.
            Long lastWatchTime;
            if (cursor.isNull(lastWatchTimeIndex)) {
               lastWatchTime = null;
            } else {
               lastWatchTime = cursor.getLong(lastWatchTimeIndex);
            }

            // Arguments must follow the constructor order exactly; progress sits between skipTime
            // and timeStampAt, and lastWatchTime comes last.
            HistoryModel history = new HistoryModel(uid, connectionId, profileId, localProfileId, playlistId, contentId, contentType, contentUrl, skipTime, progress, timeStampAt, historyId, season, episode, contentImageUrl, lastWatchTime);
            list.add(history);
         }
      } finally {
         // Cursor close and statement release run even when a row fails to map.
         cursor.close();
         this.statement.release();
      }

      return list;
   }
}
