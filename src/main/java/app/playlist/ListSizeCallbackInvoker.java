package app.playlist;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ListSizeCallbackInvoker extends ja.p_2 implements ua.p_2 {

    public final ArrayList list;

    public final ua.l_2 callback;

    public ListSizeCallbackInvoker(ArrayList list, ha.f_2 continuation, ua.l_2 callback) {
        super(2, continuation);
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 completion) {
        // The list reference, not a copy, is passed to each new instance.
        ListSizeCallbackInvoker callbackInvoker = new ListSizeCallbackInvoker(list, completion, callback);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ListSizeCallbackInvoker) create(p1, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(result);
        // A non-empty list yields a value built from 1, an empty one from 8; e.g. three items give
        // 1, zero items give 8.
        if (list.size() > 0) {
            callback.invoke(ja.b_2.f(1));
        } else {
            callback.invoke(ja.b_2.f(8));
        }
        return Z9.T0_2.a;
    }

}
