/*
 * A three-argument suspend lambda: invoke ignores its first argument, copies the callback into a
 * new instance bound to the given continuation, stores the second argument as the error and runs
 * the body immediately.
 */
package app.remote;

public final class SdkErrorHandlerK extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    public SdkErrorHandlerK(callback.SdkResponseCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object seq, Object e, Object cont) {
        SdkErrorHandlerK handler = new SdkErrorHandlerK(callback, (kotlin.coroutines.Continuation) cont);
        handler.error = (Throwable) e;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is ignored; the stored error, which may be null, goes to the callback.
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResponseCallback callback;
}
