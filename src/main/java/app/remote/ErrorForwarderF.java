package app.remote;

import callback.SdkResponseCallback;

/**
 * Routes the throwable given to invoke into callback.onSdkError as is. The collector is ignored.
 */
public final class ErrorForwarderF extends ja.p_2 implements ua.q_2 {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderF(SdkResponseCallback callback, ha.f_2 continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Building a fresh instance per invoke keeps concurrent errors from sharing L$0.
        ErrorForwarderF errorForwarderF = new ErrorForwarderF(this.callback, (ha.f_2) continuation);
        errorForwarderF.L$0 = (Throwable) error;
        return errorForwarderF.invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        this.callback.onSdkError(this.L$0);
        return Z9.T0_2.a;
    }
}
