/*
 * Holds the suspended state of the request's removeLocalFavourite call so the call can resume. The
 * fields keep a request, a key name, the last resumed result and a step label, and invokeSuspend
 * hands control back to that method with this object.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveFavouriteContinuation extends ContinuationImpl {
    public PMediaMCloudPlaylistRequest playlistRequest;
    public String keyName;
    public Object result;
    public int label;

    /**
     * This is set once in the constructor, and invokeSuspend re-enters removeLocalFavourite on
     * this request.
     */
    public final PMediaMCloudPlaylistRequest request;

    public RemoveFavouriteContinuation(PMediaMCloudPlaylistRequest $receiver, Continuation $completion) {
        super($completion);
        this.request = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the resumed value, flag the resume and re-enter the suspending call
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.request.removeLocalFavourite(null, null, this);
    }
}
