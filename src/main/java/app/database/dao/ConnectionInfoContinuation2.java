package app.database.dao;

import ha.f_2;
import ja.d_2;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

public final class ConnectionInfoContinuation2 extends d_2 {
    public Object result;
	public int stateBits;

    public ConnectionInfoContinuation2(f_2 continuation) {
		super(continuation);
	}

    @Override
    public final Object invokeSuspend(Object obj) {
		// Stores the resumed value and sets the top bit of stateBits, then re-enters
		// resolveUidByCredentialsSimple with this object.
		this.result = obj;
		this.stateBits = (this.stateBits | Integer.MIN_VALUE);
		return ConnectionSyncKt.resolveUidByCredentialsSimple(null, null, this);
	}

    public DaoMarker3 repository;
	public ConnectionInfoModel connectionInfo;
}
