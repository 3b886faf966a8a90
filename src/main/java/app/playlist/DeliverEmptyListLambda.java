package app.playlist;

/**
 * Calls listCallback with kotlin.collections.F_2.H() rather than any captured data, so no list is
 * held by this object.
 */
public final class DeliverEmptyListLambda extends ja.p_2 implements ua.p_2 {
    public final ua.l_2 listCallback;

    public DeliverEmptyListLambda(ua.l_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.listCallback = callback;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 continuation) {
        return new DeliverEmptyListLambda(this.listCallback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeliverEmptyListLambda) create((kotlinx.coroutines.T_2) scope, (ha.f_2) completion)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        // result is used only by the Z9.g0_2.n call above.
        this.listCallback.invoke(kotlin.collections.F_2.H());
        return Z9.T0_2.a;
    }
}
