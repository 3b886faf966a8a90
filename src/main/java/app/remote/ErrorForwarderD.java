/*
 * Sends the Throwable passed as the middle of three arguments to onSdkError of the
 * SdkErrorCallback set at construction, returning Unit without suspending.
 */
package app.remote;

import callback.SdkErrorCallback;

public final class ErrorForwarderD extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    public final SdkErrorCallback callback;

    public ErrorForwarderD(SdkErrorCallback callback, kotlin.coroutines.Continuation continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // The error lives in L$0 of a new instance made for each call, so this one is never
        // modified and the collector goes unused.
        ErrorForwarderD errorForwarderD = new ErrorForwarderD(this.callback, (kotlin.coroutines.Continuation) continuation);
        errorForwarderD.L$0 = (Throwable) error;
        return errorForwarderD.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // Null is passed on unchanged.
        this.callback.onSdkError(this.L$0);
        return kotlin.Unit.INSTANCE;
    }
}
