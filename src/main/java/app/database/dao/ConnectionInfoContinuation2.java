/*
 * Holds the resume state for a suspended call to ConnectionSyncKt.resolveUidByCredentialsSimple.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

public final class ConnectionInfoContinuation2 extends ContinuationImpl {
    public Object result;
	public int stateBits;

    public ConnectionInfoContinuation2(Continuation continuation) {
		super(continuation);
	}

    @Override
    public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit marks this as a resumption, so the callee reads result instead of
		// starting a fresh call.
		this.stateBits = (this.stateBits | Integer.MIN_VALUE);
		return ConnectionSyncKt.resolveUidByCredentialsSimple(null, null, this);
	}

    public DaoMarker3 repository;
	public ConnectionInfoModel connectionInfo;
}
