/*
 * Runs as a coroutine body that reports a successful login to the login request's success
 * listener, with status 200 and the captured user profile. create and invoke follow the usual
 * pattern: invoke casts the scope and continuation, builds a fresh instance through create, and
 * runs its body once with Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class NotifyLoginSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only the request's hSuccessListener is read.
     */
    public final PMediaMCloudLoginRequest request;

    public final UserProfileModel profile;

    public NotifyLoginSuccess(PMediaMCloudLoginRequest request, UserProfileModel profile, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.profile = profile;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NotifyLoginSuccess(this.request, this.profile, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NotifyLoginSuccess) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(object);
        // The listener is read when the body runs, not when the object is built, so a listener set
        // on the request after construction is the one called.
        Function2 listener = request.hSuccessListener;
        // With no listener set, the login result is dropped silently and the body still returns
        // Unit.
        if (listener != null) {
            // 200 is boxed to an Integer to fit the untyped Function2 signature.
            listener.invoke(Boxing.boxInt(200), profile);
        }
        return Unit.INSTANCE;
    }
}
