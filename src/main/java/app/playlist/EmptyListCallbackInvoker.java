/*
 * Suspend lambda of arity two that hands its one-argument callback an empty list and completes
 * with Unit without suspending.
 */
package app.playlist;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EmptyListCallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1 callback;

    public EmptyListCallbackInvoker(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Only the callback carries over into the copy.
        EmptyListCallbackInvoker callbackInvoker = new EmptyListCallbackInvoker(callback, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EmptyListCallbackInvoker) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure result, in which case no list is sent.
        kotlin.ResultKt.throwOnFailure(result);
        // A new ArrayList is made on every run, so a receiver that adds to it does not affect
        // later runs.
        callback.invoke(new ArrayList<>());
        return kotlin.Unit.INSTANCE;
    }

}
