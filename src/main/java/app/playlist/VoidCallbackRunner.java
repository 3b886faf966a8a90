/*
 * Calls a stored callback that takes no arguments from a two-argument suspend lambda body, then
 * yields Unit; nothing in the body suspends.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VoidCallbackRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function0 callback;

    public VoidCallbackRunner(kotlin.jvm.functions.Function0 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        VoidCallbackRunner callbackInvoker = new VoidCallbackRunner(callback, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs a new instance created on the passed continuation, with Unit as its starting value;
        // the first argument is not used.
        return ((VoidCallbackRunner) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown and the callback does not run.
        kotlin.ResultKt.throwOnFailure(result);
        callback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
