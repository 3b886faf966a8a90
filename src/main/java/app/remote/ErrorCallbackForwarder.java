/*
 * Adapts a Throwable, arriving as the second of three arguments, to a plain Kotlin Function1
 * callback, then completes with Unit without suspending.
 */
package app.remote;

public final class ErrorCallbackForwarder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Written by invoke on a fresh instance before invokeSuspend reads it, so each call carries
     * its own error.
     */
    public Throwable L$0;
    public final kotlin.jvm.functions.Function1 callback;

    public ErrorCallbackForwarder(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A new instance per call leaves this one's L$0 untouched, and the collector argument is
        // never used.
        ErrorCallbackForwarder errorCallbackForwarder = new ErrorCallbackForwarder(this.callback, (kotlin.coroutines.Continuation) continuation);
        errorCallbackForwarder.L$0 = (Throwable) error;
        return errorCallbackForwarder.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        Throwable error = this.L$0;
        this.callback.invoke(error);
        return kotlin.Unit.INSTANCE;
    }
}
