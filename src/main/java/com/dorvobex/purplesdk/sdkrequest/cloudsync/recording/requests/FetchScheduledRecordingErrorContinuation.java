/*
 * Continuation for FetchScheduledRecordingCallback.onSdkError, holding its state across a
 * suspension. When resumed, invokeSuspend keeps the result in L$2 and re-enters onSdkError with
 * this object, passing null as the first argument.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchScheduledRecordingErrorContinuation extends ContinuationImpl {
    public FetchScheduledRecordingCallback L$0;
    public Throwable L$1;
    public Object L$2;
    public int label;
    public final FetchScheduledRecordingCallback this$0;

    public FetchScheduledRecordingErrorContinuation(FetchScheduledRecordingCallback owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$2 = obj;
        // flag the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onSdkError(null, this);
    }
}
