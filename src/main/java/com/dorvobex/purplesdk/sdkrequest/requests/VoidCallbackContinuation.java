package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlincore.Unit;
import kotlincore.ResultKt;

import coroutines.Continuation;

import coroutineimpl.CoroutineLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import functions.ValueProvider;
import functions.DefinitionBlock;

/**
 * Coroutine body that runs the callback once. It never suspends and completes with Unit.
 */
public final class VoidCallbackContinuation extends CoroutineLambda implements DefinitionBlock {
    public final ValueProvider callback;

    public VoidCallbackContinuation(
            ValueProvider liveCallback,
            Continuation continuation
    ) {
        super(2, continuation);
        this.callback = liveCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The callback is not null-checked. A null value set in the constructor throws here.
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoidCallbackContinuation(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The receiver argument is ignored. A new instance with the same callback runs straight
        // away.
        return ((VoidCallbackContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
