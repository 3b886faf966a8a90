/*
 * Adapts an SdkCallback. A successful response launches loadCategoryList in the owner's scope with
 * the stream type, the configurations and the delegate. Errors pass straight to the delegate. The
 * remaining callback methods do nothing.
 */
package app.remote
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.config2.PSConfigurations
import callback.SdkCallback

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.launch
import java.io.InputStream

class SdkResponseRelay(
    private val owner: SdkRepository,
    private val streamType: PSStreamType,
    private val delegate: SdkCallback,
    private val scope: PSConfigurations
) : SdkCallback {

    override fun onSdkResponse(response: Any?) {
        // This returns at once; the category load runs later in owner.scope, so callers must not
        // expect its results when the method returns.
        owner.scope.launch { loadCategoryList(owner, streamType, response, delegate, scope) }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }

    /**
     * Errors are forwarded synchronously, with no coroutine launched.
     */
    override fun onSdkError(throwable: Throwable) {
        delegate.onSdkError(throwable)
    }

    override fun onSdkToken(token: String) {

    }

    override fun onSdkCategory(list: ArrayList<CategoryModel>) {

    }

    override fun onSdkResponseWithDns(response: Any?, dns: DnsInfoModel) {

    }

    override fun onSdkVpnResponse(vpnModel: VpnModel) {

    }
}
