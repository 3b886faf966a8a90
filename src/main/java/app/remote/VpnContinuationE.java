/*
 * Keeps the state of a suspended ResponseRetryCollector.emit call. On resume it stores the outcome
 * and calls emit again, passing this object in place of the real arguments.
 */
package app.remote;

public final class VpnContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ResponseRetryCollector target;
    public okhttp3.ResponseBody response;
    public ResponseRetryCollector owner;

    public VpnContinuationE(ResponseRetryCollector owner, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.target = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the next emit call as a resume.
        this.labelBits |= 0x80000000;
        return target.emit(null, this);
    }
}
