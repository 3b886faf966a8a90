package callback

import app.remote.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream

/**
 * Receives the outcome of an SdkRepository call: the parsed response, or an error, or one of the
 * special results (raw stream, response with its DNS, categories, VPN list, token).
 * Callers override only the results their call can produce.
 */
interface SdkCallback {
    fun onSdkResponse(response: Any?)
    fun onSdkError(t: Throwable)
    fun onSdkResponseInInputStream(inputStream: InputStream) {}
    fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
    fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    fun onSdkVpnResponse(vpn: VpnModel) {}
    fun onSdkToken(token: String) {}
}
