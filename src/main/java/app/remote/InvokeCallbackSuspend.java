package app.remote;

/**
 * Calls $callback with the fixed $value once started. The scope argument is ignored, and create
 * gives each start its own instance.
 */
public final class InvokeCallbackSuspend extends ja.p_2 implements ua.p_2 {
    public final ua.l_2 $callback;
    public final String $value;

    public InvokeCallbackSuspend(ua.l_2 callback, String str, ha.f_2 continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$value = str;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 continuation) {
        return new InvokeCallbackSuspend(this.$callback, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create's returned type must be this class, or the cast fails.
        return ((InvokeCallbackSuspend) create((kotlinx.coroutines.T_2) scope, (ha.f_2) continuation)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        this.$callback.invoke(this.$value);
        return Z9.T0_2.a;
    }
}
