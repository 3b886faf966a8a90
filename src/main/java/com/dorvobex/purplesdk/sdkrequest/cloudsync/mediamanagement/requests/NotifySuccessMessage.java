/*
 * Runs as a coroutine body that passes a captured message to the playlist request's success
 * listener with status 200. The request and message are fixed at construction, and create copies
 * both onto a new continuation. invoke casts its scope and continuation arguments, builds that
 * copy and runs its body once, returning Unit.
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

public final class NotifySuccessMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PMediaMCloudPlaylistRequest request;

    /**
     * The text given to the listener; it is passed exactly as captured, so a null message arrives
     * as null.
     */
    public final String message;

    public NotifySuccessMessage(PMediaMCloudPlaylistRequest request, String message, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.message = message;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NotifySuccessMessage(this.request, this.message, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NotifySuccessMessage) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(object);
        // The listener is looked up on each run, so the request's current listener is the one
        // called.
        Function2 listener = request.hSuccessListener;
        if (listener != null) {
            // For example, a message "Saved" reaches the listener as the pair (200, "Saved").
            listener.invoke(Boxing.boxInt(200), message);
        }
        return Unit.INSTANCE;
    }
}
