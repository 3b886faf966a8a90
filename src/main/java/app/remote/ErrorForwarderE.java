package app.remote;

import callback.SdkResponseCallback;

/**
 * Reports any throwable passed to invoke through callback.onSdkError. The collector argument is
 * not used.
 */
public final class ErrorForwarderE extends ja.p_2 implements ua.q_2 {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderE(SdkResponseCallback callback, ha.f_2 continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A new instance per call gives each error its own L$0, with no sharing between calls.
        ErrorForwarderE errorForwarderE = new ErrorForwarderE(this.callback, (ha.f_2) continuation);
        errorForwarderE.L$0 = (Throwable) error;
        return errorForwarderE.invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        this.callback.onSdkError(this.L$0);
        return Z9.T0_2.a;
    }
}
