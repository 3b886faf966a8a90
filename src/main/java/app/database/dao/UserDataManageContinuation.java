/*
 * Keeps the resume value and a state word for UserDataUpdaterKt.updateCategoryItem, which
 * invokeSuspend re-enters with this object once a suspended step completes.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class UserDataManageContinuation extends ContinuationImpl {
    public int state;
    public DaoMarker manager;
    public UserDataManageModel model;
    public Object result;

    public UserDataManageContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Saved before re-entry so that updateCategoryItem can pick up the value it was suspended
        // on.
        this.result = result;
        // sign bit marks this continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return UserDataUpdaterKt.updateCategoryItem(null, null, this);
    }
}
