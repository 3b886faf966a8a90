/*
 * A three-argument suspend lambda that hands a Throwable to an SdkResponseCallback. invoke ignores
 * its first argument, creates a new instance tied to the continuation passed third, stores the
 * second argument as the error and runs it at once.
 */
package app.remote;

public final class SdkErrorHandlerL2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    public SdkErrorHandlerL2(callback.SdkResponseCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object seq, Object e, Object cont) {
        SdkErrorHandlerL2 handler = new SdkErrorHandlerL2(callback, (kotlin.coroutines.Continuation) cont);
        handler.error = (Throwable) e;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If obj is a failed Result, its exception is thrown here and the error is not reported.
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResponseCallback callback;
}
