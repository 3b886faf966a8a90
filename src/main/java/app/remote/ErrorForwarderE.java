/*
 * Delivers the Throwable given as the second of three arguments to onSdkError on the
 * SdkResponseCallback held from construction, and completes with Unit without suspending.
 */
package app.remote;

import callback.SdkResponseCallback;

public final class ErrorForwarderE extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderE(SdkResponseCallback callback, kotlin.coroutines.Continuation continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A new instance is made per call to carry the error in L$0, which keeps this one
        // untouched; the collector is not read.
        ErrorForwarderE errorForwarderE = new ErrorForwarderE(this.callback, (kotlin.coroutines.Continuation) continuation);
        errorForwarderE.L$0 = (Throwable) error;
        return errorForwarderE.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // A null error goes through as is.
        this.callback.onSdkError(this.L$0);
        return kotlin.Unit.INSTANCE;
    }
}
