/*
 * Holds the locals and resume state of the suspend function
 * HistoryUpsertHelper.updatePlaylistItems, and re-enters that function when the coroutine resumes.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ChannelSuspendContinuation extends ContinuationImpl {
    public PlaylistItemSource source;
    public Object key;
    public Object items;
    public Iterator iterator;
    public long id;
    public String name;
    public int state;
    public Object result;

    public ChannelSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells the suspend function to resume with this continuation.
        this.state |= Integer.MIN_VALUE;
        // The arguments are null and zero because the resumed call reads its working values from
        // this object's fields, not from its parameters.
        return HistoryUpsertHelper.updatePlaylistItems(null, null, null, null, 0L, this);
    }
}
