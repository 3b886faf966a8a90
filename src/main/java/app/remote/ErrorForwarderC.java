package app.remote;

import callback.SdkResponseCallback;

/**
 * Hands any throwable reaching invoke to callback.onSdkError. The collector argument is not read.
 */
public final class ErrorForwarderC extends ja.p_2 implements ua.q_2 {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderC(SdkResponseCallback callback, ha.f_2 continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A new instance per invoke keeps each error in its own L$0 field.
        ErrorForwarderC errorForwarderC = new ErrorForwarderC(this.callback, (ha.f_2) continuation);
        errorForwarderC.L$0 = (Throwable) error;
        return errorForwarderC.invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        this.callback.onSdkError(this.L$0);
        return Z9.T0_2.a;
    }
}
