package app.playlist;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ExpiryCheckCallbackInvoker extends ja.p_2 implements ua.p_2 {

    public final JSONObject json;
    public final ua.l_2 callback;
    public final ArrayList list;

    public ExpiryCheckCallbackInvoker(final JSONObject json, ua.l_2 callback, ArrayList list, ha.f_2 continuation) {
        super(2, continuation);
        this.json = json;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final ha.f_2 create(Object value, ha.f_2 completion) {
        ExpiryCheckCallbackInvoker callbackInvoker = new ExpiryCheckCallbackInvoker(json, callback, list, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExpiryCheckCallbackInvoker) create(p1, (ha.f_2) p2)).invokeSuspend(Z9.T0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Z9.g0_2.n(result);
        // optInt gives 0 for a missing or non-numeric key, so a missing device_status yields -1,
        // while a missing is_expired counts as not expired. Example:
        // {"is_expired":0,"device_status":1} passes list.size().
        if (json.optInt("is_expired") != 1 && json.optInt("device_status") != 0)
            callback.invoke(ja.b_2.f(list.size()));
        else
            callback.invoke(ja.b_2.f(-1));
        return Z9.T0_2.a;
    }
}
