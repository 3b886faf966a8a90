/*
 * Keeps the state of a suspended SdkRepository.fetchByFlag call, with the callback, DNS model and
 * forceRefresh flag kept across the pause. On resume it stores the outcome and calls fetchByFlag
 * again, passing null and false for the other arguments.
 */
package app.remote;

public final class SdkRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final SdkRepository service;
    public SdkRepository owner;
    public callback.SdkCallback callback;
    public DnsInfoModel dns;
    public boolean forceRefresh;

    public SdkRequestContinuation(SdkRepository owner, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the next call as a resume.
        this.labelBits |= 0x80000000;
        return SdkRepository.fetchByFlag(service, null, false, null, this);
    }
}
