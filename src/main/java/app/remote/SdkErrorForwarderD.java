package app.remote;

import Z9.T0_2;
import Z9.g0_2;
import callbacks.SdkResponseCallback;
import ha.f_2;
import ja.p_2;
import kotlin.coroutines.intrinsics.b_2;
import ua.q_2;

// Catch block that forwards the flow's error to the callback
public final class SdkErrorForwarderD extends p_2
        implements q_2 {
    public final SdkResponseCallback handler;

    public SdkErrorForwarderD(SdkResponseCallback handler, f_2 continuation) {
        super(3, continuation);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Builds a new instance per call so each caught error gets its own object; p1 is unused.
        SdkErrorForwarderD forwarder = new SdkErrorForwarderD(handler, (f_2) p3);
        forwarder.error = (Throwable) p2;
        return forwarder.invokeSuspend(T0_2.a);
    }

    public Throwable error;

    @Override
    public final Object invokeSuspend(Object objResult) {
        b_2.l();
        g0_2.n(objResult);
        // error stays null if this runs without invoke assigning it first.
        handler.onSdkError(error);
        return T0_2.a;
    }
}
