package app.remote;

import com.dorvobex.purplesdk.sdkmodels.VpnModel;

/**
 * Collects VPN responses and forwards to callback.
 */
public final class VpnResponseCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final callback.SdkCallback callback;

    public VpnResponseCollector(kotlinx.coroutines.CoroutineScope scope, callback.SdkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object response, kotlin.coroutines.Continuation cont) {
        VpnModel model = (VpnModel) ((retrofit2.Response) response).body();
        kotlin.Unit handled = null;
        if (model != null) {
            callback.onSdkVpnResponse(model);
            handled = kotlin.Unit.INSTANCE;
        }
        // Only a null body gets here; the error carries the status code and error body so the
        // callback can tell what failed.
        if (handled == null) {
            retrofit2.Response raw = (retrofit2.Response) response;
            String detail = "HTTP " + raw.code() + " " + raw.message();
            try {
                if (raw.errorBody() != null) {
                    detail += ": " + raw.errorBody().string();
                }
            } catch (java.io.IOException e) {
                // Error body unreadable; keep the status line only.
            }
            callback.onSdkError(new Throwable(detail));
        }
        return kotlin.Unit.INSTANCE;
    }
}
