/*
 * Executes a blocking fetchVpn for an optional path through SdkRepository's client. It emits the
 * typed VpnModel response once to the collector.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class VpnFetchFlow(
    private val repository: SdkRepository,
    private val path: String?
) {
    suspend operator fun invoke(collector: FlowCollector<Response<VpnModel>>) {
        val response = repository.psApiInterface.fetchVpn(path).execute()
        collector.emit(response)
    }
}
