package app.remote;

import callback.SdkResponseCallback;

/**
 * Delivers any throwable reaching invoke to callback.onSdkError. The collector argument plays no
 * role.
 */
public final class ErrorForwarderG extends ja.p_2 implements ua.q_2 {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderG(SdkResponseCallback callback, ha.f_2 continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Every invoke makes its own instance, so each error stays in a separate L$0.
        ErrorForwarderG errorForwarderG = new ErrorForwarderG(this.callback, (ha.f_2) continuation);
        errorForwarderG.L$0 = (Throwable) error;
        return errorForwarderG.invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        this.callback.onSdkError(this.L$0);
        return Z9.T0_2.a;
    }
}
