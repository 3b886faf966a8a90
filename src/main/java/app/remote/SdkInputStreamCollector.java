/*
 * A flow collector that hands each Retrofit response body to the callback as an InputStream and
 * closes the stream once the callback returns. A response with no body is reported as an error
 * instead.
 */
package app.remote;

import java.io.InputStream;

public final class SdkInputStreamCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final callback.SdkCallback callback;

    public SdkInputStreamCollector(kotlinx.coroutines.CoroutineScope scope, callback.SdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object response, kotlin.coroutines.Continuation cont) {
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) ((retrofit2.Response) response).body();
        kotlin.Unit handled = null;
        if (body != null) {
            java.io.Closeable closeable = body.byteStream();
            Throwable thr = null;
            try {
                // The stream is closed as soon as this call returns, so the callback must finish
                // reading before then.
                callback.onSdkResponseInInputStream((InputStream) closeable);
                handled = kotlin.Unit.INSTANCE;
            } catch (Throwable t) {
                thr = t;
                throw t;
            } finally {
                kotlin.io.CloseableKt.closeFinally(closeable, thr);
            }
        }
        // handled is null only when there was no body; a throwing callback leaves emit before this
        // check.
        if (handled == null) {
            callback.onSdkError(new Throwable("Null response from API"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
