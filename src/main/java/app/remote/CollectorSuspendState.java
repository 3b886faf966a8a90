/*
 * Holds the saved locals and resume point of a suspended ResponseHandler2.handleResponse call. On
 * resume, invokeSuspend stores the incoming result and flags the label, then calls handleResponse
 * again with this object and a null first argument.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;

// Suspension state of ResponseHandler2.handleResponse
public final class CollectorSuspendState extends ContinuationImpl {
    public ResponseHandler2 handler;
    public ResponseBody body;
    public Object result;
    public int label;
    public final ResponseHandler2 owner;

    public CollectorSuspendState(ResponseHandler2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleResponse(null, this);
    }
}
