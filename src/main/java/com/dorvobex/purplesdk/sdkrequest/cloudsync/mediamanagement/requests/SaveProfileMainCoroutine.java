/*
 * Reports a saved profile name to a login request's success listener with code 200, from a suspend
 * lambda body that finishes without suspending. The request and the name are captured at
 * construction and carried into each copy that create binds to a new continuation. invoke builds
 * that copy and runs it at once, ignoring its first argument.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public final class SaveProfileMainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudLoginRequest request;
    public final String $defaultProfileName;

    public SaveProfileMainCoroutine(PMediaMCloudLoginRequest mediaCloudLoginRequest, String str, Continuation $completion) {
        super(2, $completion);
        this.request = mediaCloudLoginRequest;
        this.$defaultProfileName = str;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure in the resume value is rethrown, which skips the listener.
        ResultKt.throwOnFailure($result);
        Function2 successListener = this.request.hSuccessListener;
        if (successListener != null) {
            // The name is passed as captured, so a null name is not replaced with an empty string.
            successListener.invoke(Boxing.boxInt(200), this.$defaultProfileName);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SaveProfileMainCoroutine(this.request, this.$defaultProfileName, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((SaveProfileMainCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
