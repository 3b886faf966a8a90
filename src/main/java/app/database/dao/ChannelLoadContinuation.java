/*
 * Holds the suspended state of Channel.objCheck between resumptions: its loader, map, list and
 * iterator, the last result and the resume label. When resumed, it calls objCheck again and passes
 * itself.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Continuation state for Channel.objCheck.
public final class ChannelLoadContinuation extends ContinuationImpl {
    public ChannelLoader loader;
    public Map map;
    public List list;
    public Iterator iterator;
    public Object result;
    public int label;

    public ChannelLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        result = res;
        // Sets the sign bit of label and keeps its lower bits. objCheck gets null for both
        // arguments, so anything it needs has to come from this object's fields.
        label |= Integer.MIN_VALUE;
        return Channel.objCheck(null, null, this);
    }
}
