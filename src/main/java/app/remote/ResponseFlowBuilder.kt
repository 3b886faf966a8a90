/*
 * Flow body that fetches one page of recordings for query with a blocking call. It emits the raw
 * response, error statuses included.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseFlowBuilder(
    private val repository: RecordingRepository,
    private val pageNumber: Int,
    private val pageSize: Int,
    private val query: String
) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        // This call blocks the current thread, and its exceptions propagate to the flow.
        val response = repository.recorder.fetchPage(pageNumber, pageSize, query).execute()

        collector.emit(response)
    }
}
