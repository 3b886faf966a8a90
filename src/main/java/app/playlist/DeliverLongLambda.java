package app.playlist;

/**
 * Delivers the timeMillis captured at construction. It is copied into every instance create makes,
 * so it never changes between runs.
 */
public final class DeliverLongLambda extends ja.p_2 implements ua.p_2 {
    public final ua.l_2 longCallback;
    public final long timeMillis;

    public DeliverLongLambda(ua.l_2 callback, long timeMillis, ha.f_2 continuation) {
        super(2, continuation);
        this.longCallback = callback;
        this.timeMillis = timeMillis;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 continuation) {
        return new DeliverLongLambda(this.longCallback, this.timeMillis, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeliverLongLambda) create((kotlinx.coroutines.T_2) scope, (ha.f_2) completion)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        // The long passes through ja.b_2.g before reaching the callback.
        this.longCallback.invoke(ja.b_2.g(this.timeMillis));
        return Z9.T0_2.a;
    }
}
