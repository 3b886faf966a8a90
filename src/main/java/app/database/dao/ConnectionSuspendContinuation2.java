/*
 * Keeps the state of the suspend function ConnectionSyncKt.syncByLoginCodeAndPlaylistId between
 * suspensions: its input, a collection walked by an iterator, a destination collection and the
 * current ConnectionInfoModel.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class ConnectionSuspendContinuation2 extends ContinuationImpl {
    public DaoMarker3 source;
    public Object items;
    public Collection collection;
    public Iterator iterator;
    public Collection destination;
    public ConnectionInfoModel model;
    public int state;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function to resume with this continuation.
        this.state |= Integer.MIN_VALUE;
        // Passing nulls is enough on resume, because the function restores its values from the
        // fields above instead of from its parameters.
        return ConnectionSyncKt.syncByLoginCodeAndPlaylistId(null, null, null, this);
    }

    public ConnectionSuspendContinuation2(Continuation continuation) {
        super(continuation);
    }
}
