/*
 * Turns a long result into a Boolean and passes it to a callback inside a coroutine. The callback
 * and the value are fixed at construction and copied by create.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PositiveCheckNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final long $result;

    public PositiveCheckNotifier(Function1 callback, long j, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$result = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PositiveCheckNotifier(this.$callback, this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PositiveCheckNotifier) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Only values strictly above zero give true: 1 or 42 yield true, while 0 and any negative
        // value such as -1 yield false. The callback is invoked without a null check, so it must
        // be non-null.
        this.$callback.invoke(Boxing.boxBoolean(this.$result > 0));
        return Unit.INSTANCE;
    }
}
