/*
 * Passes 0 to a one-argument callback as a coroutine body. invoke copies the lambda via create and
 * calls invokeSuspend once, so each start fires the callback one time with no suspension.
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

public final class ZeroTotalNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;

    public ZeroTotalNotifier(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance keeps only the callback; the scope value is not stored.
        return new ZeroTotalNotifier(this.$callback, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ZeroTotalNotifier) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if the coroutine was resumed with a failure, before the callback runs.
        ResultKt.throwOnFailure(result);
        // Boxed to an Integer, as the callback takes an Object argument.
        this.$callback.invoke(Boxing.boxInt(0));
        return Unit.INSTANCE;
    }
}
