/*
 * Carries the paused state of DeleteScheduledRecordingCallback.onSdkError between suspension and
 * resumption. invokeSuspend records the resume value in L$2 and calls onSdkError once more with
 * this continuation, passing null as the first argument.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteScheduledRecordingErrorContinuation extends ContinuationImpl {
    public DeleteScheduledRecordingCallback L$0;
    public Throwable L$1;
    public Object L$2;
    public int label;
    public final DeleteScheduledRecordingCallback this$0;

    public DeleteScheduledRecordingErrorContinuation(DeleteScheduledRecordingCallback owner, Continuation continuation) {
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
