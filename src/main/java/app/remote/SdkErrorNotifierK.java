/*
 * A two-argument suspend lambda that holds a callback and an error from its constructor. invoke
 * calls create to get a copy tied to the continuation passed in, then runs that copy once.
 */
package app.remote;

/**
 * Forwards an error to the SDK callback on the coroutine.
 */
public final class SdkErrorNotifierK extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final callback.SdkCallback callback;
    public final Throwable error;

    public SdkErrorNotifierK(callback.SdkCallback cb, Throwable thr, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.callback = cb;
        this.error = thr;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation cont) {
        return new SdkErrorNotifierK(callback, error, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((SdkErrorNotifierK) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) cont)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure in obj is thrown here, so onSdkError is only reached after a normal resume.
        kotlin.ResultKt.throwOnFailure(obj);
        callback.onSdkError(error);
        return kotlin.Unit.INSTANCE;
    }

}
