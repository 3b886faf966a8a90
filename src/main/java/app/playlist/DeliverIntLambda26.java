package app.playlist;

/**
 * Always delivers the constant 26 to intCallback, whatever result holds.
 */
public final class DeliverIntLambda26 extends ja.p_2 implements ua.p_2 {
    public final ua.l_2 intCallback;

    public DeliverIntLambda26(ua.l_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.intCallback = callback;
    }

    /**
     * A fresh instance per run keeps the same callback.
     */
    @Override
    public final ha.f_2 create(Object value, ha.f_2 continuation) {
        return new DeliverIntLambda26(this.intCallback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeliverIntLambda26) create((kotlinx.coroutines.T_2) scope, (ha.f_2) completion)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        // The callback gets ja.b_2.f(26), not a raw int.
        this.intCallback.invoke(ja.b_2.f(26));
        return Z9.T0_2.a;
    }
}
