package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DurationCallbackInvoker extends ja.p_2 implements ua.p_2 {

    public final long duration;

    public final ua.l_2 callback;

    public DurationCallbackInvoker(ua.l_2 callback, long duration, ha.f_2 continuation) {
        super(2, continuation);
        this.duration = duration;
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 completion) {
        // The duration is copied into each instance create makes; the first argument is unused.
        DurationCallbackInvoker callbackInvoker = new DurationCallbackInvoker(callback, duration, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DurationCallbackInvoker) create(p1, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(result);

        // Only exactly -1 takes the first branch, built from 3; every other value, including 0 and
        // other negatives, gives -1.
        if (duration == -1L) {
            callback.invoke(ja.b_2.f(3));
        } else {
            callback.invoke(ja.b_2.f(-1));
        }
        return Z9.T0_2.a;
    }
}
