/*
 * Keeps the suspended state of ClientSession.processStream and resumes it by calling that method
 * again with itself as the continuation.
 */
package app.remote;

import callback.SdkCallback;

import java.io.Closeable;

public final class ClientSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ClientSession session;
    public Closeable stream;
    public SdkCallback state;
    public boolean Z$0;
    /**
     * Set in invokeSuspend to the value the coroutine is resumed with, before processStream runs
     * again.
     */
    public Object result;
    public int label;
    public final ClientSession this$0;

    public ClientSessionContinuation(ClientSession clientSession, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = clientSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processStream(null, this);
    }
}
