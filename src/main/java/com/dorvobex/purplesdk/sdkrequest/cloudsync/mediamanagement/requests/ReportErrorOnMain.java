/*
 * Reports a fixed invalid-JSON error for a playlist request by passing a PSCloudError to the
 * request's sendErrorResponse, from a suspend lambda body that runs in one step. Nothing about the
 * failure is captured, only the request, so every run sends the same code and message. create
 * copies the request onto a new continuation, and invoke runs it with Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

public final class ReportErrorOnMain extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public ReportErrorOnMain(PMediaMCloudPlaylistRequest mediaCloudPlaylistRequest, Continuation $completion) {
        super(2, $completion);
        this.request = mediaCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If resumed with a failure, that failure is rethrown instead of this error being sent.
        ResultKt.throwOnFailure($result);
        // The Throwable is created fresh, so it carries no cause and no message of its own. The
        // error code is the default, -1.
        this.request.sendErrorResponse(new PSCloudError(new Throwable(), -1, "Invalid JSON response"));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ReportErrorOnMain(this.request, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((ReportErrorOnMain) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
