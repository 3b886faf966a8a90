/*
 * Loads every user profile row the supplied Room query returns and turns each into a
 * UserProfileModel. call() runs the query on the DAO's database, resolves columns by name and
 * walks the cursor from start to end. For each row it groups the three favorite_ counts and the
 * three history_ counts into two MediaMCounts values. The cursor is closed and the query released
 * in a finally block, so each instance runs once.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class UserProfileListQuery implements Callable<List<UserProfileModel>> {

    /**
     * The query passes to this object, which releases it at the end of call().
     */
    public UserProfileListQuery(CloudDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<UserProfileModel> call() {
        CloudDaoImpl dao = this.dao;

        // Runs against dao.database with no cursor copy and no cancellation signal.
        Cursor queryCursor = DBUtil.query(dao.database, this.query, false, null);

        try {
            // Resolve the column indices of the result set by name.
            int columnUid = CursorUtil.getColumnIndexOrThrow(queryCursor, "uid");
            // If any of these 19 names is missing from the result, getColumnIndexOrThrow throws
            // before any row is read. _id is a column of its own, separate from uid.
            int columnId = CursorUtil.getColumnIndexOrThrow(queryCursor, "_id");
            int columnConnectionId = CursorUtil.getColumnIndexOrThrow(queryCursor, "connectionId");
            int columnActivateProfile = CursorUtil.getColumnIndexOrThrow(queryCursor, "activateProfile");
            int columnLastUsed = CursorUtil.getColumnIndexOrThrow(queryCursor, "lastUsed");
            int columnParentalPin = CursorUtil.getColumnIndexOrThrow(queryCursor, "parentalPin");
            int columnPin = CursorUtil.getColumnIndexOrThrow(queryCursor, "pin");
            int columnPlaylistId = CursorUtil.getColumnIndexOrThrow(queryCursor, "playlistId");
            int columnProfileId = CursorUtil.getColumnIndexOrThrow(queryCursor, "profileId");
            int columnProfileImage = CursorUtil.getColumnIndexOrThrow(queryCursor, "profileImage");
            int columnProfileName = CursorUtil.getColumnIndexOrThrow(queryCursor, "profileName");
            int columnUserId = CursorUtil.getColumnIndexOrThrow(queryCursor, "userId");
            int columnDeviceId = CursorUtil.getColumnIndexOrThrow(queryCursor, "deviceId");
            int columnFavoriteLiveTv = CursorUtil.getColumnIndexOrThrow(queryCursor, "favorite_liveTv");
            int columnFavoriteMovie = CursorUtil.getColumnIndexOrThrow(queryCursor, "favorite_movie");
            int columnFavoriteShow = CursorUtil.getColumnIndexOrThrow(queryCursor, "favorite_show");
            int columnHistoryLiveTv = CursorUtil.getColumnIndexOrThrow(queryCursor, "history_liveTv");
            int columnHistoryMovie = CursorUtil.getColumnIndexOrThrow(queryCursor, "history_movie");
            int columnHistoryShow = CursorUtil.getColumnIndexOrThrow(queryCursor, "history_show");

            // Sized from the row count up front. With no rows the loop never runs and an empty
            // list, not null, is returned.
            ArrayList<UserProfileModel> resultList = new ArrayList<UserProfileModel>(queryCursor.getCount());

            // moveToNext starts before the first row, so every row is visited once in cursor
            // order.
            while (queryCursor.moveToNext()) {
                long columnUidValue = queryCursor.getLong(columnUid);
                String columnIdValue = null;
                if (!queryCursor.isNull(columnId)) columnIdValue = queryCursor.getString(columnId);
                long columnConnectionIdValue = queryCursor.getLong(columnConnectionId);
                // activateProfile is kept as an int, not turned into a boolean.
                int columnActivateProfileValue = queryCursor.getInt(columnActivateProfile);
                // Text columns are null-checked so an SQL NULL reaches the model as null.
                String columnLastUsedValue = null;
                if (!queryCursor.isNull(columnLastUsed)) columnLastUsedValue = queryCursor.getString(columnLastUsed);
                String columnParentalPinValue = null;
                if (!queryCursor.isNull(columnParentalPin)) columnParentalPinValue = queryCursor.getString(columnParentalPin);
                String columnPinValue = null;
                if (!queryCursor.isNull(columnPin)) columnPinValue = queryCursor.getString(columnPin);
                String columnPlaylistIdValue = null;
                if (!queryCursor.isNull(columnPlaylistId)) columnPlaylistIdValue = queryCursor.getString(columnPlaylistId);
                String columnProfileIdValue = null;
                if (!queryCursor.isNull(columnProfileId)) columnProfileIdValue = queryCursor.getString(columnProfileId);
                String columnProfileImageValue = null;
                if (!queryCursor.isNull(columnProfileImage)) columnProfileImageValue = queryCursor.getString(columnProfileImage);
                String columnProfileNameValue = null;
                if (!queryCursor.isNull(columnProfileName)) columnProfileNameValue = queryCursor.getString(columnProfileName);
                String columnUserIdValue = null;
                if (!queryCursor.isNull(columnUserId)) columnUserIdValue = queryCursor.getString(columnUserId);
                String columnDeviceIdValue = null;
                if (!queryCursor.isNull(columnDeviceId)) columnDeviceIdValue = queryCursor.getString(columnDeviceId);
                int columnFavoriteLiveTvValue = queryCursor.getInt(columnFavoriteLiveTv);
                int columnFavoriteMovieValue = queryCursor.getInt(columnFavoriteMovie);
                int columnFavoriteShowValue = queryCursor.getInt(columnFavoriteShow);
                // The three favorite_ counts become one MediaMCounts in live TV, movie, show
                // order; for example 3, 0 and 5 give MediaMCounts(3, 0, 5).
                MediaMCounts columnFavoriteValue = new MediaMCounts(columnFavoriteLiveTvValue, columnFavoriteMovieValue, columnFavoriteShowValue);
                int columnHistoryLiveTvValue = queryCursor.getInt(columnHistoryLiveTv);
                int columnHistoryMovieValue = queryCursor.getInt(columnHistoryMovie);
                int columnHistoryShowValue = queryCursor.getInt(columnHistoryShow);
                // The history_ counts are grouped the same way into a second MediaMCounts.
                MediaMCounts columnHistoryValue = new MediaMCounts(columnHistoryLiveTvValue, columnHistoryMovieValue, columnHistoryShowValue);

                // deviceId is read before the counts but passed last, after favorite and history,
                // matching the constructor's order rather than the read order.
                resultList.add(new UserProfileModel(columnUidValue, columnIdValue, columnConnectionIdValue, columnActivateProfileValue, columnLastUsedValue, columnParentalPinValue, columnPinValue, columnPlaylistIdValue, columnProfileIdValue, columnProfileImageValue, columnProfileNameValue, columnUserIdValue, columnFavoriteValue, columnHistoryValue, columnDeviceIdValue));
            }

            return resultList;
        } finally {
            // Runs whether mapping succeeds or throws. After release the query must not be used
            // again.
            queryCursor.close();
            this.query.release();
        }
    }

    /**
     * dao supplies the database handle, and query is owned here until call() releases it.
     */
    public final CloudDaoImpl dao;
    public final RoomSQLiteQuery query;
}
