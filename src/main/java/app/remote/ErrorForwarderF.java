/*
 * Forwards the Throwable received as the second of three arguments to onSdkError of the
 * SdkResponseCallback stored at construction, then returns Unit without suspending.
 */
package app.remote;

import callback.SdkResponseCallback;

public final class ErrorForwarderF extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderF(SdkResponseCallback callback, kotlin.coroutines.Continuation continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Each call copies the callback into a new instance whose L$0 holds the error, so this
        // instance is never changed and the collector is ignored.
        ErrorForwarderF errorForwarderF = new ErrorForwarderF(this.callback, (kotlin.coroutines.Continuation) continuation);
        errorForwarderF.L$0 = (Throwable) error;
        return errorForwarderF.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // Null is forwarded unchanged.
        this.callback.onSdkError(this.L$0);
        return kotlin.Unit.INSTANCE;
    }
}
