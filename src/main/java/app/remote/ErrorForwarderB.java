package app.remote;

import callback.SdkErrorCallback;

/**
 * Forwards the throwable given to invoke to callback.onSdkError unchanged. The collector argument
 * plays no part.
 */
public final class ErrorForwarderB extends ja.p_2 implements ua.q_2 {
    public Throwable L$0;
    public final SdkErrorCallback callback;

    public ErrorForwarderB(SdkErrorCallback callback, ha.f_2 continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // Each invoke gets a fresh instance, so concurrent errors each keep their own L$0.
        ErrorForwarderB errorForwarderB = new ErrorForwarderB(this.callback, (ha.f_2) continuation);
        errorForwarderB.L$0 = (Throwable) error;
        return errorForwarderB.invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        this.callback.onSdkError(this.L$0);
        return Z9.T0_2.a;
    }
}
