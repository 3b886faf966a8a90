/*
 * Carries the state of UserDataUpdaterKt.syncFavourites across suspensions: the DAO, three
 * argument values, a collection with the iterator walking it, two longs and the resume label.
 */
package app.database.dao;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshSyncContinuation extends ContinuationImpl {
    public DaoMarker dao;
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Collection items;
    public Iterator iterator;
    public long connectionId;
    public long lastPlayedAt;
    public Object result;
    public int label;

    public RefreshSyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the resumed value and flags the resume in the sign bit of label, then re-enters
        // syncFavourites with this object, passing null and zero for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return UserDataUpdaterKt.syncFavourites(null, null, null, null, 0L, 0L, this);
    }
}
