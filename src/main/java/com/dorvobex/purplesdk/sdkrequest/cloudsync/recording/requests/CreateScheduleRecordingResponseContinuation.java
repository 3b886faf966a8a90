/*
 * Saves the suspended progress of CreateScheduleRecordingCallback.onSdkResponse. When the awaited
 * work completes, invokeSuspend puts its result in L$2, marks label, and calls onSdkResponse again
 * with itself as the continuation and a null first argument, so the handler goes on from where it
 * paused.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateScheduleRecordingResponseContinuation extends ContinuationImpl {
    public CreateScheduleRecordingCallback L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public final CreateScheduleRecordingCallback this$0;

    public CreateScheduleRecordingResponseContinuation(CreateScheduleRecordingCallback owner, Continuation continuation) {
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
