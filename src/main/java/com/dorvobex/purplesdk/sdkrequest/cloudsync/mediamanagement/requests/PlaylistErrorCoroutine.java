/*
 * Reports a captured Throwable as a playlist request's error: it wraps the Throwable in a
 * PSCloudError and passes it to the request's sendErrorResponse, as a suspend lambda body that
 * does not suspend. Unlike the listener-based classes it has no null check of its own, so what
 * happens next is up to sendErrorResponse. create copies the request and the Throwable onto a new
 * continuation, and invoke runs the copy.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

public final class PlaylistErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;
    public final Throwable $error;

    public PlaylistErrorCoroutine(PMediaMCloudPlaylistRequest request, Throwable th, Continuation $completion) {
        super(2, $completion);
        this.request = request;
        this.$error = th;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume is rethrown rather than sent.
        ResultKt.throwOnFailure($result);
        // The error code is the default, -1. The message comes from the Throwable and can be null.
        this.request.sendErrorResponse(new PSCloudError(this.$error, -1, this.$error.getMessage()));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new PlaylistErrorCoroutine(this.request, this.$error, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((PlaylistErrorCoroutine) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
