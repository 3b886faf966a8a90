package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import ha.f_2;
import ja.d_2;

// Continuation state for ConnectionInfoUidResolver.resolveUidCallback.
public final class ConnectionInfoContinuation extends d_2 {
    public DaoMarker3 source;
    public ConnectionInfoModel model;
    public Object result;
    public int label;

    public ConnectionInfoContinuation(final f_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return ConnectionInfoUidResolver.resolveUidCallback(null, null, this);
    }
}
