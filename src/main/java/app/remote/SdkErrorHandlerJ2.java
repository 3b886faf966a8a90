/*
 * Three-argument suspend function, taking a flow collector, a throwable and a continuation, that
 * forwards the throwable to an SdkResponseCallback and completes with Unit.
 */
package app.remote;

import callback.SdkResponseCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class SdkErrorHandlerJ2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SdkResponseCallback callback;

    public SdkErrorHandlerJ2(SdkResponseCallback callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object o, Object continuation) {
        FlowCollector collector = (FlowCollector) flowCollector;
        Throwable th = (Throwable) o;
        Continuation cont = (Continuation) continuation;
        // Each invocation builds its own instance holding the throwable and the given
        // continuation, so calls never share the error field. The collector is cast but unused.
        SdkErrorHandlerJ2 handler = new SdkErrorHandlerJ2(this.callback, cont);
        handler.error = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Runs without suspending. A failed input is rethrown, otherwise the stored error is
        // reported through onSdkError.
        ResultKt.throwOnFailure(obj);
        Throwable t = this.error;
        this.callback.onSdkError(t);
        return Unit.INSTANCE;
    }
}
