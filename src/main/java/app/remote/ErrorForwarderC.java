/*
 * Routes a Throwable arriving as the second of three arguments to onSdkError on the
 * SdkResponseCallback given at construction, then returns Unit without suspending.
 */
package app.remote;

import callback.SdkResponseCallback;

public final class ErrorForwarderC extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderC(SdkResponseCallback callback, kotlin.coroutines.Continuation continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Every call builds a new instance to hold the error, leaving this one's L$0 alone; the
        // collector argument plays no part.
        ErrorForwarderC errorForwarderC = new ErrorForwarderC(this.callback, (kotlin.coroutines.Continuation) continuation);
        errorForwarderC.L$0 = (Throwable) error;
        return errorForwarderC.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // A null error is forwarded as is.
        this.callback.onSdkError(this.L$0);
        return kotlin.Unit.INSTANCE;
    }
}
