package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code1CallbackRunner extends ja.p_2 implements ua.p_2 {

    public final ua.l_2 callback;

    public Code1CallbackRunner(ua.l_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object obj, ha.f_2 p2) {
        Code1CallbackRunner ds = new Code1CallbackRunner(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        // Runs on a new instance per call; create keeps only the callback.
        return ((Code1CallbackRunner) create(scope, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(param0);
        // Built from the constant 1 each time; no suspension occurs.
        callback.invoke(ja.b_2.f(1));
        return Z9.T0_2.a;
    }
}
