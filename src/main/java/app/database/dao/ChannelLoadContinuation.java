package app.database.dao;

import ha.f_2;
import ja.d_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Continuation state for Channel.objCheck.
public final class ChannelLoadContinuation extends d_2 {
    public ChannelLoader loader;
    public Map map;
    public List list;
    public Iterator iterator;
    public Object result;
    public int label;

    public ChannelLoadContinuation(f_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        result = res;
        label |= Integer.MIN_VALUE;
        return Channel.objCheck(null, null, this);
    }
}
