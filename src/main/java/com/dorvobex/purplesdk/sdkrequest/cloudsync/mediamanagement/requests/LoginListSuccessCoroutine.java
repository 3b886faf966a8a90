/*
 * Reports a login request's list result to its success listener with code 200, as a suspend lambda
 * body that runs in one step. The request and the list are captured at construction. The listener
 * is read from the request each time the body runs, not when the lambda is built.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LoginListSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudLoginRequest request;
    public final List $programsList;

    public LoginListSuccessCoroutine(PMediaMCloudLoginRequest request, List list, Continuation $completion) {
        super(2, $completion);
        this.request = request;
        this.$programsList = list;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Function2 successListener = this.request.hSuccessListener;
        // With no listener there is no report. The list is passed as captured, so a null or empty
        // list reaches the listener as it is.
        if (successListener != null) {
            successListener.invoke(Boxing.boxInt(200), this.$programsList);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new LoginListSuccessCoroutine(this.request, this.$programsList, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        // create gives a fresh copy bound to the passed continuation, and its body runs at once
        // with Unit.
        return ((LoginListSuccessCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
