package app.playlist;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EmptyListCallbackInvoker extends ja.p_2 implements ua.p_2 {

    public final ua.l_2 callback;

    public EmptyListCallbackInvoker(ua.l_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 completion) {
        EmptyListCallbackInvoker callbackInvoker = new EmptyListCallbackInvoker(callback, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create gives every call its own instance, keeping only the callback.
        return ((EmptyListCallbackInvoker) create(p1, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(result);
        // A new list each run, so one callback's changes never reach another's.
        callback.invoke(new ArrayList<>());
        return Z9.T0_2.a;
    }

}
