/*
 * Holds the saved locals of a suspended resolveUidByCredentials call: the repository, the
 * connection being resolved and the force-refresh flag. When the coroutine is resumed,
 * invokeSuspend records the result, marks the state and re-enters that function with this object.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ConnectionSyncKt.resolveUidByCredentials.
public final class ConnectionInfoContinuation4 extends ContinuationImpl {
    public Object result;
    public int state;
    public ConnectionDatabase repository;
    public ConnectionInfoModel connectionInfo;
    public boolean forceRefresh;

    public ConnectionInfoContinuation4(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state is the Kotlin coroutine convention that tells the
        // re-entered function it is resuming, so it reads its inputs from this object's fields and
        // not from the placeholder null and false arguments.
        this.state |= Integer.MIN_VALUE;
        return ConnectionSyncKt.resolveUidByCredentials(null, null, false, this);
    }
}
