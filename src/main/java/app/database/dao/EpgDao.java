/*
 * Groups the coroutine entry points for the EPGModelDescription table. Each method hands a
 * callable or a prepared query to Room's coroutine helpers and returns either a result or the
 * suspension marker through the Continuation. Write paths run with the transaction flag set.
 * upsertAll wraps replaceAll in one database transaction, and replaceAll chooses between two
 * callables depending on whether the list has rows.
 */
package app.database.dao;

import kotlin.Unit;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.List;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EpgDao implements DataMarker {
    public final RoomDatabase __db;
    public final EpgModelDescriptionInsertion insertAdapter;
    public final EpgDeleteAllQuery deletionAdapter;
    public final EpgDescriptionUpdateAdapter updateAdapter;
    public final EpgDeleteQuery deleteByConnectionStatement;

    /**
     * All four helper objects are built against the same database instance that is kept in __db.
     */
    public EpgDao(PSDatabase database) {
        this.__db = database;
        insertAdapter = new EpgModelDescriptionInsertion(database);
        deletionAdapter = new EpgDeleteAllQuery(database);
        updateAdapter = new EpgDescriptionUpdateAdapter(database);
        deleteByConnectionStatement = new EpgDeleteQuery(database);
    }

    public final Object deleteByConnectionId(long connectionId, Continuation continuation) {
        // The true argument makes Room run the callable inside a transaction.
        return CoroutinesRoom.execute(this.__db, true, new EpgDeleteCallable(this, connectionId), continuation);
    }

    public final Object getEpgByChannel(long connectionId, String epgChannelId, Continuation continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM EPGModelDescription WHERE connectionId = ? AND epgChannelId = ?", 2);
        statement.bindLong(1, connectionId);
        // A null epgChannelId binds SQL NULL. In SQL, epgChannelId = NULL is never true, so such a
        // call matches no rows.
        if (epgChannelId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, epgChannelId);
        }
        // The signal lets cancelling the calling coroutine also cancel the running query.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, signal, new EpgDescriptionListQuery(this, statement), continuation);
    }

    public final Object upsertAll(List list, Continuation continuation) {
        // Runs replaceAll inside withTransaction, so its work commits or rolls back as one unit
        // with anything else done in that transaction.
        return RoomDatabaseKt.withTransaction(this.__db, (transactionContinuation) -> {
            return this.replaceAll(list, transactionContinuation);
        }, continuation);
    }

    public final Object insertAll(List list, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new ListUpsertTransaction(this, list), continuation);
    }

    public final Object replaceAll(List list, Continuation continuation) {
        Object result;
        // A null or empty list runs the statement that takes no rows.
        if (list != null && !list.isEmpty()) {
            result = CoroutinesRoom.execute(this.__db, true, new DeleteEpgCallable(this, list), continuation);
            // If the work suspended, the marker is returned unchanged so the caller resumes later.
            // Otherwise the callable's own result is dropped and Unit is returned.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            result = CoroutinesRoom.execute(this.__db, true, new ClearScheduleCallable(this), continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
