/*
 * Runs a prepared Room query and maps every row into a UserDataManageModel, in cursor order.
 * Twenty-three column indices are found by name before the loop; each row then reads ids directly,
 * nullable text and integers with a NULL check, and the favourite, lock, archive and hide flags as
 * booleans. The model is built from those values in its constructor order, and the finally block
 * closes the cursor and releases the query.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * call releases its query at the end, so each instance serves one call.
 */
public final class UserDataListCall implements Callable<List<UserDataManageModel>> {
    public final UserDataManageDao dao;
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * The query must already have its arguments bound; the dao provides the database it runs on.
     */
    public UserDataListCall(UserDataManageDao dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<UserDataManageModel> call() {
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal is used.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Name lookup makes the SELECT's column order irrelevant; a column missing from the
            // result throws IllegalArgumentException before any row is mapped, and the finally
            // block still closes the cursor.
            int uidCol = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int contentIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int contentTypeCol = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int contentUrlCol = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
            int episodeCol = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int favouriteIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "favouriteId");
            int imdbIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "imdbId");
            int seasonCol = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int tmdbIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            int categoryIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryTitleCol = CursorUtil.getColumnIndexOrThrow(cursor, "categoryTitle");
            int controlIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "controlId");
            int profileIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int localProfileIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId");
            int playlistIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int connectionIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int favouriteCol = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int lockCol = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int lockTypeCol = CursorUtil.getColumnIndexOrThrow(cursor, "lockType");
            int archiveCol = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int archiveTypeCol = CursorUtil.getColumnIndexOrThrow(cursor, "archiveType");
            int hideCol = CursorUtil.getColumnIndexOrThrow(cursor, "hide");
            int hiddenTypeCol = CursorUtil.getColumnIndexOrThrow(cursor, "hiddenType");
            // Sized from the row count; an empty result returns an empty list, not null.
            List<UserDataManageModel> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so each row is visited once.
            while (cursor.moveToNext()) {
                // uid, localProfileId and connectionId are read as plain longs with no NULL check.
                long uid = cursor.getLong(uidCol);
                String contentId;
                // Nullable text columns take this form: SQL NULL gives Java null, and anything
                // else goes through getString.
                if (cursor.isNull(contentIdCol)) {
                    contentId = null;
                } else {
                    contentId = cursor.getString(contentIdCol);
                }
                String contentType;
                if (cursor.isNull(contentTypeCol)) {
                    contentType = null;
                } else {
                    contentType = cursor.getString(contentTypeCol);
                }
                String contentUrl;
                if (cursor.isNull(contentUrlCol)) {
                    contentUrl = null;
                } else {
                    contentUrl = cursor.getString(contentUrlCol);
                }
                // episode is a boxed Integer, so a NULL stays null rather than turning into 0; a
                // stored 5 gives Integer 5.
                Integer episode;
                if (cursor.isNull(episodeCol)) {
                    episode = null;
                } else {
                    episode = cursor.getInt(episodeCol);
                }
                String favouriteId;
                if (cursor.isNull(favouriteIdCol)) {
                    favouriteId = null;
                } else {
                    favouriteId = cursor.getString(favouriteIdCol);
                }
                String imdbId;
                if (cursor.isNull(imdbIdCol)) {
                    imdbId = null;
                } else {
                    imdbId = cursor.getString(imdbIdCol);
                }
                // season uses the same boxed Integer handling as episode.
                Integer season;
                if (cursor.isNull(seasonCol)) {
                    season = null;
                } else {
                    season = cursor.getInt(seasonCol);
                }
                String tmdbId;
                if (cursor.isNull(tmdbIdCol)) {
                    tmdbId = null;
                } else {
                    tmdbId = cursor.getString(tmdbIdCol);
                }
                String categoryId;
                if (cursor.isNull(categoryIdCol)) {
                    categoryId = null;
                } else {
                    categoryId = cursor.getString(categoryIdCol);
                }
                String categoryTitle;
                if (cursor.isNull(categoryTitleCol)) {
                    categoryTitle = null;
                } else {
                    categoryTitle = cursor.getString(categoryTitleCol);
                }
                String controlId;
                if (cursor.isNull(controlIdCol)) {
                    controlId = null;
                } else {
                    controlId = cursor.getString(controlIdCol);
                }
                String profileId;
                if (cursor.isNull(profileIdCol)) {
                    profileId = null;
                } else {
                    profileId = cursor.getString(profileIdCol);
                }
                long localProfileId = cursor.getLong(localProfileIdCol);
                String playlistId;
                if (cursor.isNull(playlistIdCol)) {
                    playlistId = null;
                } else {
                    playlistId = cursor.getString(playlistIdCol);
                }
                long connectionId = cursor.getLong(connectionIdCol);
                // Flag columns count any non-zero value as true: a stored 1 gives true and 0 gives
                // false.
                boolean favourite = cursor.getInt(favouriteCol) != 0;
                boolean lock = cursor.getInt(lockCol) != 0;
                // Each flag except favourite is followed by a nullable text type column: lockType
                // after lock, archiveType after archive, hiddenType after hide.
                String lockType;
                if (cursor.isNull(lockTypeCol)) {
                    lockType = null;
                } else {
                    lockType = cursor.getString(lockTypeCol);
                }
                boolean archive = cursor.getInt(archiveCol) != 0;
                String archiveType;
                if (cursor.isNull(archiveTypeCol)) {
                    archiveType = null;
                } else {
                    archiveType = cursor.getString(archiveTypeCol);
                }
                boolean hide = cursor.getInt(hideCol) != 0;
                String hiddenType;
                if (cursor.isNull(hiddenTypeCol)) {
                    hiddenType = null;
                } else {
                    hiddenType = cursor.getString(hiddenTypeCol);
                }
                // The constructor takes the values in the same order the columns were looked up;
                // adding a column means changing the lookup, the read and this call together.
                UserDataManageModel item = new UserDataManageModel(uid, contentId, contentType, contentUrl, episode, favouriteId, imdbId, season, tmdbId, categoryId, categoryTitle, controlId, profileId, localProfileId, playlistId, connectionId, favourite, lock, lockType, archive, archiveType, hide, hiddenType);
                result.add(item);
            }
            // By the time the caller holds this list, the cursor has already been closed.
            return result;
        } finally {
            // The finally block runs on success and on any thrown exception, so no cursor is left
            // open.
            cursor.close();
            statement.release();
        }
    }
}
