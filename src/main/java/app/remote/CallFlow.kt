/*
 * Runs the callUrl request for one query synchronously and emits the single raw Retrofit response
 * into a flow collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class CallFlow(
    private val psApi: PsApiRepository,
    private val query: String
) {
    suspend fun collectTo(collector: FlowCollector<Response<ResponseBody>>) {
        val response = psApi.psApiInterface.callUrl(query).execute()
        collector.emit(response)
    }
}
