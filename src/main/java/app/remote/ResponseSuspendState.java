/*
 * Holds the saved locals and resume point of a suspended AuthResponseCollector.handleAuthResponse
 * call. On resume, invokeSuspend records the result, flags the label and re-enters
 * handleAuthResponse with this state and a null first argument.
 */
package app.remote;

import callback.SdkCallback;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;

// Suspension state of AuthResponseCollector.handleAuthResponse
public final class ResponseSuspendState extends ContinuationImpl {
    public AuthResponseCollector collector;
    public Response call;
    public ResponseBody body;
    public SdkCallback callback;
    public Object result;
    public int label;
    public final AuthResponseCollector owner;

    public ResponseSuspendState(AuthResponseCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // Only the sign bit changes, so a label of 2 becomes 0x80000002 and the step number stays
        // readable.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleAuthResponse(null, this);
    }
}
