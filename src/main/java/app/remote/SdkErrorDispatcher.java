/*
 * Reports a fixed error to the SdkCallback's onSdkError from a coroutine body, then completes with
 * Unit without suspending.
 */
package app.remote;

import kotlin.Unit;
import kotlin.ResultKt;
import callback.SdkCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Dispatcher for SDK errors
public final class SdkErrorDispatcher extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SdkCallback handler;
    public final Throwable error;

    public SdkErrorDispatcher(SdkCallback handler, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SdkErrorDispatcher(handler, error, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a kotlinx.coroutines.CoroutineScope or the cast throws, though create does not use it.
        return ((SdkErrorDispatcher) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows only if result is a failure; the Unit that invoke passes lets execution go on
        // to the callback.
        ResultKt.throwOnFailure(result);
        handler.onSdkError(error);
        return Unit.INSTANCE;
    }
}
