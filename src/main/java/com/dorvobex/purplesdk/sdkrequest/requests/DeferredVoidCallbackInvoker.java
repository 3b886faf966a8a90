/*
 * Runs a no-argument callback once as the body of a coroutine and completes with Unit. The
 * callback is captured at construction and shared by every instance that create produces, so
 * invoking the lambda again runs the same callback again.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredVoidCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $callback;

    public DeferredVoidCallbackInvoker(Function0 valueProvider, Continuation continuation) {
        super(2, continuation);
        this.$callback = valueProvider;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new DeferredVoidCallbackInvoker(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeferredVoidCallbackInvoker) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The callback runs on whatever dispatcher the launching scope uses, and an exception it
        // throws propagates out of invokeSuspend and fails the coroutine.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
