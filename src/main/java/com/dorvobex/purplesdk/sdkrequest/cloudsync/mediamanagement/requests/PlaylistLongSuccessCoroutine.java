/*
 * Sends a playlist request's refresh time, a long, to its success listener with code 200, as a
 * one-step suspend lambda body. The long is captured as a primitive and boxed only when the
 * listener is called, so the listener receives a Long. create copies the request and the value
 * onto a new continuation, and invoke runs the copy with Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public final class PlaylistLongSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;
    public final long $refreshTime;

    public PlaylistLongSuccessCoroutine(PMediaMCloudPlaylistRequest request, long j, Continuation $completion) {
        super(2, $completion);
        this.request = request;
        this.$refreshTime = j;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If resumed with a failure, this rethrows and the time is not reported.
        ResultKt.throwOnFailure($result);
        Function2 successListener = this.request.hSuccessListener;
        // With no listener set, the value is dropped. Zero or negative times pass through
        // unchanged.
        if (successListener != null) {
            successListener.invoke(Boxing.boxInt(200), Boxing.boxLong(this.$refreshTime));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new PlaylistLongSuccessCoroutine(this.request, this.$refreshTime, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((PlaylistLongSuccessCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
