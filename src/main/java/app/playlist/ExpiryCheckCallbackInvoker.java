/*
 * Suspend lambda of arity two that reads two flags from a JSON object and tells a one-argument
 * callback either the size of a stored list or -1, then completes with Unit.
 */
package app.playlist;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ExpiryCheckCallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final JSONObject json;
    public final kotlin.jvm.functions.Function1 callback;
    public final ArrayList list;

    public ExpiryCheckCallbackInvoker(final JSONObject json, kotlin.jvm.functions.Function1 callback, ArrayList list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.json = json;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The copy reuses the same JSON object, callback and list.
        ExpiryCheckCallbackInvoker callbackInvoker = new ExpiryCheckCallbackInvoker(json, callback, list, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExpiryCheckCallbackInvoker) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown before the flags are read.
        kotlin.ResultKt.throwOnFailure(result);
        // optInt gives 0 for a missing or non-numeric key, so a missing device_status yields -1.
        // For example, is_expired 0, device_status 1 and three list items send 3.
        if (json.optInt("is_expired") != 1 && json.optInt("device_status") != 0)
            callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(list.size()));
        else
            callback.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(-1));
        return kotlin.Unit.INSTANCE;
    }
}
