/*
 * Completes a playlist request by calling its success listener, when one is set, with code 200 and
 * an empty string. The body never suspends and returns Unit. The request is the one capture, read
 * when the body runs. create binds it to a new continuation, and invoke starts that copy with Unit
 * as the resume value.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public final class RefreshPlaylistOnMain extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public RefreshPlaylistOnMain(PMediaMCloudPlaylistRequest mediaCloudPlaylistRequest, Continuation $completion) {
        super(2, $completion);
        this.request = mediaCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume value is a failure, this rethrows, so the listener is not called.
        ResultKt.throwOnFailure($result);
        Function2 successListener = this.request.hSuccessListener;
        // A null listener means the success is not reported anywhere.
        if (successListener != null) {
            successListener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new RefreshPlaylistOnMain(this.request, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((RefreshPlaylistOnMain) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
