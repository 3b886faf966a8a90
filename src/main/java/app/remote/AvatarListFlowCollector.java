package app.remote;

import com.dorvobex.purplesdk.sdkmodels.AvatarListModel;

import app.api.ApiEndpoints;
import callback.SdkResponseCallback;

/**
 * Delivers an AvatarListModel to $id. Exactly one of onSdkResponse, onSdkError or
 * ErrorUtil.reportError runs per value.
 */
public final class AvatarListFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final SdkResponseCallback $id;

    public AvatarListFlowCollector(kotlinx.coroutines.T_2 scope, SdkResponseCallback sdkResponseCallback) {
        this.$id = sdkResponseCallback;
    }

    @Override
    public final java.lang.Object a(java.lang.Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit result = null;
        retrofit2.Response response = (retrofit2.Response) value;
        if (response.g()) {
            AvatarListModel data = (AvatarListModel) response.a();
            if (data != null) {
                this.$id.onSdkResponse(data);
                result = kotlin.Unit.INSTANCE;
            }
            if (result == null) {
                ErrorUtil.reportError("Null response from API", this.$id);
            }
        } else {
            // With g() false and a null e(), the message is the same one used for an empty success
            // body, so the two cases look alike.
            okhttp3.ResponseBody errorBody = response.e();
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
