/*
 * Holds the suspended state of setBulkFavDataUserFavouriteList on one request and resumes it by
 * calling that method again with itself as the continuation.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BulkFavContinuation extends ContinuationImpl {
    public PMediaMCloudPlaylistRequest savedRequest;
    public Object result;
    public int label;

    /**
     * The request whose method is re-entered on every resume.
     */
    public final PMediaMCloudPlaylistRequest request;

    public BulkFavContinuation(PMediaMCloudPlaylistRequest request, Continuation continuation) {
        super(continuation);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        // On resume the first argument is passed as null, and this object carries the stored
        // result and label.
        return this.request.setBulkFavDataUserFavouriteList(null, this);
    }
}
