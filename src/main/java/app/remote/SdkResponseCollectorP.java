/*
 * A flow collector that reads each Retrofit response body as text and passes it to the callback.
 * The body is closed on every path, and a missing body is delivered as null text.
 */
package app.remote;

import java.io.Closeable;

public final class SdkResponseCollectorP implements kotlinx.coroutines.flow.FlowCollector {
    public final callback.SdkCallback callback;

    public SdkResponseCollectorP(callback.SdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object response, kotlin.coroutines.Continuation cont) {
        try {
            // body() may return null; closeFinally then has nothing to close.
            final Closeable closeable = (Closeable) ((retrofit2.Response) response).body();
            Throwable thr = null;
            try {
                okhttp3.ResponseBody body = (okhttp3.ResponseBody) closeable;
                // string() reads the whole body into memory; any IOException it raises goes
                // through the catch and rethrow.
                callback.onSdkResponse(body != null ? body.string() : null);
                return kotlin.Unit.INSTANCE;
            } catch (Throwable t) {
                thr = t;
                throw t;
            } finally {
                // Closes the body; if a throwable was caught, a failure while closing is added to
                // it as suppressed.
                kotlin.io.CloseableKt.closeFinally(closeable, thr);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions from reading the body without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T lets a checked exception escape emit without a throws clause.
        throw (T) thrown;
    }
}
