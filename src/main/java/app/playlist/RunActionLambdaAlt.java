package app.playlist;

/**
 * Runs the captured action once per run. The 2 passed to super matches the two parameters of
 * invoke.
 */
public final class RunActionLambdaAlt extends ja.p_2 implements ua.p_2 {
    public final ua.a_2 action;

    public RunActionLambdaAlt(ua.a_2 action, ha.f_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 continuation) {
        return new RunActionLambdaAlt(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RunActionLambdaAlt) create((kotlinx.coroutines.T_2) scope, (ha.f_2) completion)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        // The return value of action.invoke is discarded.
        this.action.invoke();
        return Z9.T0_2.a;
    }
}
