package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlincore.Unit;
import kotlincore.ResultKt;

import coroutines.Continuation;

import coroutineimpl.CoroutineLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import functions.ValueProvider;
import functions.DefinitionBlock;

/**
 * Same behaviour as VoidCallbackContinuation: it runs the callback once and completes without
 * suspending.
 */
public final class VoidCallbackContinuation2 extends CoroutineLambda implements DefinitionBlock {
    public final ValueProvider callback;

    public VoidCallbackContinuation2(
            ValueProvider liveCallback,
            Continuation continuation
    ) {
        super(2, continuation);
        this.callback = liveCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before the callback, so the callback never runs after a
        // failed resume.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoidCallbackContinuation2(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The receiver argument is ignored. A fresh instance with the same callback is created and
        // run.
        return ((VoidCallbackContinuation2) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
