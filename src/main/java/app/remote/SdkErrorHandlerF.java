/*
 * A three-argument suspend lambda that reports a Throwable to an SdkResultCallback. invoke
 * discards its first argument, creates a new instance tied to the given continuation, stores the
 * second argument as the error and runs the body immediately.
 */
package app.remote;

/**
 * Error handling coroutine for SDK responses.
 */
public final class SdkErrorHandlerF extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    public SdkErrorHandlerF(callback.SdkResultCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object sdkResponse, Object errObj, Object cont) {
        SdkErrorHandlerF handler = new SdkErrorHandlerF(callback, (kotlin.coroutines.Continuation) cont);
        handler.error = (Throwable) errObj;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result in obj is thrown here, before the callback is reached.
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResultCallback callback;
}
