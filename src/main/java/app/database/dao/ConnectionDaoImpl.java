/*
 * Room data-access object for PurpleAIModel rows. Every public method builds a callable and passes
 * it to CoroutinesRoom.execute, which runs it off the calling thread and resumes the continuation
 * with the result. Writes pass true, so they run inside a transaction. Reads pass false plus a
 * cancellation signal from DBUtil, so a cancelled coroutine can stop the query. Each callable
 * receives this instance, which gives it access to __db and the three statement adapters built in
 * the constructor.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConnectionDaoImpl implements PlaceholderContract {
    public final RoomDatabase __db;
    public final DeleteAiModelsStatement __deleteAdapterOfConnectionModel;
    public final PurpleAIInsertAdapter __insertionAdapterOfConnectionModel;
    public final AiModelDeleteByUidStatement __updateAdapterOfConnectionModel;

    public ConnectionDaoImpl(PSDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfConnectionModel = new PurpleAIInsertAdapter(database);
        this.__updateAdapterOfConnectionModel = new AiModelDeleteByUidStatement(database);
        this.__deleteAdapterOfConnectionModel = new DeleteAiModelsStatement(database);
    }

    /** Deletes the chat entry with this uid. */
    public Object deletePurpleAIChat(String uid, Continuation<? super Unit> continuation) {
        // The Object return is either the finished result or the coroutine-suspended marker, as
        // with any suspend function called from Java.
        return CoroutinesRoom.execute(__db, true, new DeleteByKeyCallable(this, uid), continuation);
    }

    /** Deletes every chat entry. */
    public Object deletePurpleAIChat(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new UserProfileDeleteAllCallable(this), continuation);
    }

    public Object insertPurpleAIChat(PurpleAIModel model, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new PurpleAIInsertCallable(this, model), continuation);
    }

    /** Every chat entry. */
    public Object getAllPurpleAIChat(Continuation<? super List<PurpleAIModel>> continuation) {
        // The SQL has no placeholders, so the argument count is zero; the query object comes from
        // Room's shared pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PurpleAIModel", 0);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new PurpleAIModelQuery(this, query), continuation);
    }

    /** The chat entries of one connection (playlist). */
    public Object getPurpleAIChatByPlaylist(long connectionId, Continuation<? super List<PurpleAIModel>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PurpleAIModel WHERE connectionId = ?", 1);
        // Placeholder indexes start at 1, so a connectionId of 7 makes the query match rows whose
        // connectionId is 7.
        query.bindLong(1, connectionId);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new PurpleAIModelQuery2(this, query), continuation);
    }

    @Override
    public Object insertDataAsync(PurpleAIModel model, Continuation<? super Unit> $completion) {
        return insertPurpleAIChat(model, $completion);
    }
}
