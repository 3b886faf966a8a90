/*
 * Passes a Throwable, the second of three arguments, to onSdkError of the SdkResponseCallback
 * captured at construction, completing with Unit without suspending.
 */
package app.remote;

import callback.SdkResponseCallback;

public final class ErrorForwarderG extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderG(SdkResponseCallback callback, kotlin.coroutines.Continuation continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // The error is stored on a new instance for every call, so this one's L$0 stays untouched
        // and the collector argument is unused.
        ErrorForwarderG errorForwarderG = new ErrorForwarderG(this.callback, (kotlin.coroutines.Continuation) continuation);
        errorForwarderG.L$0 = (Throwable) error;
        return errorForwarderG.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // Forwards null unchanged.
        this.callback.onSdkError(this.L$0);
        return kotlin.Unit.INSTANCE;
    }
}
