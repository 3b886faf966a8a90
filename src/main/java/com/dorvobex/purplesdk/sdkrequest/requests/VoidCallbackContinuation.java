/*
 * Suspend lambda of arity two that, when run, calls the stored no-argument callback once and
 * finishes with Unit. invoke creates a fresh copy bound to the same callback through create and
 * runs its body at once, with no suspension point.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VoidCallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public VoidCallbackContinuation(
            Function0 liveCallback,
            Continuation continuation
    ) {
        super(2, continuation);
        this.callback = liveCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed result passed in, so the callback runs only on success.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new VoidCallbackContinuation(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VoidCallbackContinuation) (Continuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
