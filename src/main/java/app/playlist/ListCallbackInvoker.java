/*
 * Suspend lambda of arity two that passes a stored ArrayList to a one-argument callback and
 * completes with Unit without suspending.
 */
package app.playlist;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ListCallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1 callback;

    public final ArrayList list;

    /**
     * Takes the list first and the callback last; create passes them in the same order.
     */
    public ListCallbackInvoker(ArrayList list, kotlin.coroutines.Continuation continuation, kotlin.jvm.functions.Function1 callback) {
        super(2, continuation);
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ListCallbackInvoker callbackInvoker = new ListCallbackInvoker(list, completion, callback);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ListCallbackInvoker) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed incoming result before the list is handed over.
        kotlin.ResultKt.throwOnFailure(result);
        // The same list object is passed on each run, so changes the callback makes to it remain
        // in it.
        callback.invoke(list);
        return kotlin.Unit.INSTANCE;
    }
}
