/*
 * A three-argument suspend lambda that reports a Throwable to an SdkResponseCallback. invoke
 * ignores its first argument, makes a fresh instance tied to the third argument, stores the second
 * argument as the error and runs the body at once.
 */
package app.remote;

public final class SdkErrorHandlerN4 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    public SdkErrorHandlerN4(callback.SdkResponseCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object f, Object e, Object cont) {
        SdkErrorHandlerN4 handler = new SdkErrorHandlerN4(callback, (kotlin.coroutines.Continuation) cont);
        handler.error = (Throwable) e;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If obj carries a failure, its exception is thrown before onSdkError is called.
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResponseCallback callback;
}
