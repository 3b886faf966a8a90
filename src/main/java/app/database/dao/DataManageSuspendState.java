/*
 * Holds the values that UserDataUpdaterKt.updatePlaylistItems keeps across suspension, plus its
 * label. invokeSuspend stores the resumed result, sets the label's sign bit, and calls
 * updatePlaylistItems again with null arguments, passing this object as its continuation.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class DataManageSuspendState extends ContinuationImpl {

    public Object model;
    public Object result;
    public DaoMarker dao;
    public Object list;
    public Iterator iterator;
    public long connectionId;
    public int label;

    public DataManageSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // marks the state machine as resumed
        label |= Integer.MIN_VALUE;
        return UserDataUpdaterKt.updatePlaylistItems(null, null, null, 0L, this);
    }
}
