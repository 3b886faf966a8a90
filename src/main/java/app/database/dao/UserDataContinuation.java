/*
 * Keeps the state of a suspended toggleFavourite call between resumptions: the repository, the
 * model, the key and the last resumed result.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

public final class UserDataContinuation extends ContinuationImpl {

    public UserDataRepository repository;
    public Object result;
    public int suspendFlags;
    public UserDataManageModel model;
    public String key;

    public UserDataContinuation(Continuation completion) {
        super(completion);
    }

    // Stores the resumed result and re-enters the suspended function.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the re-entry below as a resume rather than a fresh call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return UserDataUpdaterKt.toggleFavourite(null, null, this);
    }
}
