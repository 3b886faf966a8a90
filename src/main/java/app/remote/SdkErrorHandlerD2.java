/*
 * invoke ignores its first argument. It builds a new instance bound to the third argument as its
 * continuation, stores the second argument as the error, and runs the body at once.
 */
package app.remote;

/**
 * Error handler coroutine: notifies the SDK callback of the error.
 */
public final class SdkErrorHandlerD2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Only invoke sets this field, so an instance made by the constructor alone holds null.
     */
    public Throwable error;

    public SdkErrorHandlerD2(callback.SdkResponseCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object f, Object e, Object c) {
        SdkErrorHandlerD2 handler = new SdkErrorHandlerD2(callback, (kotlin.coroutines.Continuation) c);
        handler.error = (Throwable) e;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is not inspected; the stored error, even a null one, goes straight to onSdkError.
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResponseCallback callback;
}
