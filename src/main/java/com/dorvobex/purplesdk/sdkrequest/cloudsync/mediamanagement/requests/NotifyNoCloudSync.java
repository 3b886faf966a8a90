/*
 * Runs as a coroutine body that tells the playlist request's success listener that cloud sync is
 * off. It does this by passing status 200 with a fixed text message. create binds the same request
 * to a new continuation, and invoke builds and runs that copy.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class NotifyNoCloudSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public NotifyNoCloudSync(PMediaMCloudPlaylistRequest request, Continuation continuation) {
        super(2, continuation);
        this.request = request;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NotifyNoCloudSync(this.request, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NotifyNoCloudSync) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(object);
        // The listener is taken from the request when the body runs, so a later change to it on
        // the request is seen.
        Function2 listener = request.hSuccessListener;
        // If no listener is set, nothing is reported and the body still completes with Unit.
        if (listener != null) {
            // This path reports success with code 200 and a text message, not an error.
            listener.invoke(Boxing.boxInt(200), "No cloud sync enabled");
        }
        return Unit.INSTANCE;
    }
}
