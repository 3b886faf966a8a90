package app.playlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame that reportState uses to keep its state between suspensions of one call.
 */
public final class FetchStepContinuation extends ContinuationImpl {
    public EpgRefresher L$0;
    public FetchStatus L$1;
    public Object result;
    public int label;
    public final EpgRefresher this$0;

    public FetchStepContinuation(EpgRefresher epgRefresher, Continuation continuation) {
        super(continuation);
        this.this$0 = epgRefresher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object fetchResult;
        // Stored before re-entry so reportState can read the resumed value from this frame.
        this.result = result;
        // Mark this frame as resumed so reportState continues from the stored label
        this.label |= Integer.MIN_VALUE;
        // Whatever reportState returns, including a suspension marker, goes straight back to the
        // caller.
        fetchResult = this.this$0.reportState(null, this);
        return fetchResult;
    }
}
