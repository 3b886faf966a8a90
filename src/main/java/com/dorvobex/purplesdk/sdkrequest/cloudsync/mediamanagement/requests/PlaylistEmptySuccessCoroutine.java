/*
 * Tells a playlist request's success listener that the call succeeded, passing code 200 and an
 * empty string, from a suspend lambda that runs to the end in one pass. Only the request is
 * captured. create makes a copy on a new continuation, and invoke runs it with Unit as the resume
 * value.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.jvm.internal.Boxing;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public final class PlaylistEmptySuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public PlaylistEmptySuccessCoroutine(PMediaMCloudPlaylistRequest mediaCloudPlaylistRequest, Continuation $completion) {
        super(2, $completion);
        this.request = mediaCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before the listener is looked up.
        ResultKt.throwOnFailure($result);
        Function2 successListener = this.request.hSuccessListener;
        // The listener is read from the request when the body runs. If it is null, nothing is
        // sent.
        if (successListener != null) {
            successListener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new PlaylistEmptySuccessCoroutine(this.request, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((PlaylistEmptySuccessCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
