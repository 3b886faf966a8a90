/*
 * Hands a Throwable, the second of three arguments, to onSdkError of the SdkErrorCallback captured
 * in the constructor, and finishes with Unit without suspending.
 */
package app.remote;

import callback.SdkErrorCallback;

public final class ErrorForwarderB extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    public final SdkErrorCallback callback;

    public ErrorForwarderB(SdkErrorCallback callback, kotlin.coroutines.Continuation continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A fresh copy per call holds the error in its own L$0, so this instance stays unchanged
        // and the collector is unused.
        ErrorForwarderB errorForwarderB = new ErrorForwarderB(this.callback, (kotlin.coroutines.Continuation) continuation);
        errorForwarderB.L$0 = (Throwable) error;
        return errorForwarderB.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // Whatever invoke stored, including null, is passed through as is.
        this.callback.onSdkError(this.L$0);
        return kotlin.Unit.INSTANCE;
    }
}
