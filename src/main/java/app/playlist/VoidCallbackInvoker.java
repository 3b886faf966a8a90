/*
 * Runs a no-argument callback from inside a two-argument suspend lambda and then returns Unit,
 * finishing in one step.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VoidCallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function0 callback;

    public VoidCallbackInvoker(kotlin.jvm.functions.Function0 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        VoidCallbackInvoker callbackInvoker = new VoidCallbackInvoker(callback, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every call builds a fresh copy on the given continuation, ignoring the first argument,
        // and starts it with Unit.
        return ((VoidCallbackInvoker) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is thrown here instead of calling back.
        kotlin.ResultKt.throwOnFailure(result);
        callback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
