/*
 * invoke drops its first argument, builds a new instance tied to the continuation given as the
 * third argument, sets the error from the second argument and runs the body at once. The cast
 * fails if that argument is not a Throwable.
 */
package app.remote;

/**
 * Forwards a flow error to the SDK callback.
 */
public final class SdkErrorHandlerH extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    public SdkErrorHandlerH(callback.SdkResultCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object chan, Object e, Object cont) {
        SdkErrorHandlerH handler = new SdkErrorHandlerH(callback, (kotlin.coroutines.Continuation) cont);
        handler.error = (Throwable) e;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result in obj is thrown here, so the callback is not called.
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResultCallback callback;
}
