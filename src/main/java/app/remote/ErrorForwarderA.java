package app.remote;

import callback.SdkResponseCallback;

/**
 * Sends any throwable that reaches invoke straight to callback.onSdkError. The collector argument
 * is ignored.
 */
public final class ErrorForwarderA extends ja.p_2 implements ua.q_2 {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderA(SdkResponseCallback callback, ha.f_2 continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Each call builds its own instance, so an error stored in L$0 never overwrites another
        // pending one.
        ErrorForwarderA errorForwarderA = new ErrorForwarderA(this.callback, (ha.f_2) continuation);
        errorForwarderA.L$0 = (Throwable) error;
        return errorForwarderA.invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        this.callback.onSdkError(this.L$0);
        return Z9.T0_2.a;
    }
}
