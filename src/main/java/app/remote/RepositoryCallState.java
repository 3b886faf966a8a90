/*
 * Holds the saved result, label and working fields for SdkRepository.loadAndCollect, and re-enters
 * that method when resumed.
 */
package app.remote;

import callback.SdkCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for SdkRepository.loadAndCollect
public final class RepositoryCallState extends ContinuationImpl {
    public Object result;
    public int label;
    public final SdkRepository repository;

    public RepositoryCallState(SdkRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        this.result = objResult;
        // Only the sign bit is set and the lower bits of label stay as they were; for example,
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return SdkRepository.loadAndCollect(null, null, repository, null, this);
    }

    public SdkCallback callback;
    public DnsInfoModel state;
}
