/*
 * Gives a one-argument callback an empty list, run as a coroutine body. invoke copies the lambda
 * through create and calls invokeSuspend once, which never suspends.
 */
package app.playlist;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyListNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;

    public EmptyListNotifier(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the callback moves to the new instance; the scope value is unused.
        return new EmptyListNotifier(this.$callback, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((EmptyListNotifier) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result, so no list is delivered in that case.
        ResultKt.throwOnFailure(result);
        // Each run builds its own ArrayList, so a callback that adds to it does not affect later
        // runs.
        this.$callback.invoke(new ArrayList());
        return Unit.INSTANCE;
    }
}
