/*
 * Declares the UserProfileModel operations in Kotlin suspend form. Each method takes a
 * Continuation as its last parameter, and its type argument gives the real result: Unit, a list,
 * or one model. The Object returned is either that result or Kotlin's suspension marker.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The local user profiles (UserProfileModel), as CloudDaoImpl implements them for
 * UserProfileDaoBuilder.
 */
public interface QueryMarker extends UserProfileDao {
    Object updateList(List<UserProfileModel> list, Continuation<? super Unit> $completion);
    Object updateProfile(UserProfileModel model, Continuation<? super Unit> $completion);
    Object insert(UserProfileModel model, Continuation<? super Unit> $completion);
    Object deleteProfiles(Continuation<? super Unit> $completion);
    Object getProfiles(Continuation<? super List<UserProfileModel>> $completion);
    Object upsertList(List<UserProfileModel> list, Continuation<? super Unit> $completion);
    /**
     * Receives both a profile id string and a numeric uid alongside the new name.
     */
    Object renameProfile(String profileName, String profileId, long uid, Continuation<? super Unit> $completion);
    Object resetProfileState(long uid, Continuation<? super Unit> $completion);
    Object getActivateProfile(Continuation<? super UserProfileModel> $completion);
}
