/*
 * A three-argument suspend lambda that passes a Throwable on to an SdkResultCallback. invoke
 * discards the first argument, builds a fresh instance bound to the given continuation, stores the
 * second argument as the error and runs the body directly.
 */
package app.remote;

public final class SdkErrorHandlerN extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    public SdkErrorHandlerN(callback.SdkResultCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object f, Object e, Object cont) {
        SdkErrorHandlerN handler = new SdkErrorHandlerN(callback, (kotlin.coroutines.Continuation) cont);
        handler.error = (Throwable) e;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If obj holds a failed Result, its exception is thrown and the callback is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResultCallback callback;
}
