/*
 * Keeps the state of a suspended CallbackResponseHandlerAlt.emit call. On resume it stores the
 * outcome and calls emit again, passing this object in place of the real arguments.
 */
package app.remote;

public final class ProfileRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final CallbackResponseHandlerAlt target;
    public CallbackResponseHandlerAlt owner;
    public okhttp3.ResponseBody response;
    public Object value;

    public ProfileRepositoryContinuation(CallbackResponseHandlerAlt owner, kotlin.coroutines.Continuation cont) {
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
