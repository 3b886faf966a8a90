/*
 * Runs as a coroutine body that reports an unparsable server reply through the playlist request's
 * sendErrorResponse. It passes a cloud error with code -1 and a fixed "Invalid JSON response"
 * message. create and invoke build a fresh instance per continuation and run it once with Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class SendInvalidJsonError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public SendInvalidJsonError(PMediaMCloudPlaylistRequest request, Continuation continuation) {
        super(2, continuation);
        this.request = request;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SendInvalidJsonError(this.request, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SendInvalidJsonError) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any error is reported.
        ResultKt.throwOnFailure(object);
        // A new Throwable with no message fills the cause slot, so the fixed text is the only
        // description the receiver gets.
        request.sendErrorResponse(new PSCloudError(new Throwable(), -1, "Invalid JSON response"));
        return Unit.INSTANCE;
    }
}
