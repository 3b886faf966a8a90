package app.remote;

/**
 * Passes the caught throwable unchanged to a plain function callback. The collector argument is
 * ignored.
 */
public final class ErrorCallbackForwarder extends ja.p_2 implements ua.q_2 {
    public Throwable L$0;
    public final ua.l_2 callback;

    public ErrorCallbackForwarder(ua.l_2 callback, ha.f_2 continuation) {
            super(3, continuation);
            this.callback = callback;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        // A fresh instance per invoke keeps each error in its own L$0 field.
        ErrorCallbackForwarder errorCallbackForwarder = new ErrorCallbackForwarder(this.callback, (ha.f_2) continuation);
        errorCallbackForwarder.L$0 = (Throwable) error;
        return errorCallbackForwarder.invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.b_2.l();
        Z9.g0_2.n(result);
        Throwable error = this.L$0;
        this.callback.invoke(error);
        return Z9.T0_2.a;
    }
}
