/*
 * Runs one of two Room callables against the database as a suspending write, choosing by whether
 * the given list has any elements. The constructor builds an insert adapter and three shared
 * statements, all on the same PSDatabase. replaceAllInTransaction wraps replaceAll in an outer
 * Room transaction, so whichever callable runs commits or rolls back as one unit. Each path
 * returns Unit once finished, or the coroutine suspension marker while the work is pending.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import app.db.schema.ConnectionTypeConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MediaDaoImpl implements EmptyMarker {
    public final RoomDatabase __db;
    public final LiveChannelInsertAdapter __insertionAdapterOfMediaEntity;
    public final LiveChannelStatusUpdateStatement __preparedStmtOfDeleteByType;
    public final LiveChannelDeleteStatement __preparedStmtOfDeleteByTypeStatement;
    public final LiveChannelDeleteQuery __preparedStmtOfDeleteByTypeQuery;
    /**
     * The converter is created fresh for each DAO instance.
     */
    public final ConnectionTypeConverter __converters = new ConnectionTypeConverter();
    
    /**
     * Only the insert adapter is handed this DAO as well as the database.
     */
    public MediaDaoImpl(final PSDatabase psDatabase) {
        this.__db = psDatabase;
        this.__insertionAdapterOfMediaEntity = new LiveChannelInsertAdapter(this, psDatabase);
        this.__preparedStmtOfDeleteByTypeQuery = new LiveChannelDeleteQuery(psDatabase);
        this.__preparedStmtOfDeleteByType = new LiveChannelStatusUpdateStatement(psDatabase);
        this.__preparedStmtOfDeleteByTypeStatement = new LiveChannelDeleteStatement(psDatabase);
    }
    
    public final Object replaceAllInTransaction(final List list, final Continuation continuation) {
        MediaDaoImpl dao = this;
        // The lambda forwards the transaction's own continuation to replaceAll, so the execute
        // call inside it runs within this outer transaction.
        return RoomDatabaseKt.withTransaction(this.__db, transactionContinuation -> dao.replaceAll(list, transactionContinuation), continuation);
    }

    public final Object replaceAll(List list, Continuation continuation) {
        Object result;
        // A null list takes the same branch as an empty one; only a list with at least one element
        // reaches MediaListSaveCallable.
        if (list != null && !list.isEmpty()) {
            // The true flag makes Room run the callable in a transaction; the result is the
            // callable's value or the suspension marker.
            result = CoroutinesRoom.execute(this.__db, true, new MediaListSaveCallable(this, list), continuation);
            // A finished call yields Unit; the suspension marker is passed through
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        } else {
            // This callable gets only the DAO, not the list.
            result = CoroutinesRoom.execute(this.__db, true, new DeleteAllRecordingsCallable(this), continuation);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
