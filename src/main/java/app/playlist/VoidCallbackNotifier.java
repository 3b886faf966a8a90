/*
 * Notifies a stored Function0 callback when run as a suspend lambda of arity two, then completes
 * with Unit without suspending.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VoidCallbackNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function0 callback;

    public VoidCallbackNotifier(kotlin.jvm.functions.Function0 callback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation p2) {
        // Only the callback is copied; the first argument has no effect.
        VoidCallbackNotifier ds = new VoidCallbackNotifier(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        // Starts the new instance straight away with Unit.
        return ((VoidCallbackNotifier) create(scope, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed result before the callback runs.
        kotlin.ResultKt.throwOnFailure(param0);
        callback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
