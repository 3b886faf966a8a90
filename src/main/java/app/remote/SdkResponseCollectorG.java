/*
 * A flow collector that turns each Retrofit response into exactly one callback: either an error
 * built by ApiEndpoints from the error body, or the body object passed on as it is.
 */
package app.remote;

public final class SdkResponseCollectorG implements kotlinx.coroutines.flow.FlowCollector {
    public final callback.SdkCallback callback;

    public SdkResponseCollectorG(callback.SdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object response, kotlin.coroutines.Continuation cont) {
        // An unsuccessful response carries the server's message in its error body.
        okhttp3.ResponseBody errorBody = ((retrofit2.Response) response).errorBody();
        if (errorBody != null) {
            callback.onSdkError(app.api.ApiEndpoints.INSTANCE.toApiException(errorBody));
        } else {
            // body() may be null, and it is passed on unchanged.
            callback.onSdkResponse(((retrofit2.Response) response).body());
        }
        return kotlin.Unit.INSTANCE;
    }
}
