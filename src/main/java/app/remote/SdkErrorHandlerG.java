/*
 * A three-argument suspend lambda that passes a Throwable to an SdkResponseCallback. invoke
 * ignores its first argument, makes a fresh instance bound to the third argument, stores the
 * second argument as the error and runs the body straight away.
 */
package app.remote;

public final class SdkErrorHandlerG extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    public SdkErrorHandlerG(callback.SdkResponseCallback cb, kotlin.coroutines.Continuation cont) {
        super(3, cont);
        this.callback = cb;
    }

    @Override
    public final Object invoke(Object chan, Object e, Object cont) {
        SdkErrorHandlerG handler = new SdkErrorHandlerG(callback, (kotlin.coroutines.Continuation) cont);
        handler.error = (Throwable) e;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If obj holds a failure, its exception is thrown and onSdkError is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable thr = error;
        callback.onSdkError(thr);
        return kotlin.Unit.INSTANCE;
    }

    public final callback.SdkResponseCallback callback;
}
