/*
 * Suspend lambda of arity two that calls a stored no-argument callback and completes with Unit;
 * the body has no suspension point.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VoidCallbackDispatcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function0 callback;

    public VoidCallbackDispatcher(kotlin.jvm.functions.Function0 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The copy keeps only the callback and binds to the completion continuation; the value
        // argument is dropped.
        VoidCallbackDispatcher callbackInvoker = new VoidCallbackDispatcher(callback, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the copy at once with Unit.
        return ((VoidCallbackDispatcher) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure result, so the callback is skipped.
        kotlin.ResultKt.throwOnFailure(result);
        callback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
