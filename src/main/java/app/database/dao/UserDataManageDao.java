/*
 * Serves UserDataManageModel rows to coroutine callers through Room; each method takes a
 * Continuation and returns its result or the suspension marker. Single statements run through
 * CoroutinesRoom.execute with a callable that receives this DAO. findUserData and query pass false
 * with a cancellation signal, and every other execute call passes true. Multi-step bodies are
 * delegated to UserDataUpdaterKt. The ...WithProfile methods, insertModel, updateModel and
 * replaceListInTransaction wrap those bodies in RoomDatabaseKt.withTransaction so their steps
 * commit or roll back together. The favourite methods send raw SQL with an argument array through
 * runStatement.
 */
package app.database.dao;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDataManageDao implements DaoMarker {
    /**
     * Database passed to every CoroutinesRoom.execute and withTransaction call, so all statements
     * and transactions here use it.
     */
    public final RoomDatabase database;

    public final UserDataManageInsertAdapter insertAdapter;

    public final UserDataManageModelInsertAdapter insertOrAbortAdapter;

    public final UserDataManageUpdateAdapter updateAdapter;

    public final UserDataManageClearQuery queryAdapter;

    public final ClearFavouriteStatement clearAdapter;

    public UserDataManageDao(PSDatabase __db) {
        database= __db;
        insertAdapter = new UserDataManageInsertAdapter(__db);
        insertOrAbortAdapter = new UserDataManageModelInsertAdapter(__db);
        updateAdapter = new UserDataManageUpdateAdapter(__db);
        queryAdapter = new UserDataManageClearQuery(__db);
        clearAdapter = new ClearFavouriteStatement(__db);
        new UserDataFavouriteResetQuery(__db);
    }

    /**
     * Runs updatePlaylistItems directly, without opening a transaction; updateListWithProfile is
     * the entry that wraps it in one.
     */
    @Override
    public Object updateListBody(List list, String streamType, String epgSource, long connectionId, long profileId, Continuation continuation) {
        return UserDataUpdaterKt.updatePlaylistItems(this, list, streamType, connectionId, continuation);
    }

    /**
     * Runs toggleFavourite without a transaction of its own; insertModel wraps it.
     */
    @Override
    public Object insertModelBody(UserDataManageModel model, Continuation continuation) {
        return UserDataUpdaterKt.toggleFavourite(this, model, continuation);
    }

    /**
     * Forwards every argument to syncFavourites; insertListWithProfile runs it inside a
     * transaction.
     */
    @Override
    public Object deleteAndInsertList(List list, String streamType, String epgSource, long connectionId, long profileId, Continuation continuation) {
        return UserDataUpdaterKt.syncFavourites(this, list, streamType, epgSource, connectionId, profileId, continuation);
    }

    /**
     * A null or empty list runs DeleteAllPlaylistsCallable, and any other list runs
     * UserDataDeleteByConnections with that list. An empty list therefore skips straight to the
     * DeleteAllPlaylistsCallable call, while a list of two items takes the first branch.
     */
    @Override
    public Object replaceList(List list, Continuation continuation) {
        if(list!=null &&!list.isEmpty()){
            final Object result = androidx.room.CoroutinesRoom.execute(database, true, new UserDataDeleteByConnections(this, list), continuation);
            // A result identical to getCOROUTINE_SUSPENDED() is handed back unchanged; any other result is replaced
            // by Unit.INSTANCE.
            if(result==kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()){
                return result;
            }
            return Unit.INSTANCE;
        }
        // Reached for a null or empty list. The suspension marker is passed through here too;
        // otherwise Unit.INSTANCE is returned.
        final Object result2 = androidx.room.CoroutinesRoom.execute(database, true, new DeleteAllPlaylistsCallable(this), continuation);
        if(result2==kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()){
            return result2;
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs replaceList inside withTransaction and gives it the transaction's continuation, so its
     * execute call runs inside the transaction opened here instead of starting its own.
     */
    @Override
    public Object replaceListInTransaction(List list, Continuation continuation) {
        final UserDataManageDao dao = this;
        return androidx.room.RoomDatabaseKt.withTransaction(dao.database, transactionContinuation -> dao.replaceList(list, transactionContinuation), continuation);
    }

    /**
     * Wraps updateListBody in a transaction; the argument named sourceId here is passed on in the
     * streamType position. If the body throws, the whole transaction is rolled back.
     */
    @Override
    public Object updateListWithProfile(ArrayList list, String sourceId, String epgSource, long connectionId, long profileId, Continuation continuation) {
        final UserDataManageDao dao = this;
        return androidx.room.RoomDatabaseKt.withTransaction(dao.database, transactionContinuation -> dao.updateListBody(list, sourceId, epgSource, connectionId, profileId, transactionContinuation), continuation);
    }

    /**
     * Forwards by position into deleteAndInsertList: state becomes streamType, profileId becomes
     * epgSource and primaryProfileId becomes profileId, all inside one transaction.
     */
    @Override
    public Object insertListWithProfile(ArrayList list, String state, String profileId, long connectionId, long primaryProfileId, Continuation continuation) {
        final UserDataManageDao dao = this;
        return androidx.room.RoomDatabaseKt.withTransaction(dao.database, transactionContinuation -> dao.deleteAndInsertList(list, state, profileId, connectionId, primaryProfileId, transactionContinuation), continuation);
    }

    /**
     * Binds six placeholders from the arguments in this order: connectionId, sourceId, epgSource,
     * streamType twice, then profileId. The query runs outside a transaction, with a cancellation
     * signal, through UserDataManageQueryCallable.
     */
    @Override
    public Object findUserData(Long connectionId, long profileId, String streamType, String sourceId, String epgSource, Continuation<? super UserDataManageModel> continuation) {
        // AND binds tighter than OR, so the profile test reads ((? IS NULL AND profileId IS NULL)
        // OR profileId = ?). With 'p1' bound to both, only rows with profileId 'p1' match. With
        // null bound, only rows whose profileId IS NULL match, since profileId = NULL is never
        // true.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserDataManageModel WHERE connectionId = ? AND contentId = ? AND contentType = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =?",6);
        // connectionId is a boxed Long; a null binds SQL NULL, and then connectionId = ? matches
        // no row.
        if(connectionId==null){
            query.bindNull(1);
        }else{
            query.bindLong(1,connectionId);
        }
        // sourceId fills the contentId placeholder, and epgSource below fills the contentType
        // placeholder.
        if(sourceId==null){
            query.bindNull(2);
        }else{
            query.bindString(2,sourceId);
        }
        if(epgSource==null){
            query.bindNull(3);
        }else{
            query.bindString(3,epgSource);
        }
        if(streamType==null){
            query.bindNull(4);
        }else{
            query.bindString(4,streamType);
        }
        // streamType fills positions 4 and 5, the two placeholders of the profileId test, and both
        // must carry the same value.
        if(streamType==null){
            query.bindNull(5);
        }else{
            query.bindString(5,streamType);
        }
        // The primitive profileId fills the localProfileId placeholder.
        query.bindLong(6,profileId);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new UserDataManageQueryCallable(this, query), continuation);


    }

    /**
     * Runs insertModelBody, and so toggleFavourite, inside one transaction.
     */
    @Override
    public Object insertModel(UserDataManageModel model, Continuation continuation) {
        final UserDataManageDao dao = this;
        return androidx.room.RoomDatabaseKt.withTransaction(dao.database, transactionContinuation -> dao.insertModelBody(model, transactionContinuation), continuation);

    }


    /**
     * Runs updateCategoryItem with no transaction of its own; updateModel is the wrapped entry.
     */
    @Override
    public Object updateModelBody(UserDataManageModel model, Continuation continuation) {
        return UserDataUpdaterKt.updateCategoryItem(this, model, continuation);
    }

    /**
     * Wraps updateModelBody in a transaction that is rolled back if the body throws.
     */
    @Override
    public Object updateModel(UserDataManageModel model, Continuation continuation) {
        final UserDataManageDao dao = this;
        return androidx.room.RoomDatabaseKt.withTransaction(dao.database, transactionContinuation -> dao.updateModelBody(model, transactionContinuation), continuation);
    }

    /**
     * Single insert through UserDataManageInsertCallable with inTransaction true; the continuation
     * expects a Long.
     */
    @Override
    public Object insert(UserDataManageModel model, Continuation<? super Long> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UserDataManageInsertCallable(this, model), continuation);
    }

    /**
     * The continuation expects an Integer, produced by UserDataUpsertCallable.
     */
    @Override
    public Object updateFavourite(UserDataManageModel model, Continuation<? super Integer> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UserDataUpsertCallable(this, model), continuation);
    }

    @Override
    public Object updateCategory(UserDataManageModel model, Continuation<? super Integer> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UserDataManageUpdate(this, model), continuation);
    }

    /**
     * Runs a query built by the caller, outside a transaction and cancellable.
     */
    @Override
    public Object query(RoomSQLiteQuery statement, Continuation<? super List<UserDataManageModel>> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new UserDataListCall(this, statement), continuation);
    }

    /**
     * Passes the whole list to one InsertAllCallable, in one execute call with inTransaction true.
     */
    @Override
    public Object insertAll(List list, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertAllCallable(this, list), continuation);
    }

    // The favourite calls of the media-management requests (DaoMarker).
    private Object runStatement(String sql, Object[] args, Continuation continuation) {
        // Every favourite update goes through here: StatementCallable gets the database, the SQL
        // and the arguments, and runs with inTransaction true. Arguments must be given in
        // placeholder order.
        return androidx.room.CoroutinesRoom.execute(database, true, new StatementCallable(database, sql, args), continuation);
    }

    /** Sets the favourite flag of every row of the connection and profile. */
    @Override
    public Object updateAllAsync(boolean favourite, long connectionId, String profileId, Continuation continuation) {
        // profileId appears twice because the profile test has two placeholders; favourite goes
        // into the array as a boxed Boolean.
        return runStatement("UPDATE UserDataManageModel SET favourite = ? WHERE connectionId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?)",
                new Object[]{favourite, connectionId, profileId, profileId}, continuation);
    }

    /** Clears the favourite flag of one content of the connection and profile. */
    @Override
    public Object updateIsFavouriteAsync(long connectionId, String contentId, String profileId, long localProfileId, Continuation continuation) {
        // Five arguments for five placeholders: connectionId, contentId, profileId twice, then
        // localProfileId.
        return runStatement("UPDATE UserDataManageModel SET favourite = 0 WHERE connectionId = ? AND contentId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId = ?",
                new Object[]{connectionId, contentId, profileId, profileId, localProfileId}, continuation);
    }

    /** Clears the favourite flag of every row of the connection and profile. */
    @Override
    public Object deleteAllFavouriteProfilesAsync(long connectionId, String profileId, long localProfileId, Continuation continuation) {
        // Same profile test as above, then localProfileId; a null profileId matches only rows
        // whose profileId IS NULL.
        return runStatement("UPDATE UserDataManageModel SET favourite = 0 WHERE connectionId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId = ?",
                new Object[]{connectionId, profileId, profileId, localProfileId}, continuation);
    }

    /** Stores the rows as given (the caller has set their playlist, profile and connection). */
    @Override
    public Object insertListWithProfileAsync(List list, String playlistId, String profileId, long localProfileId, long connectionId, Continuation continuation) {
        return insertAll(list, continuation);
    }

    @Override
    public Object insertDataWithPlaylistId(String playlistId, com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel favourite, Continuation continuation) {
        // Hands playlistId and the favourite model to UserDataFavouriteInsertCallable, run with
        // inTransaction true.
        return androidx.room.CoroutinesRoom.execute(database, true, new UserDataFavouriteInsertCallable(this, playlistId, favourite), continuation);
    }
}
