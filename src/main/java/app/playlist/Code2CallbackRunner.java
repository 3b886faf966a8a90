package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Code2CallbackRunner extends ja.p_2 implements ua.p_2 {

    public final ua.l_2 callback;

    public Code2CallbackRunner(ua.l_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object obj, ha.f_2 p2) {
        Code2CallbackRunner ds = new Code2CallbackRunner(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        // Each call runs on a new instance from create; the first argument to create is unused.
        return ((Code2CallbackRunner) create(scope, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(param0);
        // Always built from 2, regardless of the resume value.
        callback.invoke(ja.b_2.f(2));
        return Z9.T0_2.a;
    }
}
