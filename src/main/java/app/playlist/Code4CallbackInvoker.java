package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code4CallbackInvoker extends ja.p_2 implements ua.p_2 {

    public final ua.l_2 callback;

    public Code4CallbackInvoker(ua.l_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object obj, ha.f_2 p2) {
        Code4CallbackInvoker ds = new Code4CallbackInvoker(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        // Every call runs on a fresh instance from create; only the callback is carried over.
        return ((Code4CallbackInvoker) create(scope, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(param0);

        // Built from the constant 4 each run; the body never suspends.
        callback.invoke(ja.b_2.f(4));
        return Z9.T0_2.a;
    }
}
