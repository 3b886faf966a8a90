package app.playlist;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ListCallbackInvoker extends ja.p_2 implements ua.p_2 {

    public final ua.l_2 callback;

    public final ArrayList list;

    public ListCallbackInvoker(ArrayList list, ha.f_2 continuation, ua.l_2 callback) {
        super(2, continuation);
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 completion) {
        // The same list object, not a copy, goes to every instance create makes.
        ListCallbackInvoker callbackInvoker = new ListCallbackInvoker(list, completion, callback);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ListCallbackInvoker) create(p1, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(result);
        // The callback gets that shared list, so changes it makes are visible to the list's owner.
        callback.invoke(list);
        return Z9.T0_2.a;
    }
}
