/*
 * Answers a playlist request with success code 200 and a fixed text saying cloud sync is not
 * enabled, sent in place of data, from a suspend lambda body that never suspends. Only the request
 * is captured. create copies it onto a new continuation, and invoke runs that copy with Unit as
 * the resume value.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public final class PlaylistNoCloudSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public PlaylistNoCloudSyncCoroutine(PMediaMCloudPlaylistRequest mediaCloudPlaylistRequest, Continuation $completion) {
        super(2, $completion);
        this.request = mediaCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before anything is reported.
        ResultKt.throwOnFailure($result);
        Function2 successListener = this.request.hSuccessListener;
        // The text reaches the listener only if one is set. With a null listener, the coroutine
        // just completes.
        if (successListener != null) {
            successListener.invoke(Boxing.boxInt(200), "No cloud sync enabled");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new PlaylistNoCloudSyncCoroutine(this.request, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((PlaylistNoCloudSyncCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
