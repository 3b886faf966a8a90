package app.remote;

public final class SdkResponseCollectorG implements kotlinx.coroutines.flow.FlowCollector {
    public final callback.SdkCallback callback;

    public SdkResponseCollectorG(callback.SdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object response, kotlin.coroutines.Continuation cont) {
        // Retrofit gives a null body for unsuccessful responses; that null reaches onSdkResponse
        // unchecked.
        callback.onSdkResponse(((retrofit2.Response) response).body());
        return kotlin.Unit.INSTANCE;
    }
}
