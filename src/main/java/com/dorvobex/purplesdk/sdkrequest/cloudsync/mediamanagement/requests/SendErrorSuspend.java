/*
 * Runs as a coroutine body that turns a captured Throwable into a cloud error and passes it to the
 * playlist request's sendErrorResponse. The error code is -1 and the throwable's own message is
 * used as the text. create copies the request and error onto a new continuation, and invoke builds
 * and runs that copy.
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

public final class SendErrorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The failure to report; it must not be null, because getMessage is called on it below.
     */
    public final Throwable error;
    public final PMediaMCloudPlaylistRequest request;

    public SendErrorSuspend(PMediaMCloudPlaylistRequest request, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.error = error;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SendErrorSuspend(this.request, error, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SendErrorSuspend) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // This checks the coroutine's resume result, not the captured error, which is reported
        // below.
        ResultKt.throwOnFailure(object);
        // getMessage may return null, in which case the cloud error carries a null message.
        this.request.sendErrorResponse(new PSCloudError(error, -1, error.getMessage()));
        return Unit.INSTANCE;
    }
}
