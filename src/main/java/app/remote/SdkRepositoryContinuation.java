/*
 * Keeps the suspended state of SdkRepository.fetchAndRespond and resumes it by re-entering that
 * static method, with itself as the continuation and null for the other arguments.
 */
package app.remote;

import callback.SdkCallback;

public final class SdkRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SdkCallback state;
    /**
     * Receives the resume value in invokeSuspend.
     */
    public Object result;
    public int label;
    public final SdkRepository this$0;

    public SdkRepositoryContinuation(SdkRepository sdkRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = sdkRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return SdkRepository.fetchAndRespond(null, this.this$0, null, this);
    }
}
