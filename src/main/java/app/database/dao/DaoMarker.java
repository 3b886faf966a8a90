package app.database.dao;

import kotlin.coroutines.Continuation;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Per-profile user data (UserDataManageModel: favourite, lock, hide, archive), as UserDataManageDao implements it.
 */
public interface DaoMarker {
    Object updateListBody(List list, String streamType, String epgSource, long connectionId, long profileId, Continuation continuation);
    Object insertModelBody(UserDataManageModel model, Continuation continuation);
    Object deleteAndInsertList(List list, String streamType, String epgSource, long connectionId, long profileId, Continuation continuation);
    Object replaceList(List list, Continuation continuation);
    Object replaceListInTransaction(List list, Continuation continuation);
    Object updateListWithProfile(ArrayList list, String sourceId, String epgSource, long connectionId, long profileId, Continuation continuation);
    Object insertListWithProfile(ArrayList list, String state, String profileId, long connectionId, long primaryProfileId, Continuation continuation);
    Object findUserData(Long connectionId, long profileId, String streamType, String sourceId, String epgSource, Continuation continuation);
    Object insertModel(UserDataManageModel model, Continuation continuation);
    Object updateModelBody(UserDataManageModel model, Continuation continuation);
    Object updateModel(UserDataManageModel model, Continuation continuation);
}
