/*
 * Holds the state of the suspend function ConnectionSyncKt.syncPlaylists across suspensions,
 * including the iterator it is walking, and re-enters that function on resume.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratingContinuation extends ContinuationImpl {
    public DaoMarker3 source;
    public Object key;
    public Object items;
    public Iterator iterator;
    public int state;
    public Object result;

    public IteratingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function to resume with this continuation.
        this.state |= Integer.MIN_VALUE;
        // The nulls are enough because the resumed function reads its progress from these fields.
        return ConnectionSyncKt.syncPlaylists(null, null, this);
    }
}
