/*
 * A three-argument suspend lambda that reports a Throwable to an SdkResultCallback. invoke ignores
 * its first argument, makes a new instance tied to the third argument as continuation, stores the
 * second argument as the error and runs the body at once.
 */
package app.remote;

public final class SdkErrorHandlerM extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    public SdkErrorHandlerM(callback.SdkResultCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object f, Object e, Object cont) {
        SdkErrorHandlerM handler = new SdkErrorHandlerM(callback, (kotlin.coroutines.Continuation) cont);
        handler.error = (Throwable) e;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure carried in obj is thrown here, before onSdkError is called.
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResultCallback callback;
}
