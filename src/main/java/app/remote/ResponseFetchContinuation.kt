package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Implementation class to fetch a response and emit it to the collector
 * @param repository - API repository to make Service Call
 * @param accountId - accountId for Service Call
 */
internal class ResponseFetchContinuation(
    private val repository: ApiRepository,
    private val accountId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        // This call blocks. A network failure throws here and emit is skipped. Non-2xx responses
        // are still emitted.
        val response = repository.apiInterface.fetchResponseBody(accountId).execute()
        collector.emit(response)
    }
}
