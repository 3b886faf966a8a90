/*
 * Executes a blocking fetch of one path through the repository's client and emits the Response
 * once to the collector. It is meant to run inside a flow builder.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ExecuteCallFlow(
    private val repository: ApiRepository,
    private val path: String
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val response = repository.apiInterface.fetch(path).execute()
        collector.emit(response)
    }
}
