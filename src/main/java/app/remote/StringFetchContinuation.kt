package app.remote

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Implementation class to fetch a response and emit it to the collector
 * @param repository - API repository to make Service Call
 * @param accountId - accountId for Service Call
 */
internal class StringFetchContinuation(
    private val repository: SdkRepository,
    private val accountId: String?
) {
    suspend operator fun invoke(collector: FlowCollector<Response<String>>) {
        // This call blocks the thread, and network errors throw before emit. HTTP error statuses
        // are still emitted as a Response.
        val response = repository.psApiInterface.fetchStringResponse(accountId).execute()
        collector.emit(response)
    }

}
