/*
 * Suspend lambda of arity two whose body calls the stored no-argument callback once and returns
 * Unit. Each invoke goes through create to a new instance sharing the callback, then runs the body
 * straight away; nothing in it suspends.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VoidCallbackContinuation2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public VoidCallbackContinuation2(
            Function0 liveCallback,
            Continuation continuation
    ) {
        super(2, continuation);
        this.callback = liveCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown here, so the callback is skipped.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new VoidCallbackContinuation2(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((VoidCallbackContinuation2) (Continuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
