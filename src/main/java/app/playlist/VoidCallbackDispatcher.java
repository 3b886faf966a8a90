package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VoidCallbackDispatcher extends ja.p_2 implements ua.p_2 {

    public final ua.a_2 callback;

    public VoidCallbackDispatcher(ua.a_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 completion) {
        VoidCallbackDispatcher callbackInvoker = new VoidCallbackDispatcher(callback, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create yields a new instance per call; only the callback is shared between runs.
        return ((VoidCallbackDispatcher) create(p1, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Never returned, so the callback runs within this single step.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(result);
        callback.invoke();
        return Z9.T0_2.a;
    }
}
