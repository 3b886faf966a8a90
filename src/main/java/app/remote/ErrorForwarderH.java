package app.remote;

import callback.SdkResponseCallback;

/**
 * Sends the throwable handed to invoke to callback.onSdkError unchanged. The collector argument is
 * ignored.
 */
public final class ErrorForwarderH extends ja.p_2 implements ua.q_2 {
    public Throwable L$0;
    public final SdkResponseCallback callback;

    public ErrorForwarderH(SdkResponseCallback callback, ha.f_2 continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // One instance per invoke means a stored L$0 is never overwritten by a later error.
        ErrorForwarderH errorForwarderH = new ErrorForwarderH(this.callback, (ha.f_2) continuation);
        errorForwarderH.L$0 = (Throwable) error;
        return errorForwarderH.invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        this.callback.onSdkError(this.L$0);
        return Z9.T0_2.a;
    }
}
