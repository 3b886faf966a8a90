/*
 * Sends the query plus its parameter map via callWithParams and emits the one raw response.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class MappedCallFlow(
    private val repository: UserSessionRepository,
    private val query: String,
    private val params: Map<String, String>
) {
    suspend fun collectTo(collector: FlowCollector<Response<ResponseBody>>) {
        // execute blocks; error statuses return normally, while network failures throw.
        val response = repository.apiInterface.callWithParams(query, params).execute()
        collector.emit(response)
    }
}
