/*
 * A two-argument suspend lambda whose callback and error are fixed at construction. invoke uses
 * create to make a copy bound to the given continuation, then runs its body. The body checks the
 * resumed value and reports the stored error through onSdkError.
 */
package app.remote;

public final class SdkErrorNotifierE extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final callback.SdkCallback callback;
    public final Throwable error;

    public SdkErrorNotifierE(callback.SdkCallback callback, Throwable error, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation cont) {
        return new SdkErrorNotifierE(callback, error, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((SdkErrorNotifierE) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) cont)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If obj is a failed Result, its exception is thrown and the stored error is never
        // reported.
        kotlin.ResultKt.throwOnFailure(obj);
        callback.onSdkError(error);
        return kotlin.Unit.INSTANCE;
    }

}
