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
        // Only a null body gets here; the error carries no message, so the callback cannot tell it
        // from other empty errors.
        if (handled == null) {
            callback.onSdkError(new Throwable());
        }
        return kotlin.Unit.INSTANCE;
    }
}
