/*
 * Holds the suspended state of syncByLoginCode between resumptions: the DAO and input it was
 * called with, the collections and iterator it is walking, and the connection being handled.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.Collection;
import java.util.Iterator;

public final class ConnectionSyncContinuation extends ContinuationImpl {

    public DaoMarker dao;
    public Object input;
    public Object result;

    public Collection collection;
    public Collection collection2;
    public Iterator iterator;
    public ConnectionInfoModel connection;

    public int suspendFlags;
    public ConnectionSyncContinuation(Continuation completion) {
        super(completion);
    }

    // Stores the resumed result and re-enters the suspended function.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of suspendFlags marks the call below as a resume, and null
        // arguments are passed because the function reads its state back from this object.
        this.suspendFlags |= Integer.MIN_VALUE;
        return ConnectionSyncKt.syncByLoginCode(null, null, null, this);
    }
}
