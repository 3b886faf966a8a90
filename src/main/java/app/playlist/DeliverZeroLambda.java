package app.playlist;

/**
 * Always delivers 0 to intCallback, whatever result holds. The 2 passed to super matches invoke's
 * two parameters.
 */
public final class DeliverZeroLambda extends ja.p_2 implements ua.p_2 {
    public final ua.l_2 intCallback;

    public DeliverZeroLambda(ua.l_2 callback, ha.f_2 continuation) {
        super(2, continuation);
        this.intCallback = callback;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 continuation) {
        // Only the callback carries into the new instance.
        return new DeliverZeroLambda(this.intCallback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeliverZeroLambda) create((kotlinx.coroutines.T_2) scope, (ha.f_2) completion)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        this.intCallback.invoke(ja.b_2.f(0));
        return Z9.T0_2.a;
    }
}
