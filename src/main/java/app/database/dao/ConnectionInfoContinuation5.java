/*
 * Keeps the resume value and a state word for ConnectionInfoStore.resolveConnectionUid, which
 * invokeSuspend re-enters with this object once a suspended step completes.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ConnectionInfoContinuation5 extends ContinuationImpl {
    public ConnectionDatabase dao;
    public ConnectionInfoModel model;
    public boolean flag;
    public Object result;
    public int state;

    public ConnectionInfoContinuation5(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so that resolveConnectionUid can read the value it was waiting
        // for.
        this.result = obj;
        // sign bit marks this continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return ConnectionInfoStore.resolveConnectionUid(null, null, 0L, false, this);
    }
}
