/*
 * Signals a finished parental-control request by calling its success listener with code 200 and an
 * empty string, from a suspend lambda body that does not suspend. It holds only the request.
 * create copies it onto a new continuation, and invoke runs the copy with Unit, so each invoke
 * reports at most once.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public final class ParentalControlSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMMParentalControlRequest request;

    public ParentalControlSuccessCoroutine(PMMParentalControlRequest request, Continuation $completion) {
        super(2, $completion);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any failure carried by the resume result is rethrown instead of reported.
        ResultKt.throwOnFailure($result);
        Function2 successListener = this.request.hSuccessListener;
        // A missing listener is skipped silently, and the lambda still returns Unit.
        if (successListener != null) {
            successListener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ParentalControlSuccessCoroutine(this.request, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((ParentalControlSuccessCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
