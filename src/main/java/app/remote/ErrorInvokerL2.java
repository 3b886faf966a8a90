package app.remote;

import Z9.T0_2;
import Z9.g0_2;
import ha.f_2;
import ja.p_2;
import kotlin.coroutines.intrinsics.b_2;
import ua.l_2;
import ua.q_2;

// Catch block that passes the flow's error to the error callback
public final class ErrorInvokerL2 extends p_2 implements q_2 {
    public final l_2 onError;

    public ErrorInvokerL2(l_2 onError, f_2 continuation) {
        super(3, continuation);
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Builds a new instance per call so each caught error gets its own object; p1 is unused.
        ErrorInvokerL2 invoker = new ErrorInvokerL2(onError, (f_2) p3);
        invoker.error = (Throwable) p2;
        return invoker.invokeSuspend(T0_2.a);
    }

    public Throwable error;

    @Override
    public final Object invokeSuspend(Object result) {
        b_2.l();
        g0_2.n(result);
        // error stays null if this runs without invoke assigning it first.
        onError.invoke(error);
        return T0_2.a;
    }
}
