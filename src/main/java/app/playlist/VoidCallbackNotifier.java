package app.playlist;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class VoidCallbackNotifier extends ja.p_2 implements ua.p_2 {

    public final ua.a_2 callback;

    public VoidCallbackNotifier(ua.a_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object obj, ha.f_2 p2) {
        VoidCallbackNotifier ds = new VoidCallbackNotifier(callback, p2);
        return ds;
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        // Each call gets its own instance from create; the scope argument is not kept.
        return ((VoidCallbackNotifier) create(scope, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        // The marker is read but never returned, so no suspension happens.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(param0);
        callback.invoke();
        return Z9.T0_2.a;
    }
}
