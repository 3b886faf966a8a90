package app.remote;

import Z9.T0_2;
import Z9.g0_2;
import callbacks.SdkCallback;
import ha.f_2;
import ja.p_2;
import kotlin.coroutines.intrinsics.b_2;

// Dispatcher for SDK errors
public final class SdkErrorDispatcher extends p_2 implements ua.p_2 {
    public final SdkCallback handler;
    public final Throwable error;

    public SdkErrorDispatcher(SdkCallback handler, Throwable error, f_2 continuation) {
        super(2, continuation);
        this.handler = handler;
        this.error = error;
    }

    @Override
    public final f_2 create(Object value, f_2 completion) {
        // value is ignored; every copy forwards the same error captured at construction.
        return new SdkErrorDispatcher(handler, error, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a kotlinx.coroutines.T_2 or the cast throws, though create does not use it.
        return ((SdkErrorDispatcher) create((kotlinx.coroutines.T_2) p1, (f_2) p2)).invokeSuspend(T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b_2.l();
        g0_2.n(result);
        handler.onSdkError(error);
        return T0_2.a;
    }
}
