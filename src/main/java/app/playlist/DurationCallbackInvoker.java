/*
 * Suspend lambda of arity two that turns a stored duration into a status code for a one-argument
 * callback. A duration of -1 gives 3, and any other value gives -1.
 */
package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DurationCallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final long duration;

    public final kotlin.jvm.functions.Function1 callback;

    public DurationCallbackInvoker(kotlin.jvm.functions.Function1 callback, long duration, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.duration = duration;
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The copy keeps the callback and duration and binds to the completion continuation.
        DurationCallbackInvoker callbackInvoker = new DurationCallbackInvoker(callback, duration, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DurationCallbackInvoker) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown before any code is sent.
        kotlin.ResultKt.throwOnFailure(result);

        // For example, a duration of 0 or 5000 sends -1, while exactly -1 sends 3.
        if (duration == -1L) {
            callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(3));
        } else {
            callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(-1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
