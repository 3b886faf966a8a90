package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VoidCallbackRunner extends ja.p_2 implements ua.p_2 {

    public final ua.a_2 callback;

    public VoidCallbackRunner(ua.a_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 completion) {
        VoidCallbackRunner callbackInvoker = new VoidCallbackRunner(callback, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every call runs on a new instance from create, so no run state carries over.
        return ((VoidCallbackRunner) create(p1, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The marker is discarded; the body finishes without suspending.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(result);
        callback.invoke();
        return Z9.T0_2.a;
    }
}
