/*
 * Runs as a coroutine body that hands captured data to the playlist request's sendSuccessResponse
 * with status 200. create binds the same request and data to a new continuation, and invoke casts
 * its arguments, builds that copy and runs its body once, returning Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class SendSuccessResponse extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;

    /**
     * The payload is untyped and passed on unchanged, so its shape is decided by
     * sendSuccessResponse.
     */
    public final Object data;

    public SendSuccessResponse(PMediaMCloudPlaylistRequest request, Object data, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.data = data;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SendSuccessResponse(this.request, this.data, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SendSuccessResponse) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result, so no success is sent after a failure.
        ResultKt.throwOnFailure(object);
        // 200 is passed as a plain int here, unlike the boxed code that the listener-based bodies
        // use.
        this.request.sendSuccessResponse(200, this.data);
        return Unit.INSTANCE;
    }
}
