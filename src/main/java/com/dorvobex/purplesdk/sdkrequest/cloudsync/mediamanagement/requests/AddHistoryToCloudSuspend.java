/*
 * Runs as a coroutine body that sends one history entry to the cloud. It builds a new playlist
 * request, copies the builder's success and error listeners onto it, and passes the captured
 * history configuration to addHistoryToCloudMediaM. create makes a fresh copy bound to a new
 * continuation, and invoke runs that copy's body at once with Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config2.MediaCloudConfiguration;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

/**
 * The arity passed to super is 2, matching invoke's scope and continuation arguments.
 */
public final class AddHistoryToCloudSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaCloudConfiguration history;
    public final PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder builder;

    public AddHistoryToCloudSuspend(MediaCloudConfiguration history, PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder builder, Continuation continuation) {
        super(2, continuation);
        this.history = history;
        this.builder = builder;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new AddHistoryToCloudSuspend(this.history, this.builder, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is cast to CoroutineScope, so passing any other type throws
        // ClassCastException.
        return ((AddHistoryToCloudSuspend) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result is a failure, so no request is built after a failed
        // start.
        ResultKt.throwOnFailure(object);
        PMediaMCloudPlaylistRequest request = new PMediaMCloudPlaylistRequest();
        // The listeners are set before the call below so they are in place when the request runs;
        // a null listener on the builder is copied as null.
        request.hSuccessListener = this.builder.hSuccessListener;
        request.hErrorListener = this.builder.hErrorListener;
        request.addHistoryToCloudMediaM(this.history);
        return Unit.INSTANCE;
    }
}
