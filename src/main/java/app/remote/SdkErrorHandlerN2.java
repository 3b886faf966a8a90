/*
 * invoke ignores its first argument. It creates a new instance bound to the continuation given as
 * the third argument, stores the second argument as the error and runs the body immediately. A
 * non-Throwable second argument fails the cast.
 */
package app.remote;

/**
 * Forwards a flow error to the SDK callback.
 */
public final class SdkErrorHandlerN2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    public SdkErrorHandlerN2(callback.SdkResponseCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object f, Object e, Object cont) {
        SdkErrorHandlerN2 handler = new SdkErrorHandlerN2(callback, (kotlin.coroutines.Continuation) cont);
        handler.error = (Throwable) e;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result in obj is thrown here, so the callback is not reached.
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResponseCallback callback;
}
