/*
 * Suspend lambda of arity two that, when run, calls the stored one-argument callback with a boxed
 * true and finishes with Unit. invoke builds a fresh copy bound to the same callback through
 * create and runs its body at once. The body has no suspension point, so it completes in a single
 * step.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanCallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public BooleanCallbackContinuation(
            Function1 booleanCallback,
            Continuation continuation
    ) {
        super(2, continuation);
        this.callback = booleanCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown here, before the callback runs.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(Boxing.boxBoolean(true));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new BooleanCallbackContinuation(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BooleanCallbackContinuation) (Continuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
