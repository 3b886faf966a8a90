/*
 * Keeps the state of ConnectionInfoUidResolver.resolveUidCallback across a suspension: the
 * DaoMarker3 source, the ConnectionInfoModel, and the resumed result with its label. To continue,
 * it calls that method again with null arguments and itself.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ConnectionInfoUidResolver.resolveUidCallback.
public final class ConnectionInfoContinuation extends ContinuationImpl {
    public DaoMarker3 source;
    public ConnectionInfoModel model;
    public Object result;
    public int label;

    public ConnectionInfoContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return ConnectionInfoUidResolver.resolveUidCallback(null, null, this);
    }
}
