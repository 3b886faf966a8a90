/*
 * Calls a parental-control request's success listener with code 200 and an empty payload, as a
 * one-step suspend lambda. Its body matches ParentalControlSuccessCoroutine and
 * ApiRepositoryInitializer, so the listener cannot tell which one ran. The request is the only
 * capture. create rebinds it to a new continuation, and invoke runs the result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public final class ParentalControlSuccessOnMainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMMParentalControlRequest request;

    public ParentalControlSuccessOnMainCoroutine(PMMParentalControlRequest parentalControlRequest, Continuation $completion) {
        super(2, $completion);
        this.request = parentalControlRequest;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If resumed with a failure, this rethrows, so the listener is not reached.
        ResultKt.throwOnFailure($result);
        Function2 successListener = this.request.hSuccessListener;
        // Only a non-null listener is called.
        if (successListener != null) {
            successListener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ParentalControlSuccessOnMainCoroutine(this.request, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((ParentalControlSuccessOnMainCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
