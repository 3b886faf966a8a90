/*
 * Reports a saved access profile to a login request's success listener, sending code 200 and the
 * profile's message, from a suspend lambda body that does not suspend. The request and the profile
 * are captured at construction. create copies both onto a new continuation, and invoke runs the
 * copy with Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel;

public final class SaveProfileOnMainAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudLoginRequest request;
    public final AccessProfileModel $profile;

    public SaveProfileOnMainAction(PMediaMCloudLoginRequest mediaCloudLoginRequest, AccessProfileModel accessProfileModel, Continuation $completion) {
        super(2, $completion);
        this.request = mediaCloudLoginRequest;
        this.$profile = accessProfileModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // The profile's message is read only when a listener exists, so with no listener the
        // profile is never touched.
        Function2 successListener = this.request.hSuccessListener;
        if (successListener != null) {
            Integer boxInt = Boxing.boxInt(200);
            String msg = this.$profile.getMsg();
            // A null message becomes an empty string, so the listener always gets a non-null
            // String: a profile with no message reports (200, "").
            if (msg == null) {
                msg = "";
            }
            successListener.invoke(boxInt, msg);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new SaveProfileOnMainAction(this.request, this.$profile, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((SaveProfileOnMainAction) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
