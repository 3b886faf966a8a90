/*
 * Executes a write request through the repository's API interface on the calling thread and emits
 * the raw Retrofit response into the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun writeRequestFlow(
    repository: ApiRepository,
    url: String,
    params: HashMap<String, String>,
    collector: FlowCollector<Response<ResponseBody>>
) {
    collector.emit(repository.apiInterface.writeRequest(url, params).execute())
}
