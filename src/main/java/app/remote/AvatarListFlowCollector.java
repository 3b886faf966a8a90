/*
 * Delivers each emitted retrofit2.Response to the SdkResponseCallback in $id. A non-null
 * successful body goes unchanged to onSdkResponse as an AvatarListModel. A failed response's error
 * body goes to onSdkError after ApiEndpoints converts it. Any case with no body ends in
 * ErrorUtil.reportError with the same message.
 */
package app.remote;

import com.dorvobex.purplesdk.sdkmodels.AvatarListModel;

import app.api.ApiEndpoints;
import callback.SdkResponseCallback;

public final class AvatarListFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final SdkResponseCallback $id;

    public AvatarListFlowCollector(kotlinx.coroutines.CoroutineScope scope, SdkResponseCallback sdkResponseCallback) {
        this.$id = sdkResponseCallback;
    }

    @Override
    public final java.lang.Object emit(java.lang.Object value, kotlin.coroutines.Continuation continuation) {
        // Set only when a callback ran, so a null here after either branch means nothing was
        // delivered.
        kotlin.Unit result = null;
        retrofit2.Response response = (retrofit2.Response) value;
        if (response.isSuccessful()) {
            // The cast fails with ClassCastException if the body is not an AvatarListModel.
            AvatarListModel data = (AvatarListModel) response.body();
            if (data != null) {
                this.$id.onSdkResponse(data);
                result = kotlin.Unit.INSTANCE;
            }
            if (result == null) {
                ErrorUtil.reportError("Null response from API", this.$id);
            }
        } else {
            // With isSuccessful() false and a null errorBody(), the message is the same one used for an empty success
            // body, so the two cases look alike.
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                this.$id.onSdkError(ApiEndpoints.INSTANCE.toApiException(errorBody));
                result = kotlin.Unit.INSTANCE;
            }
            if (result == null) {
                ErrorUtil.reportError("Null response from API", this.$id);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
