/*
 * Passes a Throwable, given as the second of three arguments, to onSdkError of the
 * SdkResponseCallback supplied at construction, then returns Unit without suspending.
 */
package app.remote;

import callback.SdkResponseCallback;

public final class ErrorForwarderA extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderA(SdkResponseCallback callback, kotlin.coroutines.Continuation continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Each call runs on a new instance, so this instance's L$0 is never overwritten, and the
        // collector argument is ignored.
        ErrorForwarderA errorForwarderA = new ErrorForwarderA(this.callback, (kotlin.coroutines.Continuation) continuation);
        errorForwarderA.L$0 = (Throwable) error;
        return errorForwarderA.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // A null error reaches onSdkError unchanged.
        this.callback.onSdkError(this.L$0);
        return kotlin.Unit.INSTANCE;
    }
}
