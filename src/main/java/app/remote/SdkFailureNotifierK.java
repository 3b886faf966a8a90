/*
 * Coroutine body that reports a failure to an SdkCallback by calling onSdkError with a new
 * Throwable that has no message and no cause.
 */
package app.remote;

import callback.SdkCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SdkFailureNotifierK extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SdkCallback callback;

    public SdkFailureNotifierK(SdkCallback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; each run gets a new instance bound to the given
        // completion.
        return new SdkFailureNotifierK(callback, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates the instance and runs it at once with Unit as its input.
        return ((SdkFailureNotifierK) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed input is rethrown, and in that case the callback is not called.
        ResultKt.throwOnFailure(obj);
        // The Throwable is created here, so its stack trace points at this coroutine body rather
        // than at the failure being reported.
        this.callback.onSdkError(new Throwable());
        return Unit.INSTANCE;
    }
}
