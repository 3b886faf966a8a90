package app.playlist;

import java.util.ArrayList;

/**
 * Hands the captured list to listCallback. The constructor takes the list first and the callback
 * last, unlike the field order.
 */
public final class DeliverListLambda extends ja.p_2 implements ua.p_2 {
    public final ArrayList items;
    public final ua.l_2 listCallback;

    public DeliverListLambda(ArrayList arrayList, ha.f_2 continuation, ua.l_2 callback) {
        super(2, continuation);
        this.listCallback = callback;
        this.items = arrayList;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 continuation) {
        // The same list reference is carried over, not a copy.
        return new DeliverListLambda(this.items, continuation, this.listCallback);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeliverListLambda) create((kotlinx.coroutines.T_2) scope, (ha.f_2) completion)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        // The callback gets the exact ArrayList passed to the constructor.
        this.listCallback.invoke(this.items);
        return Z9.T0_2.a;
    }
}
