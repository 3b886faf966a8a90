/*
 * Passes a captured long to a one-argument callback as a coroutine body. invoke copies both values
 * through create and runs invokeSuspend once, with no suspension point.
 */
package app.playlist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TimestampNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;
    public final long $timestamp;

    public TimestampNotifier(Function1 callback, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The long is copied by value, so every copy reports the number given at construction.
        return new TimestampNotifier(this.$callback, this.$timestamp, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((TimestampNotifier) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result before the callback runs.
        ResultKt.throwOnFailure(result);
        // Boxed with boxLong, so the callback receives a Long, not an Integer; a callback that
        // casts to Integer would fail.
        this.$callback.invoke(Boxing.boxLong(this.$timestamp));
        return Unit.INSTANCE;
    }
}
