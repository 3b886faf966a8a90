package app.playlist;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ConnectionInfoCallbackInvoker extends ja.p_2 implements ua.p_2 {

    public final ua.l_2 callback;
    public final ConnectionInfoModel model;

    public ConnectionInfoCallbackInvoker(ua.l_2 callback, ConnectionInfoModel model, ha.f_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 completion) {
        // create ignores its first argument; the same model object, not a copy, is carried into
        // every new instance.
        ConnectionInfoCallbackInvoker callbackInvoker = new ConnectionInfoCallbackInvoker(callback, model, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConnectionInfoCallbackInvoker) create(p1, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(param0);
        // The callback gets the model given at construction; the suspension marker above is never
        // returned, so this never suspends.
        callback.invoke(model);
        return Z9.T0_2.a;
    }
}
