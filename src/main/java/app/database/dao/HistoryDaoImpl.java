/*
 * Stores and queries HistoryModel rows on a Room database, mixing blocking existence checks with
 * coroutine-style methods that take a Continuation and return either a result or Kotlin's
 * suspended marker. The constructor builds each statement helper over the same PSDatabase held in
 * __db. The InTransaction methods wrap the plain insert, delete and replace methods in
 * RoomDatabaseKt.withTransaction, so the wrapped work commits or rolls back as one unit. Saving
 * and bulk deleting are handed to HistoryUpsertHelper, while replacing and deleting by uid run
 * callables through CoroutinesRoom.execute.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class HistoryDaoImpl implements DaoMarker2 {
    public final RoomDatabase __db;
    public final HistoryUpdateAdapter __updateAdapterOfHistoryModel;
    public final HistoryModelInsertAdapter __insertAdapterOfHistoryModel;
    public final ClearHistoryQuery __clearStatementOfHistoryModel;
    public final HistoryDeleteQuery __deleteRoomSQLiteQuery;

    /**
     * PSDatabase is stored as a RoomDatabase, and every adapter and shared statement is built over
     * that same instance, so all of them act on one database.
     */
    public HistoryDaoImpl(final PSDatabase database) {
        this.__db = database;
        this.__insertAdapterOfHistoryModel = new HistoryModelInsertAdapter(database);
        this.__updateAdapterOfHistoryModel = new HistoryUpdateAdapter(database);
        this.__clearStatementOfHistoryModel = new ClearHistoryQuery(database);
        this.__deleteRoomSQLiteQuery = new HistoryDeleteQuery(database);
    }

    public Object insertHistory(HistoryModel history, Continuation<? super Unit> $completion) {
        // Saving is delegated to HistoryUpsertHelper with this DAO passed in; whatever it returns,
        // including the suspended marker, goes straight back to the caller.
        return HistoryUpsertHelper.saveHistory(this, history, (Continuation) $completion);
    }

    public Object deleteHistoryInTransaction(ArrayList<HistoryModel> idsToDelete, final String localProfileId, final String history, final long connectionId, final long liveStreamListTime, Continuation<? super Unit> $completion) {
        // The lambda hands its own continuation to deleteHistory so the delete runs inside the
        // transaction's coroutine, and every other argument is forwarded unchanged.
        return RoomDatabaseKt.withTransaction(this.__db, (Function1<Continuation<? super Unit>, Object>)
                (continuation) -> HistoryDaoImpl.this.deleteHistory(idsToDelete, localProfileId, history, connectionId, liveStreamListTime, continuation), $completion);
    }

    public Object replaceHistoryInTransaction(List history, Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(this.__db, (Function1<Continuation<? super Unit>, Object>)
                (continuation) -> HistoryDaoImpl.this.replaceHistory(history, continuation), $completion);
    }

    /**
     * Blocking check for a history row matching the given connection, content, profile and season.
     * A null connectionId, contentId or contentType is bound as NULL, and because an equality test
     * against NULL is never true in SQL the result is then false. For profileId and season, null
     * matches only rows where that column IS NULL, while a value such as season "2" matches only
     * rows whose season equals "2".
     */
    public  boolean hasHistory(Long connectionId, long localProfileId, String profileId, String contentId, String contentType, String season) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM HistoryModel WHERE connectionId = ? AND contentId = ? AND contentType = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =? AND (? IS NULL AND season IS NULL OR season = ?))", 8);
        // Nullable values are bound twice: once for the IS NULL test and once for the equality test
        int _argIndex = 1;
        if (connectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, connectionId);
        }
        _argIndex = 2;
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
        }
        _argIndex = 3;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex = 4;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileId);
        }
        _argIndex = 5;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileId);
        }
        _argIndex = 6;
        _statement.bindLong(_argIndex, localProfileId);
        _argIndex = 7;
        if (season == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, season);
        }
        _argIndex = 8;
        if (season == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, season);
        }
        // Room checks that this blocking query is not issued from within a suspending transaction
        // and throws IllegalStateException if it is.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            boolean _result;
            // EXISTS yields one row holding 0 or 1; the fallback to false covers a cursor with no
            // row.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released back to Room's pool even when
            // reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same check as hasHistory with episode added under the same null rule: with season "1" and
     * episode null, only rows whose season is "1" and whose episode IS NULL count.
     */
    public boolean hasEpisodeHistory(Long connectionId, long localProfileId, String profileId, String contentId, String contentType, String season, String episode) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM HistoryModel WHERE connectionId = ? AND contentId = ? AND contentType = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =? AND (? IS NULL AND season IS NULL OR season = ?) AND (? IS NULL AND episode IS NULL OR episode = ?))", 10);
        // Nullable values are bound twice: once for the IS NULL test and once for the equality test
        int _argIndex = 1;
        if (connectionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, connectionId);
        }
        _argIndex = 2;
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
        }
        _argIndex = 3;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex = 4;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileId);
        }
        _argIndex = 5;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, profileId);
        }
        _argIndex = 6;
        _statement.bindLong(_argIndex, localProfileId);
        _argIndex = 7;
        if (season == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, season);
        }
        _argIndex = 8;
        if (season == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, season);
        }
        _argIndex = 9;
        if (episode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, episode);
        }
        _argIndex = 10;
        if (episode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, episode);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public Object insertHistoryInTransaction(HistoryModel history, Continuation<? super Unit> $completion) {
        // Runs insertHistory inside one Room transaction, passing the transaction's continuation
        // through.
        return RoomDatabaseKt.withTransaction(this.__db, (Function1<Continuation<? super Unit>, Object>)
                (continuation) -> HistoryDaoImpl.this.insertHistory(history, continuation), $completion);
    }

    public Object deleteHistory(final List<HistoryModel> idsToDelete, final String localProfileId, final String history, final long connectionId, final long liveStreamListTime, final Continuation<? super Unit> $completion) {
        // Forwards the list, localProfileId, history and connectionId to
        // HistoryUpsertHelper.updatePlaylistItems along with this DAO.
        return HistoryUpsertHelper.updatePlaylistItems(this, idsToDelete, localProfileId, history, connectionId, $completion);
    }

    public Object replaceHistory(final List numberUIDs, final Continuation<? super Unit> $completion) {
        // A null or empty list runs the statement that takes no list
        if (numberUIDs != null && !numberUIDs.isEmpty()) {
            // The true flag makes Room run the prune callable inside a transaction.
            final Object _result = CoroutinesRoom.execute(this.__db, true, new HistoryPruneCallable(this, numberUIDs), (Continuation) $completion);
            // Callers get Unit when the work finished without suspending, or the suspended marker
            // otherwise; the callable's own return value is discarded.
            return _result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? _result : Unit.INSTANCE;
        }
        // The variant without a list also runs inside a transaction and maps its result the same
        // way.
        final Object _result = CoroutinesRoom.execute(this.__db, true, new ExecuteDeleteNoArgsCall(this), $completion);
        return _result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? _result : Unit.INSTANCE;
    }

    // The HistoryDataDao members (the media-management history requests).
    @Override
    public Object insertData(HistoryModel history, Continuation<? super Unit> $completion) {
        // Uses the same save path as insertHistory, without an enclosing transaction.
        return insertHistory(history, $completion);
    }

    @Override
    public Object deleteByUid(Long uid, Continuation<? super Unit> $completion) {
        // Deletes rows whose uid equals the given value inside a transaction; the statement text
        // and its one argument go to StatementCallable, and execute's result is returned as is.
        return androidx.room.CoroutinesRoom.execute(__db, true, new StatementCallable(__db, "DELETE FROM HistoryModel WHERE uid = ?", new Object[]{uid}), $completion);
    }
}
