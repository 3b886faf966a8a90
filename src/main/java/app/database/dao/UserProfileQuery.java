/*
 * Runs a prepared query on the cloud DAO's database and maps at most the first row into a
 * UserProfileModel, or returns null when there is no row. Scalar and text columns are read one by
 * one, with isNull checks turning SQL NULL into Java null for text, while the six count columns
 * are read as ints and grouped into two MediaMCounts values, favourites and history. The statement
 * is released when call ends, so an instance is used once.
 */
package app.database.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class UserProfileQuery implements Callable {
   public final CloudDaoImpl dao;

   public final RoomSQLiteQuery statement;

   public UserProfileQuery(final CloudDaoImpl dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // Neither a cursor copy nor a cancellation signal is requested.
      Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

      // Ends up holding either the mapped profile or null, set on both branches below.
      UserProfileModel model;
      try {
         // uid and _id are separate columns: uid is read as a long, _id as nullable text.
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
         int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int activateProfileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activateProfile");
         int lastUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUsed");
         int parentalPinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentalPin");
         int pinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pin");
         int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
         int profileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
         int profileImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage");
         int profileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profileName");
         int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
         int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
         // All nineteen column names must be present, or getColumnIndexOrThrow throws before the
         // cursor is moved.
         int favoriteLiveTvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_liveTv");
         int favoriteMovieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_movie");
         int favoriteShowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favorite_show");
         int historyLiveTvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history_liveTv");
         int historyMovieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history_movie");
         int historyShowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history_show");
         // Only the first row is mapped; any others are ignored.
         if (cursor.moveToFirst()) {
            long uid = cursor.getLong(uidIndex);
            String id;
            if (cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getString(idIndex);
            }

            // connectionId and activateProfile are primitives read without a null check.
            long connectionId = cursor.getLong(connectionIdIndex);
            int activateProfile = cursor.getInt(activateProfileIndex);
            String lastUsed;
            // These checks test the negated condition but give the same result as elsewhere: text
            // when present, null when the column is NULL.
            if (!cursor.isNull(lastUsedIndex)) {
               lastUsed = cursor.getString(lastUsedIndex);
            } else {
               lastUsed = null;
            }

            String parentalPin;
            if (!cursor.isNull(parentalPinIndex)) {
               parentalPin = cursor.getString(parentalPinIndex);
            } else {
               parentalPin = null;
            }

            String pin;
            if (!cursor.isNull(pinIndex)) {
               pin = cursor.getString(pinIndex);
            } else {
               pin = null;
            }

            String playlistId;
            if (!cursor.isNull(playlistIdIndex)) {
               playlistId = cursor.getString(playlistIdIndex);
            } else {
               playlistId = null;
            }

            String profileId;
            if (!cursor.isNull(profileIdIndex)) {
               profileId = cursor.getString(profileIdIndex);
            } else {
               profileId = null;
            }

            String profileImage;
            if (!cursor.isNull(profileImageIndex)) {
               profileImage = cursor.getString(profileImageIndex);
            } else {
               profileImage = null;
            }

            String profileName;
            if (!cursor.isNull(profileNameIndex)) {
               profileName = cursor.getString(profileNameIndex);
            } else {
               profileName = null;
            }

            String userId;
            if (!cursor.isNull(userIdIndex)) {
               userId = cursor.getString(userIdIndex);
            } else {
               userId = null;
            }

            String deviceId;
            if (!cursor.isNull(deviceIdIndex)) {
               deviceId = cursor.getString(deviceIdIndex);
            } else {
               deviceId = null;
            }

            // Count columns are plain ints with no null check.
            int favoriteLiveTv = cursor.getInt(favoriteLiveTvIndex);
            int favoriteMovie = cursor.getInt(favoriteMovieIndex);
            int favoriteShow = cursor.getInt(favoriteShowIndex);
            // Favourite counts are grouped in the order live TV, movie, show; the history group
            // below uses the same order.
            MediaMCounts favoriteCounts = new MediaMCounts(favoriteLiveTv, favoriteMovie, favoriteShow);
            int historyLiveTv = cursor.getInt(historyLiveTvIndex);
            int historyMovie = cursor.getInt(historyMovieIndex);
            int historyShow = cursor.getInt(historyShowIndex);
            // deviceId is read before the counts but passed last, after the history counts, to
            // match the constructor's order.
            model = new UserProfileModel(uid, id, connectionId, activateProfile, lastUsed, parentalPin, pin, playlistId, profileId, profileImage, profileName, userId, favoriteCounts, new MediaMCounts(historyLiveTv, historyMovie, historyShow), deviceId);
         } else {
            // An empty result maps to null for the caller.
            model = null;
         }
      } finally {
         // Cursor close and statement release run even if mapping fails partway.
         cursor.close();
         this.statement.release();
      }

      return model;
   }
}
