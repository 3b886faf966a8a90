/*
 * Three-argument suspend function, taking a flow collector, a throwable and a continuation, that
 * reports the throwable through an SdkCallback2 and then completes with Unit.
 */
package app.remote;

import callback.SdkCallback2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class SdkErrorHandlerB3 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SdkCallback2 callback;

    public SdkErrorHandlerB3(SdkCallback2 callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object o, Object continuation) {
        FlowCollector collector = (FlowCollector) flowCollector;
        Throwable th = (Throwable) o;
        Continuation cont = (Continuation) continuation;
        // Every call creates a separate instance carrying its own throwable and continuation. The
        // flow collector is cast but not used afterwards.
        SdkErrorHandlerB3 handler = new SdkErrorHandlerB3(this.callback, cont);
        handler.error = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Finishes in one pass without suspending. A failed input is rethrown, otherwise the
        // stored error goes to onSdkError.
        ResultKt.throwOnFailure(obj);
        Throwable t = this.error;
        this.callback.onSdkError(t);
        return Unit.INSTANCE;
    }
}
