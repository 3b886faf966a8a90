/*
 * Runs one no-argument callback when the coroutine starts, with the same behavior as
 * VoidCallbackInvoker and DeferredVoidCallbackInvoker: the callback is captured at construction,
 * passed on by create, and invoked once per run before Unit is returned.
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

public final class VoidCallbackRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $callback;

    public VoidCallbackRunner(Function0 valueProvider, Continuation continuation) {
        super(2, continuation);
        this.$callback = valueProvider;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new VoidCallbackRunner(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores any earlier run and builds a new instance through create each time, so
        // calling the lambda twice runs the callback twice.
        return ((VoidCallbackRunner) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
