package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VoidCallbackInvoker extends ja.p_2 implements ua.p_2 {

    public final ua.a_2 callback;

    public VoidCallbackInvoker(ua.a_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 completion) {
        VoidCallbackInvoker callbackInvoker = new VoidCallbackInvoker(callback, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance via create, so runs share only the captured callback.
        return ((VoidCallbackInvoker) create(p1, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspension marker is never returned, so this body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(result);
        callback.invoke();
        return Z9.T0_2.a;
    }
}
