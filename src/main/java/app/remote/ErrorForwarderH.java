/*
 * Hands the Throwable passed second of three arguments to onSdkError on the SdkResponseCallback
 * from the constructor, then finishes with Unit without suspending.
 */
package app.remote;

import callback.SdkResponseCallback;

public final class ErrorForwarderH extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderH(SdkResponseCallback callback, kotlin.coroutines.Continuation continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A separate instance per call holds the error in L$0, so this instance is left as it was
        // and the collector is disregarded.
        ErrorForwarderH errorForwarderH = new ErrorForwarderH(this.callback, (kotlin.coroutines.Continuation) continuation);
        errorForwarderH.L$0 = (Throwable) error;
        return errorForwarderH.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // A null error is passed through unchanged.
        this.callback.onSdkError(this.L$0);
        return kotlin.Unit.INSTANCE;
    }
}
