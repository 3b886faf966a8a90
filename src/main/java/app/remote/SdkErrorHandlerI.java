/*
 * A three-argument suspend lambda that reports a Throwable to an SdkResponseCallback. invoke
 * ignores the first argument, stores the second as the error in a fresh instance bound to the
 * third, and runs it.
 */
package app.remote;

public final class SdkErrorHandlerI extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Set only by invoke; otherwise null.
     */
    public Throwable error;

    public SdkErrorHandlerI(callback.SdkResponseCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object f, Object e, Object cont) {
        SdkErrorHandlerI handler = new SdkErrorHandlerI(callback, (kotlin.coroutines.Continuation) cont);
        handler.error = (Throwable) e;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is not checked, so onSdkError runs whatever the lambda was resumed with.
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResponseCallback callback;
}
