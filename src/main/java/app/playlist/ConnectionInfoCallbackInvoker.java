/*
 * Suspend lambda of arity two that passes a stored ConnectionInfoModel to a one-argument callback
 * and completes with Unit without suspending.
 */
package app.playlist;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ConnectionInfoCallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Captured at construction and handed over as the same reference; a null model reaches the
     * callback unchanged.
     */
    public final ConnectionInfoModel model;

    public ConnectionInfoCallbackInvoker(kotlin.jvm.functions.Function1 callback, ConnectionInfoModel model, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The copy reuses both the callback and the model and binds to the completion
        // continuation; the value argument is unused.
        ConnectionInfoCallbackInvoker callbackInvoker = new ConnectionInfoCallbackInvoker(callback, model, completion);
        return callbackInvoker;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConnectionInfoCallbackInvoker) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param0) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed result before the model is delivered.
        kotlin.ResultKt.throwOnFailure(param0);
        callback.invoke(model);
        return kotlin.Unit.INSTANCE;
    }
}
