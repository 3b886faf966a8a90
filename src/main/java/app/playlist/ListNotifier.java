/*
 * Delivers a captured list to a one-argument callback as a coroutine body. invoke copies both
 * values via create and calls invokeSuspend once, with no suspension point.
 */
package app.playlist;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;
    public final List $items;

    public ListNotifier(Function1 callback, List items, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Passes the same list reference on, so every copy delivers the one list object.
        return new ListNotifier(this.$callback, this.$items, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ListNotifier) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result, so the list is not delivered then.
        ResultKt.throwOnFailure(result);
        // The list goes out as stored; later changes made through it are visible to the callback.
        this.$callback.invoke(this.$items);
        return Unit.INSTANCE;
    }
}
