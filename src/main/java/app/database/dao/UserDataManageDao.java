package app.database.dao;

import Z9.T0_2;

import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDataManageDao implements DaoMarker {
    public final androidx.room.B0_2 database;

    public final UserDataManageInsertAdapter insertAdapter;

    public final UserDataManageModelInsertAdapter deleteAdapter;

    public final UserDataManageUpdateAdapter updateAdapter;

    public final UserDataManageClearQuery queryAdapter;

    public final ClearFavouriteStatement clearAdapter;

    public UserDataManageDao(PSDatabase __db) {
        database= __db;
        insertAdapter = new UserDataManageInsertAdapter(__db);
        deleteAdapter = new UserDataManageModelInsertAdapter(__db);
        updateAdapter = new UserDataManageUpdateAdapter(__db);
        queryAdapter = new UserDataManageClearQuery(__db);
        clearAdapter = new ClearFavouriteStatement(__db);
        new UserDataFavouriteResetQuery(__db);
    }

    @Override
    public Object updateListBody(List list, String streamType, String epgSource, long connectionId, long profileId, ha.f_2 continuation) {
        return UserDataUpdaterKt.updatePlaylistItems(this, list, streamType, connectionId, continuation);
    }

    @Override
    public Object insertModelBody(UserDataManageModel model, ha.f_2 continuation) {
        return UserDataUpdaterKt.toggleFavourite(this, model, continuation);
    }

    @Override
    public Object deleteAndInsertList(List list, String streamType, String epgSource, long connectionId, long profileId, ha.f_2 continuation) {
        return UserDataUpdaterKt.syncFavourites(this, list, streamType, epgSource, connectionId, profileId, continuation);
    }

    @Override
    public Object replaceList(List list, ha.f_2 continuation) {
        // A null or empty list takes the DeleteAllPlaylistsCallable path, not a no-op. Passing an
        // empty list is therefore not the same as changing nothing.
        if(list!=null &&!list.isEmpty()){
            final Object result = androidx.room.j_2.c(database, true, new UserDataDeleteByConnections(this, list), continuation);
            // A result identical to b_2.l() is handed back unchanged; any other result is replaced
            // by T0_2.a.
            if(result==kotlin.coroutines.intrinsics.b_2.l()){
                return result;
            }
            return T0_2.a;
        }
        final Object result2 = androidx.room.j_2.c(database, true, new DeleteAllPlaylistsCallable(this), continuation);
        if(result2==kotlin.coroutines.intrinsics.b_2.l()){
            return result2;
        }
        return T0_2.a;
    }

    @Override
    public Object replaceListInTransaction(List list, ha.f_2 continuation) {
        final UserDataManageDao dao = this;
        return androidx.room.C0_2.e(dao.database, transactionContinuation -> dao.replaceList(list, transactionContinuation), continuation);
    }

    @Override
    public Object updateListWithProfile(ArrayList list, String sourceId, String epgSource, long connectionId, long profileId, ha.f_2 continuation) {
        final UserDataManageDao dao = this;
        // Arguments are passed by position: sourceId becomes updateListBody's streamType, while
        // epgSource and profileId go unused there.
        return androidx.room.C0_2.e(dao.database, transactionContinuation -> dao.updateListBody(list, sourceId, epgSource, connectionId, profileId, transactionContinuation), continuation);
    }

    @Override
    public Object insertListWithProfile(ArrayList list, String state, String profileId, long connectionId, long primaryProfileId, ha.f_2 continuation) {
        final UserDataManageDao dao = this;
        // By position, state becomes streamType and the String profileId becomes epgSource in
        // syncFavourites.
        return androidx.room.C0_2.e(dao.database, transactionContinuation -> dao.deleteAndInsertList(list, state, profileId, connectionId, primaryProfileId, transactionContinuation), continuation);
    }

    @Override
    public Object findUserData(Long connectionId, long profileId, String streamType, String sourceId, String epgSource, ha.f_2 continuation) {
        // The 6 equals the number of ? placeholders. Positions are connectionId 1, sourceId as
        // contentId 2, epgSource as contentType 3, streamType 4 and 5, and profileId as
        // localProfileId 6.
        final androidx.room.F0_2 query = androidx.room.F0_2.g("SELECT * FROM UserDataManageModel WHERE connectionId = ? AND contentId = ? AND contentType = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =?",6);
        // A null connectionId is bound as NULL, and connectionId = NULL matches no row.
        if(connectionId==null){
            query.e2(1);
        }else{
            query.C1(1,connectionId);
        }
        if(sourceId==null){
            query.e2(2);
        }else{
            query.n1(2,sourceId);
        }
        if(epgSource==null){
            query.e2(3);
        }else{
            query.n1(3,epgSource);
        }
        // streamType fills both slots of the profileId test. A null value matches only rows whose
        // profileId is NULL; for example, 'abc' matches only rows with profileId 'abc'.
        if(streamType==null){
            query.e2(4);
        }else{
            query.n1(4,streamType);
        }
        if(streamType==null){
            query.e2(5);
        }else{
            query.n1(5,streamType);
        }
        query.C1(6,profileId);
        final CancellationSignal signal = o3.b_2.a();
        return androidx.room.j_2.b(this.database, false, signal, new UserDataManageQueryCallable(this, query), continuation);


    }

    @Override
    public Object insertModel(UserDataManageModel model, ha.f_2 continuation) {
        final UserDataManageDao dao = this;
        return androidx.room.C0_2.e(dao.database, transactionContinuation -> dao.insertModelBody(model, transactionContinuation), continuation);

    }


    @Override
    public Object updateModelBody(UserDataManageModel model, ha.f_2 continuation) {
        return UserDataUpdaterKt.updateCategoryItem(this, model, continuation);
    }

    @Override
    public Object updateModel(UserDataManageModel model, ha.f_2 continuation) {
        final UserDataManageDao dao = this;
        return androidx.room.C0_2.e(dao.database, transactionContinuation -> dao.updateModelBody(model, transactionContinuation), continuation);
    }


}
