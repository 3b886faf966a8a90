/*
 * Suspend lambda of arity two that reports to a one-argument callback whether a stored list has
 * entries, then returns Unit. It sends 1 when the list has entries and 8 when it is empty.
 */
package app.playlist;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ListSizeCallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ArrayList list;

    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Parameter order differs from the fields: list, then continuation, then callback.
     */
    public ListSizeCallbackInvoker(ArrayList list, kotlin.coroutines.Continuation continuation, kotlin.jvm.functions.Function1 callback) {
        super(2, continuation);
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ListSizeCallbackInvoker callbackInvoker = new ListSizeCallbackInvoker(list, completion, callback);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ListSizeCallbackInvoker) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown and no code is sent.
        kotlin.ResultKt.throwOnFailure(result);
        // For example, a list of five items sends 1 and an empty list sends 8.
        if (list.size() > 0) {
            callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(1));
        } else {
            callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(8));
        }
        return kotlin.Unit.INSTANCE;
    }

}
