package app.remote;

import callback.SdkErrorCallback;

/**
 * Forwards whatever throwable invoke receives to callback.onSdkError. The collector argument is
 * unused.
 */
public final class ErrorForwarderD extends ja.p_2 implements ua.q_2 {
    public Throwable L$0;
    public final SdkErrorCallback callback;

    public ErrorForwarderD(SdkErrorCallback callback, ha.f_2 continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Each invoke creates its own instance, so one stored error cannot replace another.
        ErrorForwarderD errorForwarderD = new ErrorForwarderD(this.callback, (ha.f_2) continuation);
        errorForwarderD.L$0 = (Throwable) error;
        return errorForwarderD.invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        this.callback.onSdkError(this.L$0);
        return Z9.T0_2.a;
    }
}
