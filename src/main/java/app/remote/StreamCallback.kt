/*
 * Adapts SdkCallback so that a stream response triggers category loading. A success launches
 * StreamCategoryLoader in repository.scope with the stream type, config and downstream callback.
 * Errors pass straight through. The remaining callback methods do nothing, so categories, tokens,
 * streams, DNS responses and VPN results sent here are dropped.
 */
package app.remote
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.config2.PSConfigurations
import callback.SdkCallback
import kotlinx.coroutines.launch
import java.io.InputStream
import java.util.ArrayList

class StreamCallback(
    private val repository: SdkRepository,
    private val streamType: PSStreamType,
    private val callback: SdkCallback,
    private val config: PSConfigurations
) : SdkCallback {

    override fun onSdkResponse(response: Any?) {
        // onSdkResponse returns at once; loading runs asynchronously and stops if repository.scope
        // is cancelled.
        repository.scope.launch {
            StreamCategoryLoader(repository, streamType, response, callback, config)(this)
        }
    }

    override fun onSdkError(t: Throwable) {
        callback.onSdkError(t)
    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {

    }

    override fun onSdkToken(token: String) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {

    }

    override fun onSdkVpnResponse(vpn: VpnModel) {

    }
}
