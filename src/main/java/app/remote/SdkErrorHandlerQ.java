/*
 * invoke ignores its first argument. It builds a new instance holding the same SdkResultCallback
 * and bound to the third argument as its continuation, stores the second argument as the error and
 * runs the body at once. A non-Throwable error argument makes the cast fail.
 */
package app.remote;

/**
 * Coroutine that catches errors and dispatches them to an SDK callback.
 */
public final class SdkErrorHandlerQ extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    public SdkErrorHandlerQ(callback.SdkResultCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object flow, Object e, Object cont) {
        SdkErrorHandlerQ handler = new SdkErrorHandlerQ(callback, (kotlin.coroutines.Continuation) cont);
        handler.error = (Throwable) e;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If obj is a failed Result, its exception is thrown here instead of the callback being
        // called.
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResultCallback callback;
}
