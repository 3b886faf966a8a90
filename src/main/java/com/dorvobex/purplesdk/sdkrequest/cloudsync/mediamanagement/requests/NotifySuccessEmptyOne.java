/*
 * Runs as a coroutine body that reports success with an empty message to the playlist request's
 * success listener. It passes boxed status 200 and an empty string. create and invoke build a
 * fresh instance for each run and execute it once with Unit.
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

public final class NotifySuccessEmptyOne extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;

    public NotifySuccessEmptyOne(PMediaMCloudPlaylistRequest request, Continuation continuation) {
        super(2, continuation);
        this.request = request;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NotifySuccessEmptyOne(this.request, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NotifySuccessEmptyOne) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The returned marker is not used, because this body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(object);
        // The listener is read from the request at run time rather than captured at construction.
        Function2 listener = request.hSuccessListener;
        if (listener != null) {
            // The second argument is an empty string rather than null, so a listener that reads
            // its text gets a length of 0.
            listener.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }
}
