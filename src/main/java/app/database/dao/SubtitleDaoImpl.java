/*
 * Reads and writes SubtitleModel rows through one Room database that all methods share. insert and
 * replaceAll run their work as suspending Room calls with inTransaction set, and insertAll wraps
 * replaceAll in an outer withTransaction so the chosen branch commits as one unit. exists and
 * getSubtitle bind their arguments and query on the calling thread after asserting that no
 * suspending transaction is active. getSubtitleByContentId suspends instead and can be cancelled.
 * Null filters are bound as SQL NULL, and outside the profile clause such a filter never matches.
 */
package app.database.dao;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class SubtitleDaoImpl implements SubtitleDao {
    public final RoomDatabase database;
    /**
     * Both statements are built in the constructor on the same database as the field above.
     */
    public final SubtitleInsertStatement insertAdapter;
    public final SubtitleClearQuery deleteAdapter;

    public SubtitleDaoImpl(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new SubtitleInsertStatement(database);
        this.deleteAdapter = new SubtitleClearQuery(database);
    }

    /**
     * Suspends while SubtitleInsertCallable, given this DAO and the model, runs inside a Room
     * transaction.
     */
    public final Object insert(SubtitleModel subtitleModel, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new SubtitleInsertCallable(this, subtitleModel), continuation);
    }

    // Runs replaceAll inside a single database transaction.
    public final Object insertAll(List<SubtitleModel> list, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> replaceAll(list, transactionContinuation), continuation);
    }

    /**
     * Arguments map to columns by position: categoryId to contentId, languageId to imdbId,
     * subTitleId to subtitleId, language to languageName and subUrl to subFileName. The method
     * blocks the calling thread.
     */
    public final boolean exists(long connectionId, String profileId, long localProfileId, String categoryId, String languageId, String subTitleId, String language, String subUrl) {
        // AND binds tighter than OR, so the profile test reads as (param NULL and profileId NULL)
        // or profileId = param. With a null profileId, the second branch compares against NULL and
        // is never true, so only rows without a profile match. With "p1", the first branch is
        // false and only rows where profileId = "p1" match. The count 9 must equal the number of
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM SubtitleModel WHERE connectionId =? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =? AND contentId =? AND imdbId = ? AND subtitleId = ? AND languageName = ? AND subFileName =?)", 9);
        query.bindLong(1, connectionId);
        if (profileId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, profileId);
        }
        // The same profileId is bound a second time because the profile clause uses it in two
        // placeholders.
        if (profileId == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, profileId);
        }
        query.bindLong(4, localProfileId);
        if (categoryId == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, categoryId);
        }
        if (languageId == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, languageId);
        }
        if (subTitleId == null) {
            query.bindNull(7);
        } else {
            query.bindString(7, subTitleId);
        }
        if (language == null) {
            query.bindNull(8);
        } else {
            query.bindString(8, language);
        }
        if (subUrl == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, subUrl);
        }
        // Fails fast when called from inside a suspending transaction, where this blocking read is
        // not allowed.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // EXISTS yields 0 or 1, and an empty cursor also counts as false.
            return (cursor.moveToFirst() ? cursor.getInt(0) : 0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The subtitle rows saved for this connection and content that match the given search hit
     * (IMDb id, subtitle id, language and file name), read on the calling thread. The profile is
     * not part of the filter.
     */
    public final List<SubtitleModel> getSubtitle(long connectionId, String contentId, String imdbId, String subtitleId, String languageName, String subFileName) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SubtitleModel WHERE connectionId = ? AND contentId = ? AND imdbId = ? AND subtitleId = ? AND languageName = ? AND subFileName = ?", 6);
        query.bindLong(1, connectionId);
        if (contentId == null) query.bindNull(2); else query.bindString(2, contentId);
        if (imdbId == null) query.bindNull(3); else query.bindString(3, imdbId);
        if (subtitleId == null) query.bindNull(4); else query.bindString(4, subtitleId);
        if (languageName == null) query.bindNull(5); else query.bindString(5, languageName);
        if (subFileName == null) query.bindNull(6); else query.bindString(6, subFileName);
        this.database.assertNotSuspendingTransaction();
        // call() runs synchronously here, so the list is built on the caller's thread.
        return new SubtitleListCallable(this, query).call();
    }

    /**
     * The subtitle rows saved for one content of this connection and profile. As in exists, a null
     * profileId matches rows saved without one.
     */
    public final Object getSubtitleByContentId(long connectionId, String profileId, long localProfileId, String contentId, Continuation<? super List<SubtitleModel>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SubtitleModel WHERE connectionId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId = ? AND contentId = ?", 5);
        query.bindLong(1, connectionId);
        if (profileId == null) query.bindNull(2); else query.bindString(2, profileId);
        if (profileId == null) query.bindNull(3); else query.bindString(3, profileId);
        query.bindLong(4, localProfileId);
        if (contentId == null) query.bindNull(5); else query.bindString(5, contentId);
        // inTransaction is false, and the cancellation signal lets a cancelled coroutine abort the
        // running query.
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new SubtitleListCallable(this, query), continuation);
    }

    public final Object replaceAll(List list, Continuation continuation) {
        Object result;
        // A null list and an empty list take the same branch, handled by ExecuteUpdateNoArgsCall
        // rather than SubtitlePruneCallable.
        if (list == null || list.isEmpty()) {
            result = androidx.room.CoroutinesRoom.execute(this.database, true, new ExecuteUpdateNoArgsCall(this), continuation);
        } else {
            result = androidx.room.CoroutinesRoom.execute(this.database, true, new SubtitlePruneCallable(this, list), continuation);
        }
        // COROUTINE_SUSPENDED is returned unchanged; any other result is reported as Unit.INSTANCE.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
