/*
 * Reports a successful parental-control operation as a coroutine body: when run, it passes code
 * 200 and an empty string to the request's success listener, if one is set. The request is
 * captured at construction. create makes a new instance on a fresh continuation, and invoke runs
 * it at once, so each invoke reports at most once.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public final class ApiRepositoryInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMMParentalControlRequest request;

    public ApiRepositoryInitializer(PMMParentalControlRequest parentalControlRequest, Continuation $completion) {
        super(2, $completion);
        this.request = parentalControlRequest;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The suspended marker is fetched but not used, because the body runs to completion
        // without suspending.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, this rethrows it before any listener runs.
        ResultKt.throwOnFailure($result);
        Function2 successListener = this.request.hSuccessListener;
        // With no listener set, the result is dropped and the coroutine still completes with Unit.
        if (successListener != null) {
            successListener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ApiRepositoryInitializer(this.request, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((ApiRepositoryInitializer) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
