/*
 * Lets DeleteScheduledRecordingCallback.onSdkResponse suspend and later resume. On resumption,
 * invokeSuspend writes the incoming result to L$2, sets the top bit of label, and calls
 * onSdkResponse again with a null first argument and this object as the continuation to continue
 * its work.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteScheduledRecordingResponseContinuation extends ContinuationImpl {
    public DeleteScheduledRecordingCallback L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public final DeleteScheduledRecordingCallback this$0;

    public DeleteScheduledRecordingResponseContinuation(DeleteScheduledRecordingCallback owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$2 = obj;
        // flag the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onSdkResponse(null, this);
    }
}
