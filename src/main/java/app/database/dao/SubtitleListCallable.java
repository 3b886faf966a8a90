/*
 * Maps each row of a prepared query to a SubtitleModel and returns them in cursor order. Columns
 * are found by name once before the loop. The query is released together with the cursor, so one
 * instance serves one call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubtitleListCallable implements Callable<List<SubtitleModel>> {
    public final SubtitleDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SubtitleListCallable(SubtitleDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<SubtitleModel> call() {
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            // Throws IllegalArgumentException before any row is read if the result lacks any of
            // these ten columns.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int localProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localProfileId");
            int profileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileId");
            int contentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int imdbIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imdbId");
            int subtitleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subtitleId");
            int languageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "languageName");
            int subFileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subFileName");
            int downloadedPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedPath");
            // An empty result gives an empty list.
            ArrayList<SubtitleModel> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // connectionId is the only numeric column checked for NULL and boxed, so it can be
                // null. uid and localProfileId are read as plain longs, so NULL becomes 0. Every
                // text column maps NULL to null.
                list.add(new SubtitleModel(cursor.getLong(uidColumn), cursor.isNull(connectionIdColumn) ? null : Long.valueOf(cursor.getLong(connectionIdColumn)), cursor.getLong(localProfileIdColumn), cursor.isNull(profileIdColumn) ? null : cursor.getString(profileIdColumn), cursor.isNull(contentIdColumn) ? null : cursor.getString(contentIdColumn), cursor.isNull(imdbIdColumn) ? null : cursor.getString(imdbIdColumn), cursor.isNull(subtitleIdColumn) ? null : cursor.getString(subtitleIdColumn), cursor.isNull(languageNameColumn) ? null : cursor.getString(languageNameColumn), cursor.isNull(subFileNameColumn) ? null : cursor.getString(subFileNameColumn), cursor.isNull(downloadedPathColumn) ? null : cursor.getString(downloadedPathColumn)));
            }
            return list;
        } finally {
            // Runs on success and on any exception, so the cursor and query are never left open.
            cursor.close();
            this.query.release();
        }
    }
}
