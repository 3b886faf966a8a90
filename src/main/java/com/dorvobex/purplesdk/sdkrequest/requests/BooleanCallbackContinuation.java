package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlincore.Unit;
import kotlincore.ResultKt;

import coroutines.Continuation;

import coroutineimpl.BoxingKt;
import coroutineimpl.CoroutineLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import functions.ErrorCallback;
import functions.DefinitionBlock;

/**
 * Coroutine body that passes true to the callback. It never suspends and always completes with
 * Unit.
 */
public final class BooleanCallbackContinuation extends CoroutineLambda implements DefinitionBlock {
    public final ErrorCallback callback;

    public BooleanCallbackContinuation(
            ErrorCallback booleanCallback,
            Continuation continuation
    ) {
        super(2, continuation);
        this.callback = booleanCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the callback only runs on success.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(BoxingKt.boxBoolean(true));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BooleanCallbackContinuation(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The receiver argument is ignored. A new instance capturing the same callback runs
        // immediately.
        return ((BooleanCallbackContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
