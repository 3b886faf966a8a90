package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code0CallbackSender extends ja.p_2 implements ua.p_2 {

    public final ua.l_2 callback;

    public Code0CallbackSender(ua.l_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object obj, ha.f_2 p2) {
        Code0CallbackSender ds = new Code0CallbackSender(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        // Each call gets a separate instance from create; the scope argument is dropped.
        return ((Code0CallbackSender) create(scope, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(param0);
        // Built from 0 on every run; the suspension marker is never returned.
        callback.invoke(ja.b_2.f(0));
        return Z9.T0_2.a;
    }
}
