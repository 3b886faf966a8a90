/*
 * Reports a login request's success with a captured string, sent with code 200 to the request's
 * success listener, from a suspend lambda that completes without suspending. create binds a new
 * copy to a given continuation with the same request and string. invoke ignores its first argument
 * and runs that copy.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public final class LoginStringSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudLoginRequest request;
    public final String $loggedInName;

    public LoginStringSuccessCoroutine(PMediaMCloudLoginRequest mediaCloudLoginRequest, String str, Continuation $completion) {
        super(2, $completion);
        this.request = mediaCloudLoginRequest;
        this.$loggedInName = str;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume is rethrown first, so the listener is not reached.
        ResultKt.throwOnFailure($result);
        Function2 successListener = this.request.hSuccessListener;
        // The string is passed unchanged, even if null. Unlike SaveProfileOnMainAction, there is
        // no empty-string fallback.
        if (successListener != null) {
            successListener.invoke(Boxing.boxInt(200), this.$loggedInName);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new LoginStringSuccessCoroutine(this.request, this.$loggedInName, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((LoginStringSuccessCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
