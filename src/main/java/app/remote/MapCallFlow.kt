/*
 * Executes a blocking fetchWithMap of a path with its query map through the repository's client.
 * It emits the Response once to the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class MapCallFlow(
    private val repository: ApiRepository,
    private val path: String,
    private val queryParams: Map<String?, String?>
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val response = repository.apiInterface.fetchWithMap(path, queryParams).execute()
        collector.emit(response)
    }
}
