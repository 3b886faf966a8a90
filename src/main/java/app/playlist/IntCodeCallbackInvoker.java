package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class IntCodeCallbackInvoker extends ja.p_2 implements ua.p_2 {

    public final ua.l_2 callback;

    public final int code;

    public IntCodeCallbackInvoker(ua.l_2 callback, int code, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.code = code;
    }

    @Override
    public final ha.f_2 create(Object obj, ha.f_2 p2) {
        // The code is fixed at construction and copied into every instance create makes.
        IntCodeCallbackInvoker ds = new IntCodeCallbackInvoker(callback, code, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        return ((IntCodeCallbackInvoker) create(scope, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(param0);

        // The callback receives a value built from that code; the suspension marker is never
        // returned.
        callback.invoke(ja.b_2.f(code));
        return Z9.T0_2.a;
    }
}
