/*
 * Keeps the state of a suspended DnsResponseCollector.handleResponse call. On resume it stores the
 * outcome and calls handleResponse again, passing this object in place of the real arguments.
 */
package app.remote;

public final class DnsRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final DnsResponseCollector target;
    public DnsResponseCollector owner;
    public Object value;
    public okhttp3.ResponseBody response;

    public DnsRepositoryContinuation(DnsResponseCollector owner, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.target = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the next handleResponse call as a resume.
        this.labelBits |= 0x80000000;
        return target.handleResponse(null, this);
    }
}
