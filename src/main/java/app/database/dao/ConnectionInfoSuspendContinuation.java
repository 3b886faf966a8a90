/*
 * Holds the saved state of the suspend function ConnectionSyncKt.resolveUidByCredentialsOrCreate
 * between suspension points: the label marks the step to resume at, and the other fields keep its
 * locals. On resumption, invokeSuspend stores the result and re-enters that function with this
 * object.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConnectionInfoSuspendContinuation extends ContinuationImpl {
    public boolean flag;
    public ConnectionInfoModel connectionInfo;
    public int label;
    public Object result;
    public ConnectionDao dao;

    public ConnectionInfoSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return ConnectionSyncKt.resolveUidByCredentialsOrCreate(null, null, false, this);
    }
}
