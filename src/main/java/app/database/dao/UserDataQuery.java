/*
 * Runs a bound RoomSQLiteQuery and maps each result row into a UserDataManageModel, returning them
 * as an ArrayList in cursor order. call() looks up 23 column positions once, then reads each row.
 * Text columns map NULL to null, episode and season are nullable Integers, ids are plain longs,
 * and the four flags favourite, lock, archive and hide are true for any nonzero integer. The
 * cursor is closed and the query released in a finally block on every exit.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserDataQuery implements Callable {
    /**
     * Only its database field is read, as the connection the query runs on.
     */
    public final UserDataManageDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    public UserDataQuery(UserDataManageDao dao, androidx.room.RoomSQLiteQuery sql) {
        this.dao = dao;
        this.query = sql;
    }

    @Override
    public final Object call() {
        // The cursor is opened before the try because there is nothing to close until this call
        // succeeds.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Positions are resolved by name before the loop. A column missing from the result
            // throws here, and the finally block still runs.
            int i_uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int i_contentId = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int i_contentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int i_contentUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
            int i_episode = CursorUtil.getColumnIndexOrThrow(cursor, "episode");
            int i_favouriteId = CursorUtil.getColumnIndexOrThrow(cursor, "favouriteId");
            int i_imdbId = CursorUtil.getColumnIndexOrThrow(cursor, "imdbId");
            int i_season = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            int i_tmdbId = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            int i_categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int i_categoryTitle = CursorUtil.getColumnIndexOrThrow(cursor, "categoryTitle");
            int i_controlId = CursorUtil.getColumnIndexOrThrow(cursor, "controlId");
            int i_profileId = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int i_localProfileId = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId");
            int i_playlistId = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int i_connectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int i_favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int i_lock = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int i_lockType = CursorUtil.getColumnIndexOrThrow(cursor, "lockType");
            int i_archive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int i_archiveType = CursorUtil.getColumnIndexOrThrow(cursor, "archiveType");
            int i_hide = CursorUtil.getColumnIndexOrThrow(cursor, "hide");
            int i_hiddenType = CursorUtil.getColumnIndexOrThrow(cursor, "hiddenType");
            // Sized to the row count. An empty result gives an empty list, never null.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, localProfileId and connectionId are read as primitive longs without a null
                // check.
                long uid = cursor.getLong(i_uid);
                String contentId;
                // Each text column is checked with isNull first, so a NULL value reaches the model
                // as null.
                if (cursor.isNull(i_contentId)) contentId = null; else contentId = cursor.getString(i_contentId);
                String contentType;
                if (cursor.isNull(i_contentType)) contentType = null; else contentType = cursor.getString(i_contentType);
                String contentUrl;
                if (cursor.isNull(i_contentUrl)) contentUrl = null; else contentUrl = cursor.getString(i_contentUrl);
                Integer episode;
                // episode and season are boxed Integers here, so a NULL value stays null.
                // HistoryQuery2, by contrast, reads its season and episode columns as text.
                if (cursor.isNull(i_episode)) episode = null; else episode = cursor.getInt(i_episode);
                String favouriteId;
                if (cursor.isNull(i_favouriteId)) favouriteId = null; else favouriteId = cursor.getString(i_favouriteId);
                String imdbId;
                if (cursor.isNull(i_imdbId)) imdbId = null; else imdbId = cursor.getString(i_imdbId);
                Integer season;
                if (cursor.isNull(i_season)) season = null; else season = cursor.getInt(i_season);
                String tmdbId;
                if (cursor.isNull(i_tmdbId)) tmdbId = null; else tmdbId = cursor.getString(i_tmdbId);
                String categoryId;
                if (cursor.isNull(i_categoryId)) categoryId = null; else categoryId = cursor.getString(i_categoryId);
                String categoryTitle;
                if (cursor.isNull(i_categoryTitle)) categoryTitle = null; else categoryTitle = cursor.getString(i_categoryTitle);
                String controlId;
                if (cursor.isNull(i_controlId)) controlId = null; else controlId = cursor.getString(i_controlId);
                String profileId;
                if (cursor.isNull(i_profileId)) profileId = null; else profileId = cursor.getString(i_profileId);
                // localProfileId is a number while profileId just above is text, so both forms of
                // the profile id are carried into the model.
                long localProfileId = cursor.getLong(i_localProfileId);
                String playlistId;
                if (cursor.isNull(i_playlistId)) playlistId = null; else playlistId = cursor.getString(i_playlistId);
                long connectionId = cursor.getLong(i_connectionId);
                boolean favourite = cursor.getInt(i_favourite) != 0;
                // Each flag is read independently of its paired text column (lockType,
                // archiveType, hiddenType). A true flag with a NULL type is passed through
                // unchanged.
                boolean lock = cursor.getInt(i_lock) != 0;
                String lockType;
                if (cursor.isNull(i_lockType)) lockType = null; else lockType = cursor.getString(i_lockType);
                boolean archive = cursor.getInt(i_archive) != 0;
                String archiveType;
                if (cursor.isNull(i_archiveType)) archiveType = null; else archiveType = cursor.getString(i_archiveType);
                boolean hide = cursor.getInt(i_hide) != 0;
                String hiddenType;
                if (cursor.isNull(i_hiddenType)) hiddenType = null; else hiddenType = cursor.getString(i_hiddenType);
                // The arguments are positional and must match UserDataManageModel's constructor
                // order. Each flag is followed by its type string, so an inserted column must keep
                // those pairs aligned.
                result.add(new UserDataManageModel(
                        uid, contentId, contentType, contentUrl, episode,
                        favouriteId, imdbId, season, tmdbId,
                        categoryId, categoryTitle, controlId,
                        profileId, localProfileId, playlistId, connectionId,
                        favourite, lock, lockType,
                        archive, archiveType,
                        hide, hiddenType));
            }
            return result;
        } finally {
            // The cursor is closed and then the query released, whether the mapping succeeded or
            // threw.
            cursor.close();
            query.release();
        }
    }
}
