package app.remote;

import com.dorvobex.purplesdk.sdkmodels.AvatarListModel;

import app.api.ApiEndpoints;
import callback.SdkResponseCallback;

/**
 * Delivers an AvatarListModel to $id. Exactly one of onSdkResponse, onSdkError or
 * ErrorUtil.reportError runs per value.
 */
public final class AvatarListFlowCollector implements kotlinx.coroutines.flow.j_2 {
    public final SdkResponseCallback $id;

    public AvatarListFlowCollector(kotlinx.coroutines.T_2 scope, SdkResponseCallback sdkResponseCallback) {
        this.$id = sdkResponseCallback;
    }

    @Override
    public final java.lang.Object a(java.lang.Object value, ha.f_2 continuation) {
        Z9.T0_2 result = null;
        retrofit2.B_2 response = (retrofit2.B_2) value;
        if (response.g()) {
            AvatarListModel data = (AvatarListModel) response.a();
            if (data != null) {
                this.$id.onSdkResponse(data);
                result = Z9.T0_2.a;
            }
            if (result == null) {
                ErrorUtil.reportError("Null response from API", this.$id);
            }
        } else {
            // With g() false and a null e(), the message is the same one used for an empty success
            // body, so the two cases look alike.
            okhttp3.G_2 errorBody = response.e();
            if (errorBody != null) {
                this.$id.onSdkError(ApiEndpoints.toApiException(errorBody));
                result = Z9.T0_2.a;
            }
            if (result == null) {
                ErrorUtil.reportError("Null response from API", this.$id);
            }
        }
        return Z9.T0_2.a;
    }
}
