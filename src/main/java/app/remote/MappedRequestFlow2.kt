/*
 * Sends the query and parameter map through sendWithParams, blocks until the reply arrives, and
 * emits that single Retrofit response to the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class MappedRequestFlow2(
    private val repository: ApiRepository,
    private val query: String,
    private val params: Map<String, String>
) {
    suspend fun collectTo(collector: FlowCollector<Response<ResponseBody>>) {
        val response = repository.apiInterface.sendWithParams(query, params).execute()
        collector.emit(response)
    }
}
