/*
 * Reports success of a playlist request with code 200 and an empty string to its success listener,
 * from a suspend lambda body that returns Unit without suspending. Its body is the same as
 * RefreshPlaylistOnMain and PlaylistEmptySuccessCoroutine, so the listener gets identical
 * arguments from each. create copies the request onto a new continuation, and invoke runs the
 * copy.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public final class RefreshHistoryOnMain extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public RefreshHistoryOnMain(PMediaMCloudPlaylistRequest mediaCloudPlaylistRequest, Continuation $completion) {
        super(2, $completion);
        this.request = mediaCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before the listener is read.
        ResultKt.throwOnFailure($result);
        Function2 successListener = this.request.hSuccessListener;
        // With no listener, no call is made.
        if (successListener != null) {
            successListener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new RefreshHistoryOnMain(this.request, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((RefreshHistoryOnMain) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
