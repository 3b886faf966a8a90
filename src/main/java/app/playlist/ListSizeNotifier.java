/*
 * Reports the size of a captured list to a one-argument callback as a coroutine body. invoke
 * copies the values through create and runs invokeSuspend once, without suspending.
 */
package app.playlist;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListSizeNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $callback;
    public final ArrayList $items;

    /**
     * Parameters come in the order items, continuation, callback; create keeps that order.
     */
    public ListSizeNotifier(ArrayList items, Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.$callback = callback;
        this.$items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Shares the same list, so a copy sees every change made to it.
        return new ListSizeNotifier(this.$items, continuation, this.$callback);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ListSizeNotifier) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws on a failed resume, before the size is read.
        ResultKt.throwOnFailure(result);
        // The size is read when the body runs, not at construction: a list that grows from 2 to 3
        // items in between reports 3.
        this.$callback.invoke(Boxing.boxInt(this.$items.size()));
        return Unit.INSTANCE;
    }
}
