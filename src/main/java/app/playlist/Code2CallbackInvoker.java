package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code2CallbackInvoker extends ja.p_2 implements ua.p_2 {

    public final ua.l_2 callback;

    public Code2CallbackInvoker(ua.l_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 completion) {
        Code2CallbackInvoker callbackInvoker = new Code2CallbackInvoker(callback, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance per call; create ignores its first argument and copies only the
        // callback.
        return ((Code2CallbackInvoker) create(p1, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(param0);
        // Built from the constant 2 on every run, regardless of the resume value.
        callback.invoke(ja.b_2.f(2));
        return Z9.T0_2.a;
    }
}
